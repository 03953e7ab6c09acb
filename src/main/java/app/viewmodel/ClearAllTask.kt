/*
 * Clears stored wallpapers by delegating execute to the view model's repository.
 */
package app.viewmodel

internal class ClearAllTask(private val viewModel: BrowserViewModel) {
    suspend fun execute() {
        viewModel.repository.wipeWallpapers()
    }
}
