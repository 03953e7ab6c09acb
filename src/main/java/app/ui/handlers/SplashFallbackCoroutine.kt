package app.ui.handlers

import com.melvevel.ui.activity.MainActivity
import kotlinx.coroutines.CoroutineScope

class SplashFallbackCoroutine(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
   /**
    * The config fetch failed: the splash is let go first, as the offline start does, so that the
    * splash handler's next step (the offline dialog) shows over the main layout.
    */
   override suspend fun invoke(scope: CoroutineScope) {
      activity.networkState.postValue(false)
      SplashScreenCallbacks(activity, 0).onInitComplete()
   }
}
