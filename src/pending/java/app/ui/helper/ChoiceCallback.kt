package app.ui.helper

import android.content.Intent
import android.provider.Settings
import android.view.View
import app.binding.HistoryActivityBindingBase
import app.binding.SettingsBinding2
import app.menu.WallpaperSelectDialog
import app.util.AppUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melvevel.ui.activity.AppearanceActivity
import com.melvevel.ui.activity.WallpaperActivity
import com.melvevel.ui.settings.activity.BrowserSettingActivity
import com.melvevel.ui.speedDial.activity.AddSiteActivity

/**
 * Shared no-argument callback; [kind] selects the action run on [target]:
 * 4 and 11 open the wallpaper screen ("more" row of the appearance list / the wallpaper sheet),
 * 5 shows the loading view while categories load, 6 closes the search-engine sheet, 7 swaps the
 * history toolbar for the search field, 13 opens the system default-apps settings, 14 closes the
 * add-site screen once the helper action has run.
 */
class ChoiceCallback(private val target: Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            4 -> {
                val activity = target as AppearanceActivity
                activity.startActivity(Intent(activity, WallpaperActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
            }
            5 -> {
                // Called on the IO thread before the request, so the view change is posted.
                val loadingView = (target as SettingsBinding2).loadingView
                loadingView.post { loadingView.visibility = View.VISIBLE }
            }
            6 -> (target as BottomSheetDialog).dismiss()
            7 -> {
                // Runs once the toolbar has animated out.
                val binding = target as HistoryActivityBindingBase
                with(AppUtils) {
                    binding.viewSearch.animateViewIn()
                    binding.etSearch.requestFocus()
                    binding.etSearch.setKeyboardVisible(false)
                }
            }
            11 -> {
                val dialog = target as WallpaperSelectDialog
                val activity = dialog.requireActivity()
                dialog.dismiss()
                activity.startActivity(Intent(activity, WallpaperActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
            }
            13 -> {
                val activity = target as BrowserSettingActivity
                try {
                    activity.startActivity(Intent(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS))
                } catch (e: Exception) {
                    activity.startActivity(Intent(Settings.ACTION_SETTINGS))
                }
            }
            else -> (target as AddSiteActivity).finish()
        }
    }
}
