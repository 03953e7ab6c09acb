// Stand-in for an obfuscated measurement flag loader (a: load the flags).
package com.google.android.gms.internal.measurement;

public final class gb_2 {
    public static boolean loaded;

    private gb_2() {
    }

    public static void a() {
        loaded = true;
    }
}
