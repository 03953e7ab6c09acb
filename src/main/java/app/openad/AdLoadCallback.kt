package app.openad

import com.google.android.gms.internal.ads.ue
import v4.l_2

/**
 * Preload callback: caches the loaded ad and clears the loading flag on either outcome.
 */
class AdLoadCallback(private val owner: OpenAdManager) : h5.b_2() {
    override fun d(ad: Any) {
        // Called when a ad is loaded.
        owner.ad = ad as ue
        owner.isLoading = false
    }

    override fun b(loadAdError: l_2) {
        // Called when a ad request failed.
        owner.isLoading = false
    }
}
