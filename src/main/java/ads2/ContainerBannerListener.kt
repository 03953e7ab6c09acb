/*
 * Handles a Facebook banner loaded straight into a container. On success it raises the Facebook
 * counter and replaces the container's children with the view. On failure it tries the second
 * Facebook unit, and under Facebook priority a Google banner into the same container.
 */
package ads2

import android.app.Activity
import android.view.ViewGroup
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdListener
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import app.util3.AdPreference

class ContainerBannerListener(val adUnitId: String, val container: ViewGroup, val activity: Activity, val adView: AdView) :
        AdListener {
    override fun onError(ad: Ad?, error: AdError?) {
        // A unit 2 failure falls to the Google branch, so the retry chain ends.
        if (adUnitId == AdPreference.facebookBanner1Id && AdPreference.facebookBanner2Id.isNotEmpty()) {
            //load second facebook ad
            val secondUnitId = AdPreference.facebookBanner2Id
            val secondView = AdView(activity, secondUnitId, AdSize.BANNER_HEIGHT_50)
            val listener: AdListener = ContainerBannerListener(secondUnitId, container, activity, secondView)
            secondView.loadAd(secondView.buildLoadAdConfig().withAdListener(listener).build())
        } else if (AdPreference.isAdMobEnabled && AdPreference.adsPriority == "facebook") {
            //load google ad if facebook failed and priority is on facebook
            AdManager.loadGoogleBannerInto(container, activity, AdPreference.adMobBanner1Id)
        }
    }

    override fun onAdLoaded(ad: Ad?) {
        AdManager.facebookCounter++
        container.removeAllViews()
        container.addView(adView)
    }

    override fun onAdClicked(ad: Ad?) {
    }

    override fun onLoggingImpression(ad: Ad?) {
    }
}
