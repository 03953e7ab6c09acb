/*
 * Starts the Mobile Ads SDK, then queues MainActivityTask mode 5 on the UI thread without waiting
 * for UpdateFlagCallable to be called.
 */
package app.ui.handlers

import com.melvevel.ui.activity.MainActivity
import com.google.android.gms.ads.MobileAds

class MobileAdsInitAction(
    private val activity: MainActivity
) {
    suspend operator fun invoke() {
        MobileAds.initialize(activity, UpdateFlagCallable())
        activity.runOnUiThread(MainActivityTask(activity, 5))
    }
}
