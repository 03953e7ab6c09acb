/*
 * Sets the tab's title; the repository call takes the title first, then tabId.
 */
package app.viewmodel

internal suspend fun BrowserViewModel.updateTabLambda(tabId: Int, title: String) = repository.updateTab(title, tabId)
