/*
 * Marks the offline page with the given URL as bookmarked through the repository.
 */
package app.viewmodel

class PageSaveByUrl(
    private val repository: BrowserViewModel,
    private val url: String
) {

    suspend fun run() {
        repository.repository.updateOfflineBookmarked(url)
    }
}
