// Stand-in for Play services ads' interstitial ad (renamed tasks name): loads no ad; every load reports a failure to its callback.
package tasks;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import t5.FullScreenError;
import v4.AdCallbackBase;
import v4.AdError;
import v4.AdRequest;
import v4.BaseTask;

public class GoogleInterstitialAd {
    private AdCallbackBase dismissCallback;

    private GoogleInterstitialAd() {}

    /** No ad server is reachable: the failure is posted to the main thread. */
    public static void load(Context context, String adUnitId, AdRequest request, GoogleInterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onLoadFailed(AdError.noFill()));
    }

    /** Same as above for the callbacks written against the other callback base. */
    public static void load(Context context, String adUnitId, AdRequest request, BaseTask callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(AdError.noFill()));
    }

    public void setDismissCallback(AdCallbackBase callback) {
        this.dismissCallback = callback;
    }

    public void setDismissHandler(AdCallbackBase callback) {
        setDismissCallback(callback);
    }

    /** Nothing can be shown: the callback hears that showing failed. */
    public void show(Activity activity) {
        AdCallbackBase callback = dismissCallback;
        if (callback != null) {
            callback.onAdFailed(new FullScreenError(0, "The ad can't be shown."));
        }
    }
}
