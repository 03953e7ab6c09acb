/*
 * Loads the current tabs matching isPrivate, then hands the list to onResult on the main
 * dispatcher.
 */
package app.viewmodel

import app.data.BrowseTabs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BrowserViewModel.loadPrivateTabsLambda(isPrivate: Boolean, onResult: (List<BrowseTabs>) -> Unit) {
    val tabsList = repository.getCurrentTabs(isPrivate)
    withContext(Dispatchers.Main) { onResult(tabsList) }
}
