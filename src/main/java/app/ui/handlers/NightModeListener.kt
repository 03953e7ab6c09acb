/*
 * Reacts to the night-mode switch on the appearance screen by changing system brightness settings,
 * which needs the write-settings permission. Without it, the switch is forced back off and the
 * user is sent to the system screen that grants it. With it, the choice is stored under night_mode
 * and the brightness mode is switched.
 */
package app.ui.handlers

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.CompoundButton
import com.melvevel.AppLifeCycle
import com.melvevel.ui.activity.AppearanceActivity
import com.google.common.reflect.i_2
import app.binding.SettingsBinding2
import app.util3.CommonUtils

class NightModeListener(
    val activity: AppearanceActivity,
    val settingsBinding: SettingsBinding2,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(
        v: CompoundButton,
        isChecked: Boolean,
    ) {
        AppearanceActivity.DEFAULT_INT
        // The event is tracked before the permission check, so rejected toggles are counted too.
        activity.analytics?.trackEvent("Switch - Night Mode")
        if (!Settings.System.canWrite(activity.context2)) {
            // The listener is detached while the switch is reset so that setChecked(false) does
            // not call this handler again, then it is reattached.
            settingsBinding.switchNight.setOnCheckedChangeListener(null)
            settingsBinding.switchNight.setChecked(false)
            settingsBinding.switchNight.setOnCheckedChangeListener(this)
            val intent = Intent("android.settings.action.MANAGE_WRITE_SETTINGS")
            intent.setData(Uri.parse("package:" + activity.packageName))
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            activity.startActivityForResult(intent, 1001)
        } else {
            AppLifeCycle.instance
            CommonUtils.putPreferenceValue(i_2.n(), "night_mode", isChecked)
            if (isChecked) {
                // putInt returns whether the write succeeded, and the level of 10 is written only
                // after manual mode was stored.
                val isAutoBrightness =
                    Settings.System.putInt(activity.contentResolver, "screen_brightness_mode", Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL)
                if (isAutoBrightness) {
                    Settings.System.putInt(activity.contentResolver,
                        "screen_brightness",
                        10)
                }
            } else {
                // Turning night mode off only restores automatic mode and leaves the stored
                // brightness level as it was.
                Settings.System.putInt(activity.contentResolver,
                    "screen_brightness_mode",
                    Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC)
            }
        }
    }
}
