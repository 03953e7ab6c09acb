/*
 * Stores a bookmark record's name, url, parent id and own id.
 */
package app.viewmodel

import app.data.BookmarkSite

internal suspend fun BrowserViewModel.insertSiteRecordLambda(item: BookmarkSite) =
    repository.insertSite(item.name, item.url, item.parentId, item.id)
