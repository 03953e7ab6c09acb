/*
 * Coroutine body that starts Mobile Ads initialization for the held activity, with an
 * UpdateFlagCallable receiving the completion callback.
 */
package app.ui.handlers

import com.melvevel.ui.activity.OldMainActivity
import com.google.android.gms.ads.MobileAds
import kotlinx.coroutines.CoroutineScope

class OldMainAdsInitCoroutine(private val activity: OldMainActivity) : suspend (CoroutineScope) -> Unit {
   override suspend fun invoke(scope: CoroutineScope) {
      MobileAds.initialize(activity, UpdateFlagCallable())
   }
}
