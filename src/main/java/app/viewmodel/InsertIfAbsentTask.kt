/*
 * Saves a favourite wallpaper unless one with the same image already exists; the image is the only
 * duplicate check.
 */
package app.viewmodel

import app.model.FavWallpaper

internal class InsertIfAbsentTask(
    private val viewModel: BrowserViewModel,
    private val wallpaper: FavWallpaper,
) {
    suspend fun execute() {
        val exists =
            viewModel.repository.wallpaperExists(wallpaper.image)
        if (!exists) {
            viewModel.repository.insertWallpaper(wallpaper)
        }
    }
}
