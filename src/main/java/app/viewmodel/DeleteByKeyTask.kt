/*
 * Deletes history by URL, passing the key to the repository unchanged.
 */
package app.viewmodel

internal class DeleteByKeyTask(
    private val viewModel: BrowserViewModel,
    private val key: String,
) {
    suspend fun execute() {
        viewModel.repository.deleteHistoryByUrl(key)
    }
}
