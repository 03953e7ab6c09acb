// Stand-in for an obfuscated androidx.recyclerview interface (marker).
package androidx.recyclerview.widget;

public interface p0_2 {
}
