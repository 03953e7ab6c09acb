/*
 * Decides when to show a full-screen interstitial ad from Google or Facebook and preloads the next
 * one. Every public entry point first reads the app_AllAdShowStatus flag from i_2.n(), and when it
 * is false it runs the caller's callback at once or does nothing. showInterstitialOnClose shows an
 * ad that is already held in a field, and calls showAd to preload one when none is ready.
 * showInterstitial loads a fresh ad for each call and hands the callback to per-network load
 * callbacks. The loading flag is shared by both networks, so only one preload runs at a time.
 */
package ads2

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import app.binding.RootSwitchBinding
import app.openad.DismissOnceRunnable
import app.ui.WindowStyler
import app.util3.AdPreference
import app.util3.CommonUtils as PreferenceWriter
import com.melvevel.AppLifeCycle
import com.melvevel.R
import com.facebook.ads.InterstitialAd
import com.google.common.reflect.i_2
import tasks.GoogleInterstitialAd
import kotlin.jvm.internal.Ref
import v4.AdRequest
import v4.AdRequestBuilder

class InterstitialAdManager {

    /**
     * Checked only for null before showing, unlike the Facebook ad, whose isAdLoaded state is also
     * tested.
     */
    @JvmField
    var googleInterstitial: GoogleInterstitialAd? = null
    @JvmField
    var facebookInterstitial: InterstitialAd? = null
    @JvmField
    var adCallback: (() -> Unit)? = null
    /**
     * Counts calls to both show methods and is never reset here, so the gating in
     * showInterstitialOnClose depends on every earlier call.
     */
    @JvmField
    var actionCount = 0
    /**
     * Gates both loadGoogleAd and loadFacebookAd, so a pending Google preload also blocks a
     * Facebook preload. Nothing in this class sets it back to false.
     */
    @JvmField
    var loading = false

    companion object {
        @JvmField
        var instance: InterstitialAdManager? = null
    }

