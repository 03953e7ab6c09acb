package app.ui.handlers

import android.app.Dialog
import com.melvevel.ui.activity.SetWallpaperActivity
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request

class WallpaperDownloadAction(
    private val client: OkHttpClient,
    private val request: Request,
    private val activity: SetWallpaperActivity,
    private val fileName: String,
    private val dialog: Dialog
) {
    suspend operator fun invoke() {
        try {
            // execute() blocks, so this must run off the main thread. The timer launches it on
            // Dispatchers.IO.
            client.newCall(request).execute().use { response ->
                if (response.isSuccessful) {
                    val inputStream = response.body?.byteStream()
                    // The dialog is dismissed once the download ends, whether or not the wallpaper
                    // was saved. Only IOException is caught here.
                    if (inputStream != null) {
                        activity.saveWallpaper(inputStream, fileName)
                    }
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            dialog.dismiss()
        }
    }
}
