package app.ui.helper

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.view.View
import app.binding.HistoryActivityBindingBase
import app.binding.SettingsBinding2
import app.menu.WallpaperSelectDialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melvevel.ui.activity.WallpaperActivity
import com.melvevel.ui.activity.showKeyBoard
import com.melvevel.ui.activity.visible

/**
 * One no-argument callback whose [kind] tells what it does with [target]:
 * - 4: the "more" row of the Appearance screen's wallpaper categories opens the wallpaper screen;
 * - 5: the Appearance screen's wallpaper categories start loading: its progress bar shows;
 * - 6: a search engine was picked: the bottom sheet closes;
 * - 7: the History toolbar has slid out: the search panel shows with the keyboard;
 * - 11: the "more" row of the wallpaper dialog closes the dialog and opens the wallpaper screen;
 * - 12: see [tabIndex];
 * - 13: "next" in the default-browser sheet opens the system's default-apps settings;
 * - 14: the speed-dial screen's ad has closed: the screen closes.
 */
class ChoiceCallback(private val target: Any?, private val kind: Int) : () -> Unit {

    override fun invoke() {
        when (kind) {
            4 -> {
                val activity = target as Activity
                activity.startActivity(Intent(activity, WallpaperActivity::class.java))
            }
            5 -> (target as SettingsBinding2).progress.visibility = View.VISIBLE
            6 -> (target as BottomSheetDialog).dismiss()
            7 -> {
                val binding = target as HistoryActivityBindingBase
                binding.viewSearch.visible()
                binding.etSearch.showKeyBoard()
            }
            11 -> {
                val dialog = target as WallpaperSelectDialog
                val activity = dialog.requireActivity()
                dialog.dismiss()
                activity.startActivity(Intent(activity, WallpaperActivity::class.java))
            }
            12 -> tabIndex()
            13 -> {
                val activity = target as Activity
                activity.startActivity(Intent(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS))
            }
            14 -> (target as Activity).finish()
        }
    }

    /** Kind 12: the tab a screen opens on, from its intent's "position" extra (0 when absent). */
    fun tabIndex(): Int = (target as Activity).intent.getIntExtra("position", 0)
}
