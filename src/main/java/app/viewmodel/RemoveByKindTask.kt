/*
 * Deletes stored wallpapers whose type matches the given integer, via the repository.
 */
package app.viewmodel

internal class RemoveByKindTask(
    private val viewModel: BrowserViewModel,
    private val wallpaperType: Int,
) {
    suspend fun execute() {
        viewModel.repository.deleteWallpaperByType(wallpaperType)
    }
}
