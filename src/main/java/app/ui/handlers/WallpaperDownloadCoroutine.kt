/*
 * Coroutine body that downloads a wallpaper with a blocking OkHttp call, saves the stream under
 * the category's image name, and then requests consent.
 */
package app.ui.handlers

import android.app.Dialog
import com.melvevel.model.WallpaperCategory
import com.melvevel.ui.activity.MainActivity
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import okhttp3.Request

class WallpaperDownloadCoroutine(
   private val client: OkHttpClient,
   private val request: Request,
   private val activity: MainActivity,
   private val category: WallpaperCategory,
   private val dialog: Dialog
) : suspend (CoroutineScope) -> Unit {
   override suspend fun invoke(scope: CoroutineScope) {
      try {
         // use closes the response on every path, and a failed status or missing body saves
         // nothing.
         client.newCall(request).execute().use { response ->
         if (response.isSuccessful) {
            val inputStream: InputStream? = response.body?.byteStream()
            if (inputStream != null) {
               MainActivity.saveWallpaper(activity, inputStream, category.image)
               dialog.dismiss()
               activity.requestConsent()
            }
         }
         }
      } catch (e: IOException) {
         e.printStackTrace()
      } finally {
         // Runs on success, on IOException or on any other throw, so the loading dialog is always
         // taken down.
         dialog.dismiss()
      }
   }
}
