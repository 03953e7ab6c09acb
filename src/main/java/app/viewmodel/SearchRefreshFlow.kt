/*
 * Adds a default site only when its URL isn't registered yet, then invokes the callback on the
 * main dispatcher with true if it inserted and false otherwise.
 */
package app.viewmodel

import app.data.DefaultSites
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchRefreshFlow(
    private val repository: BrowserViewModel,
    private val request: DefaultSites,
    private val callback: (Boolean) -> Unit
) {

    suspend fun run() {

        val alreadyExists = repository.repository.isDefaultSite(request.url)

        if (!alreadyExists) {
            repository.repository.insertItem(request)
        }

        // Report on the main thread whether a new entry was inserted
        withContext(Dispatchers.Main) {
            callback(!alreadyExists)
        }

    }
}
