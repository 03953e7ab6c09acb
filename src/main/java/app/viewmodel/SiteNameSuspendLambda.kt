/*
 * Fetches a site's name from the repository, then passes it, possibly null, to the callback on the
 * main dispatcher.
 */
package app.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BookmarkViewModel.siteName(
    siteId: Int,
    result: (String?) -> Unit
) {
    val name = repository.siteName(siteId)
    withContext(Dispatchers.Main) { result(name) }
}
