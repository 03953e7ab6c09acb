/*
 * Handles the request made by showAdIfReady, sharing its BooleanRef with the 2000 ms
 * DismissOnceRunnable. d stores the ad and clears isLoading, then calls showAd only if the flag is
 * unset; b clears isLoading, runs onShowAdComplete if the flag is unset, and always calls loadAd.
 */
package app.openad

import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.internal.ads.ue
import kotlin.jvm.internal.Ref
import v4.l_2

class ShowAfterLoadCallback(
    private val owner: OpenAdManager,
    private val alreadyHandled: Ref.BooleanRef,
    private val activity: AppCompatActivity,
    private val onShowAdComplete: () -> Unit,
) : h5.b_2() {

    override fun d(ad: Any) {
        // Called when ad is loaded.
        val ad = ad as ue
        owner.ad = ad
        owner.isLoading = false
        if (!alreadyHandled.element) {
            alreadyHandled.element = true
            owner.showAd(activity, onShowAdComplete)
        }
    }

    override fun b(loadAdError: l_2) {
        // Called when ad fails to load.
        owner.isLoading = false
        if (!alreadyHandled.element) {
            alreadyHandled.element = true
            onShowAdComplete()
        }
        owner.loadAd(activity)
    }
}
