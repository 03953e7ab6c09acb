// Stand-in for an R8-synthesized helper class (obfuscated name androidx.activity.h_2): only the members the code calls.
package androidx.activity;

public final class h_2 {
    private h_2() {
    }

    /** Marks a value as read; R8 leaves this call where a value is taken but not used. */
    public static void v(Object value) {
    }

    /** Linear interpolation: (end - start) * fraction + base. */
    public static float a(float end, float start, float fraction, float base) {
        return (end - start) * fraction + base;
    }
}
