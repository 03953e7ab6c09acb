/*
 * Runs as a suspend block that fetches preference data from the API and hands the response to
 * SplashLaunchCoroutine on the main thread. Any exception, including one thrown while that launch
 * runs, is reported under the SPLASH tag. SplashFallbackCoroutine is then launched in the
 * activity's lifecycle scope instead.
 */
package app.ui.handlers

import androidx.lifecycle.lifecycleScope
import app.network.ApiServiceProvider
import app.util.AppUtils
import com.melvevel.ui.activity.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PreferenceFetchCoroutine(
    private val activity: MainActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val response = ApiServiceProvider.apiService().getPreferenceData()
            withContext(Dispatchers.Main) { SplashLaunchCoroutine(response, activity).run() }
        } catch (e: Exception) {
            AppUtils.reportTabValue("SPLASH", "launch catch: $e")
            activity.lifecycleScope.launch(Dispatchers.Main, block = SplashFallbackCoroutine(activity))
        }
    }
}
