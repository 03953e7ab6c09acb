/*
 * Clears the page with the given id through the view model's repository.
 */
package app.viewmodel

internal suspend fun BookmarkViewModel.clearPage(id: Long) =
    repository.clearPage(id)
