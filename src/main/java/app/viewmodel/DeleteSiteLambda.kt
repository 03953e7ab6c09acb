/*
 * Deletes the repository item with the given id, suspending until done.
 */
package app.viewmodel

internal suspend fun BrowserViewModel.deleteSiteLambda(id: Long) = repository.deleteItem(id)
