/*
 * Turns a finished category request into the list shown by WallpaperSelectDialog. It hides the
 * progress bar, rebuilds the shared cachedWallpapers list and hands that list to callback.
 */
package app.menu

import android.view.View
import com.melvevel.model.WallpaperCategory
import com.melvevel.model.WallpaperResponse
import retrofit2.Response

class LoadWallpaperCategoriesTask(
    private val owner: WallpaperSelectDialog,
    private val response: Response<WallpaperResponse>,
    private val callback: (ArrayList<WallpaperCategory>) -> Unit,
) {
    suspend fun load() {
        owner.dialogBinding.progress.visibility = View.GONE

        // An unsuccessful response or a missing body returns before the cache is touched, so the
        // previous list stays and callback is skipped.
        val categories = response.body()?.takeIf { response.isSuccessful } ?: return
        val cached: MutableList<WallpaperCategory> = WallpaperSelectDialog.cachedWallpapers

        cached.clear()
        // Placeholder entries frame the list, "none" at index 0 and "more" last, so three server
        // categories give five entries.
        cached.add(
            WallpaperCategory(
                name = "none",
                image = "none",
                colors = "none",
                categoryData = ArrayList(),
                orderId = 0,
            )
        )
        cached.addAll(categories.data)
        cached.add(
            WallpaperCategory(
                name = "more",
                image = "more",
                colors = "more",
                categoryData = ArrayList(),
                orderId = 0,
            )
        )

        callback(cached as ArrayList<WallpaperCategory>)
    }
}
