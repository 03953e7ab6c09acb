/*
 * Handles taps on the appearance screen, with the action code fixed at construction choosing one
 * path: close the screen, reset theme and wallpaper, switch to light, dark or system-following
 * mode, or open AlbumActivity. Each theme path writes theme_mode in the AppLifeCycle preferences
 * and then calls BaseActivity.applyNightMode and activity.updateThemeColors.
 */
package app.ui.handlers

import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.view.View
import android.widget.Toast
import app.util3.BrowsingPreference
import app.util3.CommonUtils
import app.util3.ReviewManagerProvider
import com.melvevel.AppLifeCycle
import com.melvevel.ui.activity.AlbumActivity
import com.melvevel.ui.activity.AppearanceActivity
import com.melvevel.ui.activity.BaseActivity
import org.greenrobot.eventbus.EventBus
import theme.ThemeUpdateRequest

/**
 * There is one instance per button, and action never changes afterwards; any value outside 0 to 4
 * falls through to the AlbumActivity branch.
 */
class AppearanceClickListener(
    private val activity: AppearanceActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                activity.finish()
            }
            1 -> {
                // Reset writes the default dark and light primary colors and points
                // BrowsingPreference.primaryColor at the light one. It then overwrites the three
                // wallpaper preferences with empty strings.
                activity.analytics?.trackEvent("Button - Reset Theme")
                AppLifeCycle.getInstance().edit().putString("color_primary_dark_theme", "#D68EFF").apply()
                AppLifeCycle.getInstance().edit().putString("color_primary_light_theme", "#8F27C9").apply()

                BrowsingPreference.primaryColor = BrowsingPreference.primaryColorLightTheme
                CommonUtils.putPreferenceValue(
                    AppLifeCycle.getInstance(),
                    "daily_wallpaper_category_name",
                    ""
                )
                CommonUtils.putPreferenceValue(
                    AppLifeCycle.getInstance(),
                    "wallpaper",
                    ""
                )
                CommonUtils.putPreferenceValue(
                    AppLifeCycle.getInstance(),
                    "wallpaper_theme_color",
                    ""
                )

                // theme_mode reads as 1 when unset, so the mode switch and refresh run only when
                // the app is in dark or auto mode. From light mode, only the adapter refresh and
                // the events below follow.
                if (AppLifeCycle.getInstance().getInt("theme_mode", 1) != 1) {
                    AppLifeCycle.getInstance().edit().putInt("theme_mode", 1).apply()
                    BaseActivity.applyNightMode()
                    activity.updateThemeColors()
                }
                
                activity.settingsAdapter?.notifyDataSetChanged()
                // EventBus keeps one sticky event per class, so for subscribers that register
                // later, the theme_update request below replaces this wallpaper_update one.
                // Subscribers already registered receive both, in order.
                EventBus.getDefault().postSticky(
                    ThemeUpdateRequest(
                        null,
                        "wallpaper_update",
                        null
                    )
                )

                EventBus.getDefault().postSticky(
                    ThemeUpdateRequest(
                        "theme_update",
                        null,
                        null
                    )
                )

                Toast.makeText(activity, "Theme reset successfully", Toast.LENGTH_SHORT).show()
            }
            2 -> {
                // Nothing happens when theme_mode is already 1, which is also the unset default.
                // Otherwise the stored light primary color is copied into color_primary before
                // night mode is applied.
                if (AppLifeCycle.getInstance().getInt("theme_mode", 1) != 1) {
                    activity.analytics?.trackEvent("Button - Light Theme")
                    AppLifeCycle.getInstance().edit().putInt("theme_mode", 1).apply()
                    val lightThemePrimaryColor = AppLifeCycle.getInstance()
                        .getString("color_primary_light_theme", "#8F27C9")
                    AppLifeCycle.getInstance().edit().putString("color_primary",
                        lightThemePrimaryColor.toString()
                    )
                        .apply()
                    BaseActivity.applyNightMode()
                    activity.updateThemeColors()
                    val reviewManager = ReviewManagerProvider.createFromContext(activity.context2)
                    val requestInfoTask = reviewManager.requestReviewFlow()
                    // The review prompt launches only if the request task succeeds, using its
                    // result; a failed request is ignored.
                    requestInfoTask.addOnCompleteListener { task -> if (task.isSuccessful) reviewManager.launchReviewFlow(activity, task.result) }
                }
            }
            3 -> {
                // Mirrors the light branch, using theme_mode 2 and the dark color key.
                if (AppLifeCycle.getInstance().getInt("theme_mode", 1) != 2) {
                    activity.analytics?.trackEvent("Button - Dark Theme")
                    AppLifeCycle.getInstance().edit().putInt("theme_mode", 2).apply()
                    val darkThemePrimaryColor = AppLifeCycle.getInstance()
                        .getString("color_primary_dark_theme", "#D68EFF")
                    AppLifeCycle.getInstance().edit().putString("color_primary",
                        darkThemePrimaryColor.toString()
                    )
                        .apply()
                    BaseActivity.applyNightMode()
                    activity.updateThemeColors()
                    val reviewManager = ReviewManagerProvider.createFromContext(activity.context2)
                    val requestInfoTask = reviewManager.requestReviewFlow()
                    requestInfoTask.addOnCompleteListener { task -> if (task.isSuccessful) reviewManager.launchReviewFlow(activity, task.result) }
                }
            }
            4 -> {
                if (AppLifeCycle.getInstance().getInt("theme_mode", 1) != -1) {
                    activity.analytics?.trackEvent("Button - Auto Theme")
                    // Resources.getSystem() gives the system configuration rather than the
                    // activity's, so this reads the device's own night setting. For example, a
                    // device in night mode selects the stored dark color.
                    val isDarkMode = (Resources.getSystem().configuration.uiMode
                            and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
                    // Unlike the light and dark branches, this sets
                    // BrowsingPreference.primaryColor directly, leaves color_primary unchanged and
                    // shows no review prompt.
                    BrowsingPreference.primaryColor = if (isDarkMode)
                        AppLifeCycle.getInstance().getString("color_primary_dark_theme", "#D68EFF")
                    else
                        BrowsingPreference.primaryColorLightTheme
                    AppLifeCycle.getInstance().edit().putInt("theme_mode", -1).apply()
                    BaseActivity.applyNightMode()
                    activity.updateThemeColors()
                }
            }
            else -> {
                // FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing AlbumActivity
                // in the task instead of stacking a new copy.
                activity.startActivity(
                    Intent(
                        activity,
                        AlbumActivity::class.java
                    ).setFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
                    )
                )
            }
        }
    }
}
