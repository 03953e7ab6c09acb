// Stand-in for an obfuscated androidx.activity helper (v: checks a value before a failing conversion).
package androidx.activity;

public final class h_2 {
    private h_2() {
    }

    public static void v(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
