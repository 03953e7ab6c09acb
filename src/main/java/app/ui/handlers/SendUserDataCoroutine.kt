/*
 * Sends the same sign-in payload in two forms: a class wrapping an OldMainActivity and a top-level
 * function taking a MainActivity. Both read the device's ANDROID_ID, the package name and five
 * location fields from i_2.n(), each defaulting to an empty string, plus AdPreference.defaultText.
 * They post these through ApiServiceProvider's getSignIn and log only whether the response
 * succeeded, under the tag SplashActivity. Any Exception is caught and logged instead of being
 * thrown, including the NullPointerException from !! when ANDROID_ID is null.
 */
package app.ui.handlers

import android.provider.Settings
import app.network.ApiServiceProvider
import app.util.AppUtils
import app.util3.AdPreference
import com.melvevel.api.ApiService
import com.melvevel.ui.activity.MainActivity
import com.melvevel.ui.activity.OldMainActivity
import com.google.common.reflect.i_2

class SendUserDataCoroutine(private val activity: OldMainActivity) {
    suspend fun run() {
        try {
            // Collects device and stored location details and posts them to the sign-in endpoint
            val deviceId = Settings.Secure.getString(
                activity.contentResolver,
                Settings.Secure.ANDROID_ID
            )!!
            val mutableMapOf = mutableMapOf<String, String>(
                "device_id" to deviceId,
                "packagename" to activity.packageName,
                "country" to i_2.n().getString("country", "").toString(),
                "state"   to i_2.n().getString("regionName", "").toString(),
                "city"    to i_2.n().getString("city", "").toString(),
                "isp"     to i_2.n().getString("isp", "").toString(),
                "org"     to i_2.n().getString("org", "").toString(),
                "splash_users_by" to AdPreference.defaultText
            )
            // Only isSuccessful is logged; the response body is never read.
            AppUtils.reportTabValue("SplashActivity", "sendUserData: ${ApiServiceProvider.apiService().getSignIn(mutableMapOf).isSuccessful}")
        } catch (e: Exception) {
            AppUtils.reportTabValue("SplashActivity", "sendUserData catch: $e")
        }
    }
}

suspend fun sendUserData(
    activity: MainActivity
) {
    try {
        // linkedMapOf keeps insertion order, so the fields go out in the same order as in the
        // class version above.
        val params = linkedMapOf<String, String>()
        params["device_id"] = Settings.Secure.getString(
            activity.contentResolver,
            Settings.Secure.ANDROID_ID
        )!!
        params["packagename"] = activity.packageName
        params["country"] = "${i_2.n().getString("country", "")}"
        params["state"] = "${i_2.n().getString("regionName", "")}"
        params["city"] = "${i_2.n().getString("city", "")}"
        params["isp"] = "${i_2.n().getString("isp", "")}"
        params["org"] = "${i_2.n().getString("org", "")}"
        params["splash_users_by"] = AdPreference.defaultText

        val apiService: ApiService = ApiServiceProvider.apiService()
        val apiResponse = apiService.getSignIn(params)

        // An unsuccessful response is logged as false and does not throw, so the catch block sees
        // only exceptions from the call itself or from building the parameters.
        AppUtils.reportTabValue("SplashActivity", "sendUserData: ${apiResponse.isSuccessful}")
    } catch (e: Exception) {
        AppUtils.reportTabValue("SplashActivity", "sendUserData catch: $e")
    }
}
