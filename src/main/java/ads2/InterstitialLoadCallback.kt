package ads2

import android.content.Context
import com.google.android.gms.internal.ads.AdLoadBridge
import com.google.common.reflect.PreferenceHelper
import tasks.GoogleInterstitialAd
import tasks.GoogleInterstitialAdLoadCallback
import app.util3.AdPreference
import app.util3.CommonUtils
import v4.AdError

/**
 * Interstitial load callback with two modes.
 * Mode 0 stores the loaded ad in an [InterstitialAdManager].
 * Mode 1 reports the result to an [AdLoadBridge].
 */
class InterstitialLoadCallback : GoogleInterstitialAdLoadCallback {
    @JvmField
    val mode: Int

    // the manager in mode 0, the request id in mode 1
    @JvmField
    val target: Any

    @JvmField
    val adUnitId: String

    // the context in mode 0, the bridge in mode 1
    @JvmField
    val owner: Any

    /**
     * Mode 0 keeps the manager in target and the context in owner.
     */
    constructor(context: Context, mAdManager: InterstitialAdManager, adUnitId: String) {
        mode = 0
        target = mAdManager
        this.adUnitId = adUnitId
        owner = context
    }

    /**
     * Mode 1 forwards to the bridge with the request id, with no counter and no fallback.
     */
    constructor(bridge: AdLoadBridge, adUnitId: String, requestId: String) {
        mode = 1
        this.adUnitId = adUnitId
        target = requestId
        owner = bridge
    }

    override fun onLoadFailed(adError: AdError) {
        if (mode == 0) {
            // The stored ad and loading flag are reset before any fallback load starts.
            val mAdManager = target as InterstitialAdManager
            mAdManager.googleInterstitial = null
            mAdManager.loading = false

            //load second value
            if (adUnitId == AdPreference.googleInter1Id && PreferenceHelper.preferences().getString("AD_MOB_APP_ID_Inter2", "").toString().isNotEmpty()) {
                // The second unit comes from "AD_MOB_APP_ID_Inter2" and is tried only after the
                // first unit fails. Otherwise Facebook is tried only under Google priority.
                mAdManager.loadGoogleAd(owner as Context, PreferenceHelper.preferences().getString("AD_MOB_APP_ID_Inter2", "").toString())
            } else if (AdPreference.isFacebookAdEnabled && AdPreference.adsPriority == "google") {
                //load facebook ad if google failed and priority is on google
                mAdManager.loadFacebookAd(owner as Context, AdPreference.facebookInter1Id)
            }
        } else {
            (owner as AdLoadBridge).reportFailure(AdLoadBridge.describeError(adError), target as String)
        }
    }

    override fun onLoaded(ad: GoogleInterstitialAd) {
        if (mode == 0) {
            // Counts loads, not shows: the persisted value rises on every successful load, for
            // example from 3 to 4.
            val count = PreferenceHelper.preferences().getInt("GOOGLE_COUNTER_INTER", 0) + 1
            CommonUtils.putInt(PreferenceHelper.preferences(), "GOOGLE_COUNTER_INTER", count)
            val mAdManager = target as InterstitialAdManager
            mAdManager.googleInterstitial = ad
            mAdManager.loading = false
        } else {
            (owner as AdLoadBridge).reportLoaded(ad, adUnitId, target as String)
        }
    }
}
