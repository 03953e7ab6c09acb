package app.wallpaper

import android.app.Dialog
import android.os.CountDownTimer
import app.ui.handlers.DialogDismissListener
import com.melvevel.ui.activity.SetWallpaperActivity
import java.io.File

/**
 * Waits 2000 ms, with ticks every 1000 ms ignored, then dismisses the loading dialog and applies
 * the local image file as the wallpaper, the same way a downloaded file is applied.
 */
class WallpaperApplyTask(
    private val wallpaper: File,
    private val activity: SetWallpaperActivity,
    private val dialog: Dialog
) : CountDownTimer(2000, 1000) {

    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        dialog.dismiss()
        DialogDismissListener(DialogDismissListener.kindSetWallpaper, wallpaper, activity).onDismiss(dialog)
    }
}
