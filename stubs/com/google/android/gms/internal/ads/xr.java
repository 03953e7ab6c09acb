// Stand-in for the obfuscated gms-ads exception reporter (b(context) gives the reporter, a(where, t) reports).
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

public final class xr {
    private static xr instance;

    public static synchronized xr b(Context context) {
        if (instance == null) {
            instance = new xr();
        }
        return instance;
    }

    public void a(String where, Throwable t) {
        Log.w("Ads", where, t);
    }
}
