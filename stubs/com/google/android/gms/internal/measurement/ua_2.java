// Stand-in for a measurement flag-set holder: acquire() gives the one shared set.
package com.google.android.gms.internal.measurement;

public final class ua_2 {
    private static final ua_2 INSTANCE = new ua_2();

    private ua_2() {
    }

    public static ua_2 acquire() {
        return INSTANCE;
    }
}
