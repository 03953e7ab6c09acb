/*
 * Deletes the offline page stored under the given URL through the repository.
 */
package app.viewmodel

class PageDeleteByUrl(
    private val repository: BrowserViewModel,
    private val url: String
) {
    suspend fun run() {
        repository.repository.deleteOfflineByUrl(url)
    }
}
