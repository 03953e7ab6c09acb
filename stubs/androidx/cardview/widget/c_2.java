// Stand-in for an obfuscated androidx.cardview CardViewDelegate (type only).
package androidx.cardview.widget;

public interface c_2 {
}
