/*
 * Receives the result of a Google banner load for one of two consumers, chosen by the constructor.
 * For a container load it counts the banner and swaps it into the container on success. On failure
 * it tries the second AdMob unit or starts a Facebook banner into the same container through
 * ContainerBannerListener. For a bridge load it passes the view or a described error to
 * AdLoadBridge, together with the request id.
 */
package ads2

import android.app.Activity
import android.view.ViewGroup
import com.facebook.ads.AdListener
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.google.android.gms.internal.ads.AdLoadBridge
import app.util3.AdPreference
import v4.AdEventListener
import v4.AdError
import v4.BannerAdView

/**
 * Banner listener with two modes.
 * Mode 0 shows a Google banner in a container once loaded.
 * Mode 1 reports the result to an [AdLoadBridge].
 */
class GoogleBannerListener : AdEventListener {
    @JvmField
    val mode: Int

    // the container in mode 0, the request id in mode 1
    @JvmField
    val target: Any

    @JvmField
    val adView: BannerAdView

    @JvmField
    val adUnitId: String

    // the activity in mode 0, the bridge in mode 1
    @JvmField
    val owner: Any

    constructor(container: ViewGroup, adView: BannerAdView, adUnitId: String, activity: Activity) {
        mode = 0
        target = container
        this.adView = adView
        this.adUnitId = adUnitId
        owner = activity
    }

    constructor(bridge: AdLoadBridge, adUnitId: String, adView: BannerAdView, requestId: String) {
        mode = 1
        this.adUnitId = adUnitId
        this.adView = adView
        target = requestId
        owner = bridge
    }

    override fun onAdFailedToLoad(error: AdError) {
        if (mode == 0) {
            // A unit 2 failure skips this branch, so the chain ends at the Facebook attempt or
            // stops.
            if (adUnitId == AdPreference.adMobBanner1Id && AdPreference.adMobBanner2Id.isNotEmpty()) {
                AdManager.loadGoogleBannerInto(target as ViewGroup, owner as Activity, AdPreference.adMobBanner2Id)
            } else if (AdPreference.isFacebookAdEnabled && AdPreference.adsPriority == "google") {
                val container = target as ViewGroup
                val activity = owner as Activity
                val facebookUnitId = AdPreference.facebookInter1Id
                val facebookView = AdView(activity, facebookUnitId, AdSize.BANNER_HEIGHT_50)
                val listener: AdListener = ContainerBannerListener(facebookUnitId, container, activity, facebookView)
                facebookView.loadAd(facebookView.buildLoadAdConfig().withAdListener(listener).build())
            }
        } else {
            (owner as AdLoadBridge).reportFailure(AdLoadBridge.describeError(error), target as String)
        }
    }

    override fun onAdLoaded() {
        if (mode == 0) {
            AdManager.googleCounter++
            val container = target as ViewGroup
            // Clearing first leaves this banner as the container's only child.
            container.removeAllViews()
            container.addView(adView)
        } else {
            (owner as AdLoadBridge).reportLoaded(adView, adUnitId, target as String)
        }
    }
}
