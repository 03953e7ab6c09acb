/*
 * Coroutine body that initializes the Audience Network ads SDK, passing the held activity as its
 * context.
 */
package app.ui.handlers

import com.melvevel.ui.activity.OldMainActivity
import com.facebook.ads.AudienceNetworkAds
import kotlinx.coroutines.CoroutineScope

class AudienceNetworkInitCoroutine(private val activity: OldMainActivity) : suspend (CoroutineScope) -> Unit {
   override suspend fun invoke(scope: CoroutineScope) {
      AudienceNetworkAds.initialize(activity)
   }
}
