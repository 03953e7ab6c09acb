package app.ui.handlers

import android.provider.Settings
import app.api.ApiServiceProvider
import app.util.AppUtils
import app.util3.AdPreference
import com.melvevel.ui.activity.OldMainActivity
import com.google.common.reflect.i_2

class SendUserDataCoroutine(private val activity: OldMainActivity) {
    suspend fun run() {
        // Any exception, including a null ANDROID_ID from the !! or a failed request, is caught
        // and only logged, so callers never see a failure.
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
            // The logged result is the response's isSuccessful flag, not its body.
            AppUtils.reportTabValue("SplashActivity", "sendUserData: ${ApiServiceProvider.getService().getSignIn(mutableMapOf).isSuccessful}")
        } catch (e: Exception) {
            AppUtils.reportTabValue("SplashActivity", "sendUserData catch: $e")
        }
    }
}
