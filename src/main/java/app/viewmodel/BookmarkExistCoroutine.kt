/*
 * Stores a bookmark unless its URL is already saved. Folders are inserted with no check and no
 * callback. Pages report false for a duplicate, or true before being inserted.
 */
package app.viewmodel

import app.data.BookmarkSite

suspend fun bookmarkExistCoroutine(
    site: BookmarkSite,
    viewModel: BrowserViewModel,
    callback: (exits: Boolean) -> Unit
) {
    val repository = viewModel.repository

    if (site.isFolder) {
        repository.insertBookmark(site)
        return
    }

    val exists = repository.bookmarkExists(site.url)

    if (exists) {
        callback(false)
    } else {
        callback(true)
        repository.insertBookmark(site)
    }
}
