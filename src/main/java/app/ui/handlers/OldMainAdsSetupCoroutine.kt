/*
 * Coroutine body that starts Mobile Ads initialization with an UpdateFlagCallable completion
 * listener, then posts OldMainActivityTask mode 5 onto the activity's UI thread.
 */
package app.ui.handlers

import com.melvevel.ui.activity.OldMainActivity
import com.google.android.gms.ads.MobileAds
import kotlinx.coroutines.CoroutineScope

class OldMainAdsSetupCoroutine(private val activity: OldMainActivity) : suspend (CoroutineScope) -> Unit {
   override suspend fun invoke(scope: CoroutineScope) {
      MobileAds.initialize(activity, UpdateFlagCallable())
      activity.runOnUiThread(OldMainActivityTask(activity, 5))
   }
}
