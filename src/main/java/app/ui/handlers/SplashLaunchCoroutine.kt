/*
 * Reacts to the splash request's response by first logging whether it succeeded. A successful
 * response with a body saves the ad config it holds and attaches a listener to a new
 * install-referrer connection, and what follows then depends on the stored app_versionCode. A
 * failed or empty response instead launches an error toast on the main dispatcher.
 */
package app.ui.handlers

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.lifecycleScope
import app.popup.InstallReferrerConnection
import app.util.AppUtils
import app.util3.AdPreference
import com.melvevel.ui.activity.MainActivity
import com.google.common.reflect.i_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Response

class SplashLaunchCoroutine(private val response: Response<ResponseBody>, private val activity: MainActivity) {
    fun run(): Any {
        AppUtils.reportTabValue("SPLASH", "launch: " + response.isSuccessful)

        val responseBody: ResponseBody? = response.body()

        // The result is the Boolean from postDelayed, Unit from the loadAds path, or the Job from
        // the toast launch.
        val returnValue: Any
        if (responseBody != null && response.isSuccessful) {
            // ResponseBody.string() reads the whole body and closes it, so the body can be read
            // only once.
            AdPreference.parseAndSaveAdConfig(responseBody.string())

            val context: Context = activity
            val referrerConnection = InstallReferrerConnection(context)
            referrerConnection.referrerCallback = InstallReferrerListener(referrerConnection, activity, 0)

            // Example: a stored app_versionCode of 29 posts false to networkState and runs
            // MainActivityTask 100 ms later. A value of 28 or less, or the default 1 when unset,
            // calls loadAds at once.
            if (28 < i_2.n().getInt("app_versionCode", 1)) {
                activity.networkState.postValue(false)
                returnValue = Handler(Looper.getMainLooper()).postDelayed(
                    MainActivityTask(
                        activity,
                        6
                    ), 100L
                )
            } else {
                activity.loadAds()
                return Unit
            }
        } else {
            returnValue = activity.lifecycleScope
                .launch(Dispatchers.Main) { ErrorToastCoroutine(activity).run() }
        }

        return returnValue
    }
}
