/*
 * Serves as one dismiss and click listener for several wallpaper dialogs and a privacy setting
 * dialog. The kind value chooses the branch and decides how firstArg and secondArg are cast. Each
 * kind expects a fixed pair of argument types, so a listener built with a mismatched pair throws
 * ClassCastException when it fires. The wallpaper branches store the chosen file path and theme
 * colour through CommonUtils.putPreferenceValue. They then announce the change either with a
 * sticky ThemeUpdateRequest on EventBus or through GeneralHelper.showInterstitialOnClose with a
 * SetWallpaperLambda callback. The last branch refreshes the label for the cookie setting.
 */
package app.ui.handlers

import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import android.widget.Toast

import com.melvevel.R
import com.melvevel.model.WallpaperCategory
import com.melvevel.ui.activity.MainActivity
import com.melvevel.ui.activity.OldMainActivity
import com.melvevel.ui.activity.SetWallpaperActivity
import com.melvevel.ui.settings.activity.PrivacyActivity
import com.google.common.reflect.i_2

import app.binding.SettingsBinding
import app.menu.ChangeWallpaperDialog
import app.util.AppUtils
import app.util2.GeneralHelper
import app.util3.CommonUtils
import theme.ThemeUpdateRequest

import java.io.File

import org.greenrobot.eventbus.EventBus

class DialogDismissListener(
  val kind: Int,
    val firstArg: Any,
    val secondArg: Any
) : DialogInterface.OnDismissListener, View.OnClickListener {
    /**
     * Daily-wallpaper form: the dialog goes in firstArg and the category in secondArg, matching
     * the casts in the kindWallpaperDialog branch.
     */
    constructor(category: WallpaperCategory, dialog: ChangeWallpaperDialog) : this(kindWallpaperDialog, dialog, category)

    /** Cancel-button form: a click only dismisses the dialog. */
    constructor(dialog: Dialog, kind: Int) : this(kind, dialog, Unit)

    /**
     * Dismisses firstArg, so clicks work only when firstArg is a Dialog, as in the cancel-button
     * form.
     */
    override fun onClick(v: View?) {
        (firstArg as Dialog).dismiss()
    }
    /**
     * Values 0 to 4 select the named branches of onDismiss; any other kind goes to the settings
     * branch.
     */
    companion object {
        const val kindMain: Int = 0
        const val kindOldMain: Int = 1
        const val kindSetWallpaper: Int = 2
        const val kindPredefined: Int = 3
        const val kindWallpaperDialog: Int = 4
    }

    override fun onDismiss(dialogInterface: DialogInterface?) {
        when (kind) {
            kindMain -> {
                val activity = firstArg as MainActivity
                val category = secondArg as WallpaperCategory

                // The category's image name is resolved inside the app's Wallpaper subdirectory.
                // If that file is missing, nothing is saved and no event is posted.
                val filePath =
                    File(
                        AppUtils.getFilesSubdir(activity, "Wallpaper").absolutePath,
                        category.image
                    )

                if (filePath.exists()) {
                    val filePathStr = filePath.absolutePath
                    CommonUtils.putPreferenceValue(i_2.n(), "wallpaper", filePathStr)
                    CommonUtils.putPreferenceValue(i_2.n(), "wallpaper_theme_color", category.colors)
                    // The event is posted as sticky, so a subscriber that registers later still
                    // receives the most recent theme update.
                    EventBus.getDefault().postSticky(
                        ThemeUpdateRequest(
                            wallpaperUpdate = "wallpaper_update",
                        )
                    )
                }
                return
            }

            // Runs the same steps as kindMain, for OldMainActivity.
            kindOldMain -> {
                val activity = firstArg as OldMainActivity
                val category = secondArg as WallpaperCategory
                val filePath =
                    File(
                        AppUtils.getFilesSubdir(activity, "Wallpaper").absolutePath,
                        category.image
                    )
                if (filePath.exists()) {
                    val filePathStr = filePath.absolutePath
                    CommonUtils.putPreferenceValue(i_2.n(), "wallpaper", filePathStr)
                    CommonUtils.putPreferenceValue(i_2.n(), "wallpaper_theme_color", category.colors)
                    EventBus.getDefault().postSticky(
                        ThemeUpdateRequest(
                            wallpaperUpdate = "wallpaper_update",
                        )
                    )
                }
                return
            }

            kindSetWallpaper -> {
                val filePath = firstArg as File
                val activity = secondArg as SetWallpaperActivity

                // Picking a specific file writes an empty string over the daily category name.
                // Unlike kindPredefined, this branch does not check that the file exists.
                CommonUtils.putPreferenceValue(i_2.n(), "daily_wallpaper_category_name", "")
                CommonUtils.putPreferenceValue(i_2.n(), "wallpaper", filePath.absolutePath)
                CommonUtils.putPreferenceValue(i_2.n(), "wallpaper_theme_color", activity.wallpaperDirectory)
                GeneralHelper.getInstance().showInterstitialOnClose(activity) { SetWallpaperLambda(activity, 0)() }
                return
            }

            kindPredefined -> {
                val activity = firstArg as SetWallpaperActivity
                val fileName = secondArg as String
                val filePath =
                    File(
                        AppUtils.getFilesSubdir(activity.context2, "Wallpaper").absolutePath,
                        fileName
                    )
                // Only an existing file under the Wallpaper subdirectory of context2 is saved;
                // otherwise the dismissal does nothing.
                if (filePath.exists()) {
                    CommonUtils.putPreferenceValue(i_2.n(), "daily_wallpaper_category_name", "")
                    CommonUtils.putPreferenceValue(i_2.n(), "wallpaper", filePath.absolutePath)
                    CommonUtils.putPreferenceValue(i_2.n(), "wallpaper_theme_color", activity.wallpaperDirectory)
                    GeneralHelper.getInstance().showInterstitialOnClose(activity) { SetWallpaperLambda(activity, 1)() }
                }
                return
            }

            kindWallpaperDialog -> {
                val category = secondArg as WallpaperCategory
                val dialog = firstArg as ChangeWallpaperDialog
                // Stores the category name as the daily category, which the file-setting branches
                // overwrite later, then refreshes through AppUtils and closes the dialog.
                CommonUtils.putPreferenceValue(i_2.n(), "daily_wallpaper_category_name", category.name)
                AppUtils.refreshDailyWallpaper(dialog.requireContext())
                dialog.dismiss()
                Toast.makeText(dialog.context, "Daily wallpaper set successfully", Toast.LENGTH_SHORT).show()
                return
            }

            else -> {
                val binding = firstArg as SettingsBinding
                val activity = secondArg as PrivacyActivity
                // Maps the stored cookies_enabled level to a label and reads 3 when nothing is
                // stored. For example, 2 shows enabled, while 0 or any value above 3 shows
                // disabled, the same as 1.
                binding.value.text = when (i_2.n().getInt("cookies_enabled", 3)) {
                    1 -> activity.getString(R.string.disabled)
                    2 -> activity.getString(R.string.enabled)
                    3 -> activity.getString(R.string.enabled_excluding_third_party)
                    else -> activity.getString(R.string.disabled)
                }
                return
            }
        }
    }
}
