package app.ui.handlers

import android.app.Dialog
import com.melvevel.model.WallpaperCategory
import com.melvevel.ui.activity.OldMainActivity
import java.io.IOException
import java.io.InputStream
import okhttp3.OkHttpClient
import okhttp3.Request

class WallpaperDownloadTask(
    val client: OkHttpClient,
    val request: Request,
    val activity: OldMainActivity,
    val category: WallpaperCategory,
    val dialog: Dialog,
) {
    /**
     * execute() blocks, so this must not run on the main thread. Only a successful response with a
     * body saves the image and requests consent. The dialog is dismissed on any outcome.
     */
    suspend fun downloadWallpaper() {
        try {
            client.newCall(request).execute().use { response ->
                if (response.isSuccessful) {
                    val inputStream : InputStream? = response.body?.byteStream()
                    if (inputStream != null) {
                        OldMainActivity.saveWallpaper(activity, inputStream, category.image)
                        dialog.dismiss()
                        activity.requestConsent()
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
