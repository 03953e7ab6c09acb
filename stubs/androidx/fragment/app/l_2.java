// Stand-in for an obfuscated androidx.fragment special-effects controller (its container).
package androidx.fragment.app;

import android.view.ViewGroup;

public class l_2 {
    public final ViewGroup a;

    public l_2(ViewGroup container) {
        this.a = container;
    }

    /** Applies the container change of an operation: marks it complete. */
    public static void m(f2_2 operation) {
        operation.a();
    }
}
