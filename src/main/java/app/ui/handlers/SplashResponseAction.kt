/*
 * Handles the splash preference response. When the response succeeds with a body, it saves the ad
 * config parsed from the JSON and attaches a listener to a new install-referrer connection. It
 * then continues the old main activity through OldMainActivityTask. Otherwise it shows an error
 * toast on the main dispatcher.
 */
package app.ui.handlers

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.lifecycleScope
import app.util3.AdPreference.parseAndSaveAdConfig
import app.popup.InstallReferrerConnection
import app.util.AppUtils
import com.melvevel.ui.activity.OldMainActivity
import com.google.common.reflect.i_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Response

class SplashResponseAction(
    private val response: Response<*>,
    private val activity: OldMainActivity
) {
    suspend operator fun invoke() {
        AppUtils.reportTabValue("SPLASH", "launch: ${response.isSuccessful}")
        val body = response.body() as ResponseBody?
        if (body != null && response.isSuccessful) {
            // string() consumes the body, so it can be read only once.
            val json = body.string()
            parseAndSaveAdConfig(json)

            val referrerConnection = InstallReferrerConnection(activity)
            referrerConnection.setListener(InstallReferrerListener(referrerConnection, activity, 1))

            // The stored version code is compared against 28
            val isUpdateType = i_2.n().getInt("app_versionCode", 1) > 28

            // Above the threshold, loading is cleared and mode 6 runs 100 ms later; otherwise mode
            // 5 runs at once. With no stored code, the default of 1 picks mode 5.
            if (isUpdateType) {
                activity.loadingState.postValue(false)
                Handler(Looper.getMainLooper()).postDelayed(OldMainActivityTask(activity, 6), 100L)
            } else {
                OldMainActivityTask(activity, 5).run()
            }
        } else {
            activity.lifecycleScope.launch(Dispatchers.Main) {
                ShowErrorToastAction(activity).invoke()
            }
        }
    }
}
