/*
 * Inserts an offline page only if its URL isn't stored yet; the callback gets true after
 * inserting, false when the URL already existed.
 */
package app.viewmodel

import app.data.OfflinePage

class OfflinePageCheck(
    private val repository: BrowserViewModel,
    private val request: OfflinePage,
    private val callback: (Boolean) -> Unit
) {

    suspend fun run() {

        val offlineExists = repository.repository.pageExists(request.url)

        if (offlineExists) {
            callback(false)
        } else {
            repository.repository.insertItem(request)
            callback(true)
        }

    }
}
