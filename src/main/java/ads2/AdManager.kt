/*
 * Preloads one banner at a time from the Google or Facebook network into shared fields, then moves
 * it into a screen container on request. preloadBanner and loadBannerInto apply the same
 * preference switches and the same network choice. Their requests end in listeners that store or
 * attach the view, clear loading and raise the per-network counter on success, or fall over to a
 * second unit or the other network on failure. showBanner attaches a stored banner if there is
 * one, otherwise loads straight into the container, and then always starts the next preload.
 */
package ads2

import android.app.Activity
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.widget.FrameLayout
import com.facebook.ads.AdListener
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.google.common.reflect.PreferenceHelper
import app.util.AppUtils
import app.util3.AdPreference
import v4.AdRequest
import v4.AdRequestBuilder
import v4.AdaptiveBannerSize
import v4.BannerAdView

object AdManager {
    //preloaded google banner
    @JvmField
    var googleBanner: BannerAdView? = null

    //preloaded facebook banner
    @JvmField
    var facebookBanner: AdView? = null

    //true while a banner is being preloaded
    @JvmField
    var loading = false

    /**
     * Number of Google banners loaded since the last reset, raised by the listeners on each
     * successful load and compared with AdPreference.googleBannerCount in counter mode.
     */
    @JvmField
    var googleCounter = 0

    /**
     * Facebook counterpart of googleCounter, also zeroed whenever counter mode picks Google.
     */
    @JvmField
    var facebookCounter = 0

    //Preload banner ad
    @JvmStatic
    fun preloadBanner(activity: Activity) {
        //return if app ad not enable
        if (!PreferenceHelper.preferences().getBoolean("app_AllAdShowStatus", false)) {
            return
        }

        //return if banner ad not enable from preference
        if (!PreferenceHelper.preferences().getBoolean("Banner_Ads_On", false)) {
            return
        }

        when {
            // With priority "google" or "facebook" only that network is tried here, and nothing
            // loads if it is disabled; the other network is reached only through the listeners'
            // failover.
            AdPreference.isAdMobEnabled && AdPreference.adsPriority == "google" -> {
                loadGoogleBanner(activity, AdPreference.adMobBanner1Id)
            }

            AdPreference.isFacebookAdEnabled && AdPreference.adsPriority == "facebook" -> {
                loadFacebookBanner(activity, AdPreference.facebookBanner1Id)
            }

            //preload ad for counter mode
            AdPreference.adsPriority == "counter" -> {

                //google
                if (AdPreference.isAdMobEnabled && AdPreference.googleBannerCount != 0 && googleCounter < AdPreference.googleBannerCount) {
                    // Picking Google clears the Facebook count so Facebook gets a full quota on
                    // its next turn. Example with googleBannerCount 2 and facebookBannerCount 1:
                    // Google loads at googleCounter 0 and 1, Facebook at googleCounter 2, then
                    // both quotas are used and the branch below zeroes googleCounter. Counters
                    // rise only on a successful load, so a failed load uses up no turn.
                    facebookCounter = 0
                    loadGoogleBanner(activity, AdPreference.adMobBanner1Id)
                }

                //facebook banner
                else if (AdPreference.isFacebookAdEnabled && AdPreference.facebookBannerCount != 0 && facebookCounter < AdPreference.facebookBannerCount) {
                    loadFacebookBanner(activity, AdPreference.facebookBanner1Id)
                }

                //reset count
                else if (AdPreference.isAdMobEnabled && AdPreference.googleBannerCount != 0) {
                    // Both quotas are used, so a new round starts with Google, or with Facebook
                    // when Google is off or has a zero count.
                    googleCounter = 0
                    loadGoogleBanner(activity, AdPreference.adMobBanner1Id)
                } else if (AdPreference.isFacebookAdEnabled && AdPreference.facebookBannerCount != 0) {
                    facebookCounter = 0
                    loadFacebookBanner(activity, AdPreference.facebookBanner1Id)
                }
            }
        }
    }

