/*
 * Keeps the shared AppLifeCycle.adShowing flag in step with a full-screen ad and hands control
 * back to the manager that started it. The kind value picks the path. Kinds 0 to 3 treat target as
 * an InterstitialAdManager and call its showAd. Any other kind treats target as an OpenAdManager,
 * clears its ad and calls loadAd. Kinds 0 to 2 run callback when the ad is shown or fails. Kind 3
 * and the open-ad path run it on dismissal or failure instead.
 */
package ads2

import android.app.Activity
import app.openad.OpenAdManager
import com.melvevel.AppLifeCycle
import t5.FullScreenError
import v4.AdCallbackBase

/**
 * target must match kind: an OpenAdManager passed with kind 0, or an InterstitialAdManager with
 * kind 4, makes the cast in each handler throw ClassCastException.
 */
class AdDismissHandler(
    private val target: Any,
    private val callback: () -> Unit,
    private val activity: Activity,
    private val kind: Int
) : AdCallbackBase() {

    // Used by the interstitial load listeners, which pass the callback first.
    constructor(
        callback: () -> Unit,
        target: InterstitialAdManager,
        activity: Activity,
        kind: Int
    ) : this(target as Any, callback, activity, kind)

    /**
     * Kinds 0 to 2 do not call callback here because onAdShown already ran it, so the caller is
     * not notified twice for one ad.
     */
    override fun dismiss() {
        when (kind) {
            0 -> {
                val manager = target as InterstitialAdManager
                AppLifeCycle.adShowing = false
                manager.showAd(activity)
            }
            1 -> {
                val manager = target as InterstitialAdManager
                AppLifeCycle.adShowing = false
                manager.showAd(activity)
            }
            2 -> {
                val manager = target as InterstitialAdManager
                AppLifeCycle.adShowing = false
                manager.showAd(activity)
            }
            3 -> {
                val manager = target as InterstitialAdManager
                // Only kind 3 drops the manager's googleInterstitial reference before notifying
                // the caller and asking for the next ad.
                manager.googleInterstitial = null
                AppLifeCycle.adShowing = false
                callback()
                manager.showAd(activity)
            }
            else -> {
                // Any kind outside 0 to 3 lands here, for example 4. The finished ad is cleared
                // before loadAd, so the manager no longer holds it while a new one loads.
                val manager = target as OpenAdManager
                manager.ad = null
                AppLifeCycle.adShowing = false
                callback()
                manager.loadAd(activity)
            }
        }
    }

    /**
     * Unlike dismiss, every kind runs callback here, since a failed show never reaches onAdShown;
     * adShowing is still reset so the app does not stay in the showing state.
     */
    override fun onAdFailed(adError: FullScreenError) {
        when (kind) {
            0 -> {
                val manager = target as InterstitialAdManager
                AppLifeCycle.adShowing = false
                callback()
                manager.showAd(activity)
            }
            1 -> {
                val manager = target as InterstitialAdManager
                AppLifeCycle.adShowing = false
                callback()
                manager.showAd(activity)
            }
            2 -> {
                val manager = target as InterstitialAdManager
                AppLifeCycle.adShowing = false
                callback()
                manager.showAd(activity)
            }
            3 -> {
                val manager = target as InterstitialAdManager
                manager.googleInterstitial = null
                AppLifeCycle.adShowing = false
                callback()
                manager.showAd(activity)
            }
            else -> {
                val manager = target as OpenAdManager
                manager.ad = null
                AppLifeCycle.adShowing = false
                callback()
                manager.loadAd(activity)
            }
        }
    }

    /**
     * Only kinds 0 to 2 react. Kinds 3 and above leave adShowing unchanged and defer callback to
     * dismiss or onAdFailed.
     */
    override fun onAdShown() {
        when (kind) {
            0 -> {
                AppLifeCycle.adShowing = true
                callback()
            }
            1 -> {
                AppLifeCycle.adShowing = true
                callback()
            }
            2 -> {
                AppLifeCycle.adShowing = true
                callback()
            }
        }
    }
}
