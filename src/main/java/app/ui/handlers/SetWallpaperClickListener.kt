/*
 * Handles the wallpaper screen's buttons: action 0 closes the activity, and any other value sets
 * the chosen wallpaper. The file is resolved from the activity's path and then handled in one of
 * three ways, depending on whether it exists and whether it is local: applied directly, applied
 * after a timed loading dialog, or downloaded first.
 */
package app.ui.handlers

import android.view.View
import app.util.AppUtils
import app.wallpaper.WallpaperApplyTask
import com.melvevel.ui.activity.SetWallpaperActivity
import java.io.File

class SetWallpaperClickListener(private val activity: SetWallpaperActivity, private val action: Int) :
   View.OnClickListener {
   override fun onClick(view: View?) {
      if (this.action != 0) {
         activity.analytics?.logEvent("Button - Set Wallpaper")
         val wallpaperPath = this.activity.wallpaperPath
         val useLocalImage = this.activity.useLocalImage
         val wallpaper: File
         if (useLocalImage) {
            wallpaper = File(wallpaperPath)
         } else {
            // A non-local path is treated as a name inside the "Wallpaper" files subdirectory: for
            // example, "a.jpg" resolves to that directory plus /a.jpg.
            wallpaper = File(AppUtils.getFilesSubdir(this.activity.context2, "Wallpaper").absolutePath, wallpaperPath)
         }

         if (wallpaper.exists()) {
            if (useLocalImage) {
               val dialog = AppUtils.createLoadingDialog(this.activity.context2)
               dialog.show()
               WallpaperApplyTask(wallpaper, activity, dialog).start()
            } else {
               val dialog = AppUtils.createLoadingDialog(this.activity.context2)
               dialog.show()
               DialogDismissTimer(dialog).start()
               dialog.setOnDismissListener(DialogDismissListener(2, wallpaper, activity))
            }
         } else {
            val dialog = AppUtils.createLoadingDialog(this.activity.context2)
            dialog.show()
            // The dismiss listener is attached before the download timer starts, so it is in place
            // before that timer can run.
            dialog.setOnDismissListener(DialogDismissListener(3, activity, wallpaperPath))
            WallpaperDownloadTimer(wallpaperPath, activity, dialog).start()
         }
      } else {
         this.activity.finish()
      }
   }
}
