package ads2

import android.app.Activity
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdListener
import com.facebook.ads.AdView
import app.util3.AdPreference

/**
 * Facebook Banner Ads Listener for a preloaded banner
 * [adUnitId] - Facebook Ad Unit ID
 * [activity] - Activity
 * [adView] - the banner being loaded
 */
class FacebookBannerListener(
    val adUnitId: String,
    val activity: Activity,
    val adView: AdView,
) : AdListener {
    /**
     * Clearing loading first lets the fallback calls pass the guard in AdManager. Google is tried
     * only when Facebook has priority, and the Google side tries Facebook only under Google
     * priority, so the two never bounce back and forth.
     */
    override fun onError(ad: Ad?, error: AdError?) {
        AdManager.loading = false
        if (adUnitId == AdPreference.facebookBanner1Id && AdPreference.facebookBanner2Id.isNotEmpty()) {
            //load second facebook ad
            AdManager.loadFacebookBanner(activity, AdPreference.facebookBanner2Id)
        } else if (AdPreference.isAdMobEnabled && AdPreference.adsPriority == "facebook") {
            //load google ad if facebook failed and priority is on facebook
            AdManager.loadGoogleBanner(activity, AdPreference.adMobBanner1Id)
        }
    }

    override fun onAdLoaded(ad: Ad?) {
        AdManager.facebookCounter++
        AdManager.loading = false
        // Kept for showBanner. While it is set, loadFacebookBanner returns early.
        AdManager.facebookBanner = adView
    }

    override fun onAdClicked(ad: Ad?) {
    }

    override fun onLoggingImpression(ad: Ad?) {
    }
}
