/*
 * Records a recent search: empty names are skipped, an existing name gets its time refreshed to
 * the current milliseconds through tabLoad, and a new name is inserted.
 */
package app.viewmodel

import app.data.RecentSearches

class RecentSearchSave(
    private val request: RecentSearches,
    private val repository: BrowserViewModel
) {
    suspend fun run() {
        if (request.name.isNotEmpty()) {
            val exists = repository.repository.recentExist(request.name)
            if (exists) {
                repository.repository.tabLoad(
                    System.currentTimeMillis(), request.name
                )
            } else {
                repository.repository.insertItem(request)
            }
        }
    }
}
