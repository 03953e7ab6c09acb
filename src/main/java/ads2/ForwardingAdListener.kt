/*
 * Receives events for one Google banner and acts in one of two ways, fixed by the constructor
 * used. For a preloaded banner it updates AdManager's shared state: on load it raises
 * googleCounter, clears loading and stores the view; on failure it clears loading and falls over
 * to the second AdMob unit or a Facebook banner. Otherwise it refreshes the binding's response
 * tracker on load and failure, and passes every event to the listener held in delegate under a
 * private monitor.
 */
package ads2

import android.app.Activity
import android.os.RemoteException
import c5.DetailBaseBinding
import c5.ResponseHolder
import g5.Logger
import app.util3.AdPreference
import v4.AdError
import v4.AdEventListener
import v4.BannerAdView

/**
 * Ad listener with two modes.
 * Mode 0 handles the result of a preloaded Google banner.
 * Mode 1 forwards all events to [delegate] while holding [lock].
 */
class ForwardingAdListener : AdEventListener {
    /**
     * Sets which meaning the untyped fields below carry; each callback branches on it and casts
     * accordingly.
     */
    @JvmField
    val mode: Int

    // the activity in mode 0, the binding in mode 1
    @JvmField
    val owner: Any

    // the banner view in mode 0, the monitor in mode 1
    @JvmField
    val lock: Any

    // the ad unit id in mode 0, the listener to forward to in mode 1
    @JvmField
    var delegate: Any? = null

    /**
     * delegate starts null, so forwarded events are dropped until it is set; the fresh lock object
     * guards each read of delegate.
     */
    constructor(binding: DetailBaseBinding) {
        mode = 1
        owner = binding
        lock = Any()
    }

    constructor(adView: BannerAdView, adUnitId: String, activity: Activity) {
        mode = 0
        lock = adView
        delegate = adUnitId
        owner = activity
    }

    override fun onAdClosed() {
        if (mode == 1) {
            synchronized(lock) { (delegate as AdEventListener?)?.onAdClosed() }
        }
    }

    override fun onAdFailedToLoad(error: AdError) {
        if (mode == 0) {
            AdManager.loading = false
            // A unit 1 failure moves to unit 2 when one is set; a unit 2 failure goes to the
            // Facebook branch, ending the chain.
            if (delegate as String == AdPreference.adMobBanner1Id && AdPreference.adMobBanner2Id.isNotEmpty()) {
                AdManager.loadGoogleBanner(owner as Activity, AdPreference.adMobBanner2Id)
            } else if (AdPreference.isFacebookAdEnabled && AdPreference.adsPriority == "google") {
                AdManager.loadFacebookBanner(owner as Activity, AdPreference.facebookInter1Id)
            }
        } else {
            // A RemoteException from the service is logged, and the tracker is then updated with
            // null.
            val binding = owner as DetailBaseBinding
            val tracker = binding.responseTracker
            val service = binding.service
            var responseInfo: ResponseHolder? = null
            if (service != null) {
                try {
                    responseInfo = service.responseInfo
                } catch (e: RemoteException) {
                    Logger.warn("#007 Could not call remote method.", e)
                }
            }
            tracker.update(responseInfo)
            synchronized(lock) { (delegate as AdEventListener?)?.onAdFailedToLoad(error) }
        }
    }

    override fun onAdLoaded() {
        if (mode == 0) {
            AdManager.googleCounter++
            AdManager.loading = false
            AdManager.googleBanner = lock as BannerAdView
        } else {
            val binding = owner as DetailBaseBinding
            val tracker = binding.responseTracker
            val service = binding.service
            var responseInfo: ResponseHolder? = null
            if (service != null) {
                try {
                    responseInfo = service.responseInfo
                } catch (e: RemoteException) {
                    Logger.warn("#007 Could not call remote method.", e)
                }
            }
            tracker.update(responseInfo)
            synchronized(lock) { (delegate as AdEventListener?)?.onAdLoaded() }
        }
    }

    override fun onAdImpression() {
        if (mode == 1) {
            synchronized(lock) { (delegate as AdEventListener?)?.onAdImpression() }
        }
    }

    override fun onAdClicked() {
        if (mode == 1) {
            synchronized(lock) { (delegate as AdEventListener?)?.onAdClicked() }
        }
    }

    override fun onAdOpened() {
        if (mode == 1) {
            synchronized(lock) { (delegate as AdEventListener?)?.onAdOpened() }
        }
    }
}
