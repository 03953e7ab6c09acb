// Stand-in for an obfuscated Play services string helper (vf1.o): a StringBuilder holding the three parts in order.
package com.google.android.gms.internal.ads;

public final class vf1 {
    private vf1() {
    }

    public static StringBuilder o(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }
}
