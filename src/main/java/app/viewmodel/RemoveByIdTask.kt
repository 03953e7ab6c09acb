/*
 * Deletes the stored wallpaper with the given id through the repository.
 */
package app.viewmodel

internal class RemoveByIdTask(
    private val viewModel: BrowserViewModel,
    private val id: Int,
) {
    suspend fun execute() {
        viewModel.repository.deleteWallpaper(id)
    }
}
