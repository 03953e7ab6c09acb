/*
 * Checks through the view model's repository whether the activity's current wallpaperPath is a
 * favorite, on whatever dispatcher the caller uses. It then switches to Dispatchers.Main to set
 * the favorite icon in holder.
 */
package app.ui.handlers

import app.binding.ItemCardBinding
import app.viewmodel.BrowserViewModel
import com.melvevel.ui.activity.SetWallpaperActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WallpaperLoadCoroutine(
    private val activity: SetWallpaperActivity,
    private val holder: ItemCardBinding
) {

    suspend operator fun invoke(
        coroutineScope: CoroutineScope
    ) {
        val browserViewModel = activity.viewModel
        val wallpaperPath = activity.wallpaperPath
        val isFavorite = browserViewModel.repository.isFavorite(wallpaperPath)

        // The favorite icon is updated on the main thread
        withContext(Dispatchers.Main) {
            SetFavoriteIconCoroutine(activity, isFavorite, holder).run()
        }
    }
}
