/*
 * Loads a page for a URL and title through the view model's repository.
 */
package app.viewmodel

internal suspend fun BookmarkViewModel.loadPage(
    url: String,
    title: String
) = repository.loadPage(url, title)
