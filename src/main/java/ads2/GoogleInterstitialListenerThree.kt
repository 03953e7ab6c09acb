/*
 * Shows a Google interstitial on its first load, with an AdDismissHandler of kind 2 that handles
 * display, failure and dismissal. A load failure skips the handler, calling onFinished and then
 * showAd on the host.
 */
package ads2

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import app.util3.CommonUtils
import com.google.common.reflect.i_2
import tasks.AbstractTask
import tasks.GoogleInterstitialAd
import kotlin.jvm.internal.Ref
import v4.LoadError

class GoogleInterstitialListenerThree(
    private val onFinished: () -> Unit,
    private val host: InterstitialAdManager,
    activity: AppCompatActivity,
    private val handled: Ref.BooleanRef
) : AbstractTask() {

    private val activity: Activity = activity

    override fun onAdLoaded(interstitialAd: Any) {
        val ad = interstitialAd as GoogleInterstitialAd
        // The counter is bumped on each load, starting from 0 when unset, before the handled
        // check.
        val counter = i_2.n().getInt("GOOGLE_COUNTER_INTER", 0) + 1
        CommonUtils.putPreferenceValue(i_2.n(), "GOOGLE_COUNTER_INTER", counter)
        if (!handled.element) {
            handled.element = true
            // Kind 2 makes the handler call onFinished at display time and call showAd on
            // dismissal.
            ad.setDismissCallback(AdDismissHandler(onFinished, host, activity, 2))
            ad.show(activity)
        }
    }

    /**
     * No ad exists here, so the caller is notified directly and the host is asked for the next ad.
     */
    override fun onAdFailedToLoad(adError: LoadError) {
        onFinished()
        host.showAd(activity)
    }
}
