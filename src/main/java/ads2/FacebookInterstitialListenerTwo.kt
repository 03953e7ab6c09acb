/*
 * Shows a Facebook interstitial as soon as it loads and returns control to the
 * InterstitialAdManager when it is dismissed or fails. The caller hears back through onComplete
 * either on display or on error. A shared handled flag stops a second load from showing another
 * ad.
 */
package ads2

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.melvevel.AppLifeCycle
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener
import app.util3.CommonUtils
import com.google.common.reflect.i_2
import kotlin.jvm.internal.Ref

class FacebookInterstitialListenerTwo(
    private val onComplete: () -> Unit,
    private val host: InterstitialAdManager,
    activity: AppCompatActivity,
    private val handled: Ref.BooleanRef,
    private val interstitialAd: InterstitialAd
) : InterstitialAdListener {

    private val activity: Activity = activity

    override fun onInterstitialDismissed(ad: Ad) {
        AppLifeCycle.adShowing = false
        host.showAd(activity)
    }

    /**
     * onComplete is called here because a failed ad never triggers onInterstitialDisplayed, where
     * success is reported.
     */
    override fun onError(ad: Ad, adError: AdError) {
        AppLifeCycle.adShowing = false
        host.showAd(activity)
        onComplete()
    }

    override fun onAdLoaded(ad: Ad) {
        // FACEBOOK_COUNTER_INTER is incremented on every load, shown or not; starting from an
        // unset value, the first load stores 1.
        val counter = i_2.n().getInt("FACEBOOK_COUNTER_INTER", 0) + 1
        CommonUtils.putPreferenceValue(i_2.n(), "FACEBOOK_COUNTER_INTER", counter)
        if (!handled.element) {
            handled.element = true
            interstitialAd.show()
        }
    }

    override fun onAdClicked(ad: Ad) {
    }

    override fun onLoggingImpression(ad: Ad) {
    }

    /**
     * adShowing turns true only once the ad is actually on screen.
     */
    override fun onInterstitialDisplayed(ad: Ad) {
        AppLifeCycle.adShowing = true
        onComplete()
    }
}
