package app.ui.handlers

import com.melvevel.ui.activity.MainActivity
import com.google.android.gms.ads.MobileAds
import kotlinx.coroutines.CoroutineScope

// Coroutine block that initializes the Mobile Ads SDK for the activity
class MobileAdsInitLambda(val mainActivity: MainActivity) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope is unused; only the activity is passed on.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        MobileAds.initialize(mainActivity, UpdateFlagCallable())
    }
}
