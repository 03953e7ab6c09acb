/*
 * Gathers MainActivity's inset, initialization, splash-screen and network-response callbacks in
 * one object. Every kind gives the same inset handling. The splash stays up while networkState
 * holds true, and on exit the binding is initialized before the splash view fades. A successful
 * country-data response is stored field by field through i_2.n(), then triggers sendUserData on
 * the IO dispatcher.
 */
package app.ui.handlers

import android.view.View
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreenViewProvider
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ads.callback.AppearanceListener
import insets.InsetsInfo
import insets.InsetsListener
import com.android.volley.Response
import app.util.AppUtils
import com.melvevel.ui.activity.MainActivity
import com.google.common.reflect.i_2
import org.json.JSONException
import org.json.JSONObject

class SplashScreenCallbacks(
        private val activity: MainActivity,
        private val kind: Int
) :
        InsetsListener,
        AppearanceListener,
        SplashScreen.KeepOnScreenCondition,
        SplashScreen.OnExitAnimationListener,
        Response.Listener<String> {
  override fun onInsetsChanged(insetsInfo: InsetsInfo?) {
    when (kind) {
      0 -> {
        // A null InsetsInfo leaves the bars unchanged.
        insetsInfo?.let { insets ->
          val isLightColor: Boolean = AppUtils.isLightColor(insets.color())
          val controller =
                  WindowInsetsControllerCompat(activity.window, activity.window.decorView)
          // A light inset color turns on light appearance, which gives the status and navigation
          // bars dark icons that stay readable on it.
          controller.isAppearanceLightStatusBars = isLightColor
          controller.isAppearanceLightNavigationBars = isLightColor
        }
      }
      else -> {
        insetsInfo?.let { insets ->
          val isLightColor: Boolean = AppUtils.isLightColor(insets.color())
          val controller =
                  WindowInsetsControllerCompat(activity.window, activity.window.decorView)
          controller.isAppearanceLightStatusBars = isLightColor
          controller.isAppearanceLightNavigationBars = isLightColor
        }
      }
    }
  }

  override fun onInitComplete() {
    activity.runOnUiThread(MainActivityTask(activity, 0))
  }

  override fun onSplashScreenExit(splashScreenVM: SplashScreenViewProvider) {
    activity.initBinding()
    val view: View = splashScreenVM.view
    // The splash view fades to alpha 0 over 500 ms and is removed only in the end action, after
    // the fade finishes.
    view.animate().alpha(0f).setDuration(500L).withEndAction { splashScreenVM.remove() }.start()
  }

  override fun shouldKeepOnScreen(): Boolean {
    // Checked by the splash screen while it is shown, and true keeps it up; a null value throws
    // from !! and a non-Boolean value fails the cast.
    return activity.networkState.value!! as Boolean
  }

  override fun onResponse(response: String?) {
    try {
      val json = JSONObject(response)
      AppUtils.reportTabValue("SplashActivity", "getCountryDataApi try: ${json}")
      if (json.getString("status") == "success") {
        // Each getString throws JSONException for a missing key, so fields saved before it stay
        // stored, later ones are not, and sendUserData is skipped; for example, a success response
        // lacking city keeps only country and regionName.
        val country: String = json.getString("country")
        i_2.n().edit().putString("country", country).apply()
        val regionName: String? = json.getString("regionName")
        i_2.n().edit().putString("regionName", regionName).apply()
        val city: String? = json.getString("city")
        i_2.n().edit().putString("city", city).apply()
        val isp: String? = json.getString("isp")
        i_2.n().edit().putString("isp", isp).apply()
        val org: String? = json.getString("org")
        i_2.n().edit().putString("org", org).apply()
        activity.lifecycleScope.launch(Dispatchers.IO) { sendUserData(activity) }
      }
    } catch (e: JSONException) {
      AppUtils.reportTabValue("SplashActivity", "getCountryDataApi catch: ${e}")
    }
  }
}