    fun showInterstitialOnClose(
        activity: FragmentActivity,
        onAdClosed: () -> Unit
    ) {
        if (!i_2.n().getBoolean("app_AllAdShowStatus", false)) {
            onAdClosed()
            return
        }

        // Stored before the frequency check, so it holds the latest callback even when no ad is
        // shown.
        adCallback = onAdClosed
        actionCount++

        // Check click count for ad display
        val clickCount = i_2.n().getInt("app_InterClickCountAd", 0)
        // With app_InterClickCountAd at 0, every call is eligible. With 3, calls 1 and 2 skip
        // straight to onAdClosed and call 3 shows an ad. The counter is incremented first, so a
        // value of 1 shows an ad on every call.
        if (clickCount == 0 || actionCount % clickCount == 0) {
            val googleAd = googleInterstitial
            if (googleAd != null) {
                // The dismiss handler is attached before either show path, so it is in place
                // whether or not the loading dialog is used.
                googleAd.setDismissHandler(GoogleDismissCallback(this, onAdClosed, activity, 3))
                // Show loading dialog or directly show ad
                if (i_2.n().getBoolean("Dialog_Show", false)) {
                    val dialog = Dialog(activity)
                    // loading_dialog must have a ConstraintLayout root, or the cast on the next
                    // line throws ClassCastException.
                    val view = LayoutInflater.from(activity).inflate(R.layout.loading_dialog, null, false)
                        ?: throw NullPointerException("rootView")
                    val layout = view as ConstraintLayout
                    RootSwitchBinding(layout, 1)
                    dialog.window?.let { WindowStyler.setBackgroundColor(0, it) }
                    dialog.setContentView(layout)
                    dialog.setCancelable(false)
                    dialog.window?.setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    dialog.show()
                    AppSession(dialog, this, activity).start()
                } else {
                    // Only this direct Google path sets AppLifeCycle.adShowing before showing.
                    AppLifeCycle.adShowing = true
                    googleInterstitial?.show(activity)
                }
            } else {
                val facebookAd = facebookInterstitial
                // Unlike the Google ad, a Facebook ad must report isAdLoaded before it is shown.
                if (facebookAd != null && facebookAd.isAdLoaded) {
                    if (i_2.n().getBoolean("Dialog_Show", false)) {
                        val dialog = Dialog(activity)
                        val view = LayoutInflater.from(activity).inflate(R.layout.loading_dialog, null, false)
                            ?: throw NullPointerException("rootView")
                        val layout = view as ConstraintLayout
                        RootSwitchBinding(layout, 1)
                        dialog.window?.let { WindowStyler.setBackgroundColor(0, it) }
                        dialog.setContentView(layout)
                        dialog.setCancelable(false)
                        dialog.window?.setLayout(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        dialog.show()
                        // The Facebook dialog path hands the dialog to PauseTimeoutTask instead of
                        // AppSession and passes no activity.
                        PauseTimeoutTask(dialog, this).start()
                    } else {
                        facebookInterstitial?.show()
                    }
                } else {
                    // No ad is ready. A preload starts, and the caller continues without waiting
                    // for it.
                    showAd(activity)
                    onAdClosed()
                }
            }
        } else {
            onAdClosed()
        }
    }

    fun showInterstitial(
        activity: AppCompatActivity,
        onAdCallback: () -> Unit
    ) {
        if (!i_2.n().getBoolean("app_AllAdShowStatus", false)) {
            onAdCallback()
            return
        }

        actionCount++
        val closeInvoked = Ref.BooleanRef()
        // The delayed runnable is posted 2000 ms later on the calling thread's Looper. On a thread
        // without a Looper, nothing is posted.
        Looper.myLooper()?.let { looper ->
            Handler(looper).postDelayed(DismissOnceRunnable(closeInvoked, onAdCallback, 1), 2000)
        }

        // Load and show ads based on priority
        if (AdPreference.isAdMobEnabled() && AdPreference.getAdsPriority() == "google" && AdPreference.getAdMobInter1Id().isNotEmpty()) {
            GoogleInterstitialAd.load(
                activity,
                AdPreference.getAdMobInter1Id(),
                AdRequest(AdRequestBuilder(2)),
                GooglePriorityLoadCallback(onAdCallback, this, activity, closeInvoked)
            )
        } else if (AdPreference.isFacebookAdEnabled() && AdPreference.getAdsPriority() == "facebook" && AdPreference.getFacebookInter1Id().isNotEmpty()) {
            val facebookAd = InterstitialAd(activity, AdPreference.getFacebookInter1Id())
            facebookAd.loadAd(
                facebookAd.buildLoadAdConfig()
                    .withAdListener(FacebookPriorityAdListener(onAdCallback, this, activity, closeInvoked, facebookAd))
                    .build()
            )
        } else if (AdPreference.getAdsPriority() == "counter") {
            // The counter mode prefers Google while the stored GOOGLE_COUNTER_INTER is below its
            // limit. For example, a limit of 2 with a stored 1 picks Google, and a stored 2 moves
            // on to the Facebook check.
            if (AdPreference.isAdMobEnabled() && AdPreference.getGoogleInterCount() != 0 && i_2.n().getInt("GOOGLE_COUNTER_INTER", 0) < AdPreference.getGoogleInterCount()) {
                GoogleInterstitialAd.load(
                    activity,
                    AdPreference.getAdMobInter1Id(),
                    AdRequest(AdRequestBuilder(2)),
                    GoogleCounterLoadCallback(onAdCallback, this, activity, closeInvoked)
                )
            } else if (AdPreference.isFacebookAdEnabled() && AdPreference.getFacebookInterCount() != 0 && i_2.n().getInt("FACEBOOK_COUNTER_INTER", 0) < AdPreference.getFacebookInterCount()) {
                val facebookAd = InterstitialAd(activity, AdPreference.getFacebookInter1Id())
                facebookAd.loadAd(
                    facebookAd.buildLoadAdConfig()
                        .withAdListener(FacebookCounterAdListener(onAdCallback, this, activity, closeInvoked, facebookAd))
                        .build()
                )
            } else if (AdPreference.isAdMobEnabled() && AdPreference.getGoogleInterCount() != 0) {
                GoogleInterstitialAd.load(
                    activity,
                    AdPreference.getAdMobInter1Id(),
                    AdRequest(AdRequestBuilder(2)),
                    GoogleFallbackLoadCallback(onAdCallback, this, activity, closeInvoked)
                )
            } else if (AdPreference.isFacebookAdEnabled() && AdPreference.getFacebookInterCount() != 0) {
                val facebookAd = InterstitialAd(activity, AdPreference.getFacebookInter1Id())
                facebookAd.loadAd(
                    facebookAd.buildLoadAdConfig()
                        .withAdListener(FacebookFallbackAdListener(onAdCallback, this, activity, closeInvoked, facebookAd))
                        .build()
                )
                facebookAd.show()
            }
        } else {
            // The shared flag is set before the callback runs directly, since no load callback
            // will take over.
            closeInvoked.element = true
            onAdCallback()
        }
    }

    /**
     * Preloads an ad into googleInterstitial or facebookInterstitial, using the same network
     * choice as showInterstitial. Unlike the show methods, it has no callback and returns silently
     * when ads are off.
     */
    fun showAd(activity: Context) {
        if (!i_2.n().getBoolean("app_AllAdShowStatus", false)) {
            return
        }

        if (AdPreference.isAdMobEnabled() && AdPreference.getAdsPriority() == "google" && AdPreference.getAdMobInter1Id().isNotEmpty()) {
            loadGoogleAd(activity, AdPreference.getAdMobInter1Id())
        } else if (AdPreference.isFacebookAdEnabled() && AdPreference.getAdsPriority() == "facebook" && AdPreference.getFacebookInter1Id().isNotEmpty()) {
            loadFacebookAd(activity, AdPreference.getFacebookInter1Id())
        } else if (AdPreference.getAdsPriority() == "counter") {
            if (AdPreference.isAdMobEnabled() && AdPreference.getGoogleInterCount() != 0 && i_2.n().getInt("GOOGLE_COUNTER_INTER", 0) < AdPreference.getGoogleInterCount()) {
                // Picking Google under its limit resets the Facebook counter. The two fallback
                // branches below reset the counter of the network they pick.
                PreferenceWriter.putInt(i_2.n(), "FACEBOOK_COUNTER_INTER", 0)
                loadGoogleAd(activity, AdPreference.getAdMobInter1Id())
            } else if (AdPreference.isFacebookAdEnabled() && AdPreference.getFacebookInterCount() != 0 && i_2.n().getInt("FACEBOOK_COUNTER_INTER", 0) < AdPreference.getFacebookInterCount()) {
                loadFacebookAd(activity, AdPreference.getFacebookInter1Id())
            } else if (AdPreference.isAdMobEnabled() && AdPreference.getGoogleInterCount() != 0) {
                PreferenceWriter.putInt(i_2.n(), "GOOGLE_COUNTER_INTER", 0)
                loadGoogleAd(activity, AdPreference.getAdMobInter1Id())
            } else if (AdPreference.isFacebookAdEnabled() && AdPreference.getFacebookInterCount() != 0) {
                PreferenceWriter.putInt(i_2.n(), "FACEBOOK_COUNTER_INTER", 0)
                loadFacebookAd(activity, AdPreference.getFacebookInter1Id())
            }
        }
    }

    fun loadGoogleAd(context: Context, adId: String) {
        // Nothing happens if a Google ad is already held or any preload is pending.
        if (googleInterstitial == null && !loading) {
            loading = true
            GoogleInterstitialAd.load(
                context,
                adId,
                AdRequest(AdRequestBuilder(2)),
                GooglePreloadCallback(context, this, adId)
            )
        }
    }

    fun loadFacebookAd(context: Context, adId: String) {
        // A new InterstitialAd replaces the field whenever none exists or the current one has not
        // finished loading, unless a preload is pending.
        if (facebookInterstitial == null || !facebookInterstitial!!.isAdLoaded) {
            if (!loading) {
                loading = true
                facebookInterstitial = InterstitialAd(context, adId)
                facebookInterstitial!!.loadAd(
                    facebookInterstitial!!.buildLoadAdConfig()
                        .withAdListener(FacebookPreloadListener(context, this, adId))
                        .build()
                )
            }
        }
    }
}
