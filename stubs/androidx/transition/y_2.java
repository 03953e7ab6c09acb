// Stand-in for an obfuscated androidx.transition listener interface (marker).
package androidx.transition;

public interface y_2 {
}
