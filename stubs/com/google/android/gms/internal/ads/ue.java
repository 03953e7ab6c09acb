// Stand-in for Play services ads' app-open ad (obfuscated ue): loads no ad; every load reports a failure to its callback.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import h5.b_2;
import t5.FullScreenError;
import v4.AdCallbackBase;
import v4.AdError;
import v4.AdRequest;

public class ue {
    /** The show state: c is the full-screen callback. */
    public static class Show {
        public AdCallbackBase c;
    }

    public final Show b = new Show();

    private ue() {}

    /** load(context, unitId, request, callback): no ad server is reachable, the failure is posted to the main thread. */
    public static void a(Context context, String adUnitId, AdRequest request, b_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.b(AdError.noFill()));
    }

    /** show(activity): nothing can be shown, the callback hears that showing failed. */
    public void b(Activity activity) {
        AdCallbackBase callback = b.c;
        if (callback != null) {
            callback.onAdFailed(new FullScreenError(0, "The ad can't be shown."));
        }
    }
}
