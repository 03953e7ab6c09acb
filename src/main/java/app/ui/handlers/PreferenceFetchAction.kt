/*
 * Fetches preference data from the API and passes the response to SplashResponseAction on the main
 * dispatcher.
 */
package app.ui.handlers

import androidx.lifecycle.lifecycleScope
import app.network.ApiServiceProvider
import app.util.AppUtils
import com.melvevel.api.ApiService
import com.melvevel.ui.activity.OldMainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PreferenceFetchAction(
    private val activity: OldMainActivity
) {
    suspend operator fun invoke() {
        try {
            val apiService: ApiService = ApiServiceProvider.apiService()
            val response = apiService.getPreferenceData()
            withContext(Dispatchers.Main) {
                SplashResponseAction(response, activity).invoke()
            }
        } catch (e: Exception) {
            AppUtils.reportTabValue("SPLASH", "launch catch: $e")
            activity.lifecycleScope.launch(Dispatchers.Main) {
                ErrorToastAction(activity).invoke()
            }
        }
    }
}
