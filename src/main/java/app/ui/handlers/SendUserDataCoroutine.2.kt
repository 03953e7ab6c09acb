package app.ui.handlers

import android.provider.Settings
import app.network.ApiServiceProvider
import app.util.AppUtils
import app.util3.AdPreference
import com.melvevel.api.ApiService
import com.melvevel.ui.activity.MainActivity
import com.google.common.reflect.i_2

/**
 * Any Exception, including a null ANDROID_ID tripping the !!, is only logged, so it never reaches
 * the caller.
 */
suspend fun sendUserData(
    activity: MainActivity
) {
    try {
        // linkedMapOf keeps insertion order, so fields are sent in the order added.
        val params = linkedMapOf<String, String>()
        params["device_id"] = Settings.Secure.getString(
            activity.contentResolver,
            Settings.Secure.ANDROID_ID
        )!!
        params["packagename"] = activity.packageName
        // Each stored field is read with an empty-string default.
        params["country"] = "${i_2.n().getString("country", "")}"
        params["state"] = "${i_2.n().getString("regionName", "")}"
        params["city"] = "${i_2.n().getString("city", "")}"
        params["isp"] = "${i_2.n().getString("isp", "")}"
        params["org"] = "${i_2.n().getString("org", "")}"
        params["splash_users_by"] = AdPreference.defaultText

        val apiService: ApiService = ApiServiceProvider.getApiService()
        val apiResponse = apiService.getSignIn(params)

        AppUtils.reportTabValue("SplashActivity", "sendUserData: ${apiResponse.isSuccessful}")
    } catch (e: Exception) {
        AppUtils.reportTabValue("SplashActivity", "sendUserData catch: $e")
    }
}
