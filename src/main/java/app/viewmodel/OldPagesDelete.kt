/*
 * Deletes offline pages older than the given cutoff through the repository.
 */
package app.viewmodel

class OldPagesDelete(
    private val repository: BrowserViewModel,
    private val cutoff: Long
) {
    suspend fun run() {
        repository.repository.deleteOlderOfflinePages(cutoff)
    }
}