    @JvmStatic
    fun loadFacebookBanner(activity: Activity, adUnitId: String) {
        // loading is shared with the Google path, so only one preload of either network runs at a
        // time; the listener clears it when the request ends.
        if (facebookBanner != null || loading) {
            return
        }
        loading = true
        val adView = AdView(activity, adUnitId, AdSize.BANNER_HEIGHT_50)
        val listener: AdListener = FacebookBannerListener(adUnitId, activity, adView)
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(listener).build())
    }

    @JvmStatic
    fun loadGoogleBanner(activity: Activity, adUnitId: String) {
        if ((googleBanner != null) || loading) return
        loading = true

        val adView = BannerAdView(activity)
        adView.adUnitId = adUnitId

        // Determine the screen width (less decorations) to use for the ad width.
        val display = activity.windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val density = outMetrics.density

        // Width in density-independent pixels, truncated: 1080 px at density 2.75 gives 392.7, so
        // 392.
        val adWidth = (outMetrics.widthPixels / density).toInt()

        // Get Ad Size
        val adSize = AdaptiveBannerSize.currentOrientation(activity, adWidth)

        // Set the adView's ad size.
        adView.adSize =adSize

        // Create an ad request.
        val adRequest = AdRequest(AdRequestBuilder(2))

        // Start loading the ad in the background.
        adView.loadAd(adRequest)
        adView.setAdListener(ForwardingAdListener(adView, adUnitId, activity))

    }

    /**
     * Ignores the loading flag and stores nothing in googleBanner; GoogleBannerListener puts the
     * view into the container once it loads.
     */
    @JvmStatic
    fun loadGoogleBannerInto(container: ViewGroup, activity: Activity, adUnitId: String) {
        val adView = BannerAdView(activity)
        adView.adUnitId = adUnitId

        // Determine the screen width (less decorations) to use for the ad width.
        val display = activity.windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val density = outMetrics.density

        val adWidth = (outMetrics.widthPixels / density).toInt()

        // Get Ad Size
        val adSize = AdaptiveBannerSize.currentOrientation(activity, adWidth)

        // Set the adView's ad size.
        adView.adSize = adSize

        // Create an ad request.
        val adRequest = AdRequest(AdRequestBuilder(2))

        // Start loading the ad in the background.
        adView.loadAd(adRequest)
        adView.setAdListener(GoogleBannerListener(container, adView, adUnitId, activity))
    }

    /**
     * No guard and no stored field; ContainerBannerListener replaces the container's children when
     * the ad arrives.
     */
    @JvmStatic
    fun loadFacebookBannerInto(container: FrameLayout, activity: Activity, adUnitId: String) {
        val adView = AdView(activity, adUnitId, AdSize.BANNER_HEIGHT_50)

        val listener: AdListener = ContainerBannerListener(adUnitId, container, activity, adView)

        adView.loadAd(adView.buildLoadAdConfig().withAdListener(listener).build())
    }

    //load ad into given frame layout
    @JvmStatic
    fun loadBannerInto(adContainer: FrameLayout, activity: Activity) {
        //return if app ad not enable
        if (!PreferenceHelper.preferences().getBoolean("app_AllAdShowStatus", false)) {
            return
        }

        //return if banner ad not enable from preference
        if (!PreferenceHelper.preferences().getBoolean("Banner_Ads_On", false)) {
            return
        }

        if (AdPreference.isAdMobEnabled && AdPreference.adsPriority == "google") {
            loadGoogleBannerInto(adContainer, activity, AdPreference.adMobBanner1Id)
        } else if (AdPreference.isFacebookAdEnabled && AdPreference.adsPriority == "facebook") {
            loadFacebookBannerInto(adContainer, activity, AdPreference.facebookBanner1Id)
        }

        //load ad for counter mode
        else if (AdPreference.adsPriority == "counter") {

            //google
            if (AdPreference.isAdMobEnabled && AdPreference.googleBannerCount != 0 && googleCounter < AdPreference.googleBannerCount) {
                // The counters are shared with preloadBanner, so direct loads and preloads advance
                // the same round.
                facebookCounter = 0
                loadGoogleBannerInto(adContainer, activity, AdPreference.adMobBanner1Id)
            }

            //facebook banner
            else if (AdPreference.isFacebookAdEnabled && AdPreference.facebookBannerCount != 0 && facebookCounter < AdPreference.facebookBannerCount) {
                loadFacebookBannerInto(adContainer, activity, AdPreference.facebookBanner1Id)
            }

            //reset count
            else if (AdPreference.isAdMobEnabled && AdPreference.googleBannerCount != 0) {
                googleCounter = 0
                loadGoogleBannerInto(adContainer, activity, AdPreference.adMobBanner1Id)
            } else if (AdPreference.isFacebookAdEnabled && AdPreference.facebookBannerCount != 0) {
                facebookCounter = 0
                loadFacebookBannerInto(adContainer, activity, AdPreference.facebookBanner1Id)
            }
        }
    }

    //show banner if ad is already preloaded
    @JvmStatic
    fun showBanner(view: FrameLayout, activity: Activity) {
        // When ads or banners are off, banners already in the container are released so none stays
        // on screen.
        val preferences = PreferenceHelper.preferences()
        if (!preferences.getBoolean("app_AllAdShowStatus", false)) {
            releaseAttachedBanners(view)
            return
        }

        //return if banner ad not enable from preference
        if (!PreferenceHelper.preferences().getBoolean("Banner_Ads_On", false)) {
            releaseAttachedBanners(view)
            return
        }

        // A stored Google banner wins over a stored Facebook one, which stays stored for a later
        // call.
        if (googleBanner != null) {
            try {
                releaseAttachedBanners(view)
                // Clearing the field after adding hands the view to the container, which
                // releaseAttachedBanners frees on a later call. If addView throws, for example
                // because the view already has a parent, the banner is closed and dropped instead.
                view.addView(googleBanner)
                googleBanner = null
            } catch (ignore: Exception) {
                googleBanner?.close()
                googleBanner = null
            }
        } else if (facebookBanner != null) {
            try {
                releaseAttachedBanners(view)
                view.addView(facebookBanner)
                facebookBanner = null
            } catch (ignore: Exception) {
                facebookBanner?.destroy()
                facebookBanner = null
            }
        } else {
            // With nothing preloaded, the banner loads directly into the container, and a preload
            // still follows.
            AppUtils.reportTabValue("showBannerAd", "on load banner")
            loadBannerInto(view, activity)
        }

        //load new banner
        preloadBanner(activity)

    }

    //release banners already shown in the container, then empty it
    private fun releaseAttachedBanners(view: ViewGroup) {
        // Each Google banner is closed and each Facebook banner destroyed before removal, since
        // removeAllViews only detaches views.
        for (i in view.childCount - 1 downTo 0) {
            when (val child = view.getChildAt(i)) {
                is BannerAdView -> child.close()
                is AdView -> child.destroy()
            }
        }
        view.removeAllViews()
    }
}
