/*
 * Clears every stored offline page through the view model's repository.
 */
package app.viewmodel

class AllPagesClear(
    private val repository: BrowserViewModel
) {

    suspend fun run() {
        repository.repository.clearAllOfflinePages()
    }
}
