// Stand-in for an obfuscated AndroidX internal (androidx.customview.widget.d_2): a resettable component.
package androidx.customview.widget;

public interface d_2 {
    void reset();
}
