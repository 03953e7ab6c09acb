// Stand-in for an obfuscated AndroidX emoji text-view helper base (c_2): its members are all declared by the implementer.
package androidx.customview.widget;

public interface c_2 {
}
