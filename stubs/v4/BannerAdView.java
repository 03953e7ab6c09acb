// Stand-in for Play services ads' banner view (obfuscated v4 name): loads no ad; each load reports a failure to the listener.
package v4;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class BannerAdView extends FrameLayout {
    private String adUnitId;
    private AdaptiveBannerSize adSize;
    private AdEventListener adListener;
    private boolean closed;

    public BannerAdView(Context context) {
        super(context);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdaptiveBannerSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdaptiveBannerSize adSize) {
        this.adSize = adSize;
    }

    public AdEventListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdEventListener adListener) {
        this.adListener = adListener;
    }

    /**
     * No ad server is reachable: the failure is posted to the main thread, so a listener set right
     * after loadAd (as the callers do) receives it.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            AdEventListener listener = adListener;
            if (!closed && listener != null) {
                listener.onAdFailedToLoad(AdError.noFill());
            }
        });
    }

    /** Releases the banner: pending results are dropped and the view leaves its parent. */
    public void close() {
        closed = true;
        adListener = null;
        if (getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) getParent()).removeView(this);
        }
    }
}
