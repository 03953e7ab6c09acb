/*
 * Waits two seconds, then downloads the wallpaper on the IO dispatcher through
 * WallpaperDownloadAction, which saves it and dismisses the dialog.
 */
package app.ui.handlers

import android.app.Dialog
import android.os.CountDownTimer
import com.melvevel.ui.activity.SetWallpaperActivity
import com.google.common.reflect.i_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request

class WallpaperDownloadTimer(
    private val fileName: String,
    private val activity: SetWallpaperActivity,
    private val dialog: Dialog
) : CountDownTimer(2000, 1000) {

    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        val client = OkHttpClient()
        // The file name is appended directly to the stored img_URL prefix, so that prefix must end
        // with any separator the path needs.
        val request = Request.Builder().url(i_2.n().getString("img_URL", "") + fileName).build()
        CoroutineScope(Dispatchers.IO).launch {
            WallpaperDownloadAction(client, request, activity, fileName, dialog).invoke()
        }
    }
}
