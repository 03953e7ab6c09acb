/*
 * Initializes the Audience Network ads SDK, using the main activity as its context.
 */
package app.ui.handlers

import com.melvevel.ui.activity.MainActivity
import com.facebook.ads.AudienceNetworkAds

class AudienceNetworkInitAction(
    private val activity: MainActivity
) {
    suspend operator fun invoke() {
        AudienceNetworkAds.initialize(activity)
    }
}
