/*
 * Fetches a wallpaper image with a blocking OkHttp call and streams the body to
 * SetWallpaperActivity.saveWallpaper together with the wallpaper's image value. Network failures
 * are printed and otherwise ignored.
 */
package app.menu

import com.melvevel.model.Wallpaper
import com.melvevel.ui.activity.SetWallpaperActivity
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request

class DownloadWallpaperTask(
    private val client: OkHttpClient,
    private val request: Request,
    private val saver: SetWallpaperActivity,
    private val wallpaper: Wallpaper,
) {
    suspend fun download() {
        try {
            // use closes the response, and with it the body stream, once saving returns.
            client.newCall(request).execute().use { response ->

            if (response.isSuccessful) {
                val inputStream = response.body?.byteStream()
                inputStream?.let {
                    saver.saveWallpaper(it, wallpaper.image)
                }
            }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
