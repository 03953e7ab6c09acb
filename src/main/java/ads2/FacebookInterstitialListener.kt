package ads2

import android.content.Context
import com.melvevel.AppLifeCycle
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAdListener
import com.google.common.reflect.PreferenceHelper
import app.util3.AdPreference
import app.util3.CommonUtils

class FacebookInterstitialListener(
    val context: Context,
    val mAdManager: InterstitialAdManager,
    val adUnitId: String
) : InterstitialAdListener {
    /**
     * Count the loaded facebook interstitial
     */
    override fun onAdLoaded(ad: Ad) {
        // The persisted Facebook counter rises on every load. The loading flag is cleared too.
        val count = PreferenceHelper.preferences().getInt("FACEBOOK_COUNTER_INTER", 0) + 1
        CommonUtils.putInt(PreferenceHelper.preferences(), "FACEBOOK_COUNTER_INTER", count)
        mAdManager.loading = false
    }

    /**
     * Ad error callback
     */
    override fun onError(ad: Ad, adError: AdError) {
        // The chain runs first id, then "FB_Inter_ID2", then Google only when Facebook has
        // priority. The fallback runs only after the state is reset.
        mAdManager.facebookInterstitial = null
        mAdManager.loading = false

        if (adUnitId == AdPreference.facebookInter1Id && PreferenceHelper.preferences().getString("FB_Inter_ID2", "").toString().isNotEmpty()) {
            //load second facebook ad
            mAdManager.loadFacebookAd(context, PreferenceHelper.preferences().getString("FB_Inter_ID2", "").toString())
        } else if (AdPreference.isAdMobEnabled && AdPreference.adsPriority == "facebook") {
            //load google ad if facebook failed and priority is on facebook
            mAdManager.loadGoogleAd(context, AdPreference.googleInter1Id)
        }
    }

    override fun onInterstitialDisplayed(ad: Ad) {
        // adShowing stays true from display until dismissal.
        AppLifeCycle.adShowing = true
    }

    /**
     * Clear the shown ad, hand over to the manager and run callback if available
     */
    override fun onInterstitialDismissed(ad: Ad) {
        // The dismissed ad is cleared before showAd is called. adCallback runs last, and only when
        // set.
        AppLifeCycle.adShowing = false
        mAdManager.facebookInterstitial = null
        mAdManager.showAd(context)
        mAdManager.adCallback?.invoke()
    }

    override fun onAdClicked(ad: Ad) {
    }

    override fun onLoggingImpression(ad: Ad) {
    }
}
