/*
 * Handles a switch toggle in one of two ways chosen by mode. Any nonzero mode forwards the change
 * to ChipCheckedRelay.a with the target as a Chip. Mode 0 treats the target as the wallpaper
 * screen and logs the toggle. On switch-off it also clears the stored daily wallpaper settings and
 * broadcasts a theme update.
 */
package app.ui.handlers

import android.view.KeyEvent
import android.widget.CompoundButton
import app.util3.CommonUtils as PrefsUtil
import com.melvevel.ui.activity.BaseActivity
import com.melvevel.ui.activity.WallpaperActivity
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipCheckedRelay
import com.google.common.reflect.i_2
import org.greenrobot.eventbus.EventBus
import theme.ThemeUpdateRequest

class WallpaperSwitchListener(private val target: KeyEvent.Callback, private val mode: Int) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when {
            // The target must be a Chip here and a WallpaperActivity below; any other type throws
            // ClassCastException.
            mode != 0 -> {
                ChipCheckedRelay.a(target as Chip, buttonView, isChecked)
            }
            else -> {
                val activity: BaseActivity<*> = target as WallpaperActivity
                activity.analytics?.trackEvent("Switch - Change Wallpaper Daily")
                // Turning the switch on only logs the event, while turning it off empties three
                // preference keys.
                if (!isChecked) {
                    PrefsUtil.putPreferenceValue(
                        i_2.n(),
                        "daily_wallpaper_category_name",
                        ""
                    )
                    PrefsUtil.putPreferenceValue(
                        i_2.n(), "wallpaper", ""
                    )
                    PrefsUtil.putPreferenceValue(
                        i_2.n(), "wallpaper_theme_color", ""
                    )
                    // Posted sticky, so a subscriber that registers later still receives this
                    // latest request, which has a null themePath and the wallpaper_update action.
                    EventBus.getDefault().postSticky(
                        ThemeUpdateRequest(
                            themePath = null,
                            action = "wallpaper_update"
                        )
                    )
                }
            }
        }
    }
}
