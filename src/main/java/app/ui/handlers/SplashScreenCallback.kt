/*
 * Serves the splash activity as four callbacks. It keeps the splash screen up while the activity's
 * loading state is true and matches the status and navigation bar icons to the reported inset
 * color. It also stores location fields from a JSON network response and, once initialisation
 * completes, runs a task on the UI thread. All work goes through the OldMainActivity passed in.
 */
package app.ui.handlers

import androidx.core.splashscreen.SplashScreen
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ads.callback.AppearanceListener
import com.android.volley.Response
import insets.InsetsInfo
import insets.InsetsListener
import app.util.AppUtils
import com.melvevel.ui.activity.OldMainActivity
import com.google.common.reflect.i_2
import org.json.JSONException
import org.json.JSONObject

class SplashScreenCallback(
    private val activity:  OldMainActivity,private val mode: Int
) : InsetsListener, Response.Listener<String>, SplashScreen.KeepOnScreenCondition,
    AppearanceListener {

    override fun shouldKeepOnScreen(): Boolean {
        // The LiveData value is read with !!, so this throws if the loading state was never set;
        // true keeps the splash visible.
        return activity.loadingState.value!!
    }

    override fun onInsetsChanged(insets: InsetsInfo?) {
        // A null insets object or a null color leaves both bars unchanged.
        val color = insets?.color() ?: return
        val controller =
            WindowInsetsControllerCompat(activity.window, activity.window.decorView)
        // A light background gets light-appearance bars, meaning dark icons, on both bars so they
        // stay readable.
        val isLightColor = AppUtils.isLightColor(color)
        // Set status bar contents color
        controller.isAppearanceLightStatusBars = isLightColor
        // Set navigation bar contents color
        controller.isAppearanceLightNavigationBars = isLightColor
    }


    override fun onResponse(result: String) {
        try {
            val obj = JSONObject(result)
            AppUtils.reportTabValue("SplashActivity", "getCountryDataApi try: " + obj)
            // Only a "success" status stores anything. getString throws JSONException when a key
            // is absent, so a missing field skips the remaining writes and the launch, while
            // values already written stay stored.
            if (obj.getString("status") == "success") {
                val country = obj.getString("country")
                i_2.n().edit().putString("country", country).apply()
                val regionName = obj.getString("regionName")
                i_2.n().edit().putString("regionName", regionName).apply()
                val city = obj.getString("city")
                i_2.n().edit().putString("city", city).apply()
                val isp = obj.getString("isp")
                i_2.n().edit().putString("isp", isp).apply()
                val org = obj.getString("org")
                i_2.n().edit().putString("org", org).apply()
                // Runs only after all five fields are written, on the IO dispatcher, in the
                // activity's lifecycle scope so it is cancelled with the activity.
                activity.lifecycleScope.launch(Dispatchers.IO) { SendUserDataCoroutine(activity).run() }
            }
        } catch (e: JSONException) {
            AppUtils.reportTabValue(
                "SplashActivity",
                "getCountryDataApi catch: $e"
            )
        }
    }

    override fun onInitComplete() {
        // runOnUiThread runs the task at once if already on the UI thread, otherwise it posts it.
        activity.runOnUiThread(OldMainActivityTask(activity, 1))
    }

}
