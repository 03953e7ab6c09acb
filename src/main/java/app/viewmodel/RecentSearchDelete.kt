/*
 * Inserts the given BrowseTabs record through the view model's repository when run.
 */
package app.viewmodel

import app.data.BrowseTabs

class RecentSearchDelete(
    private val repository: BrowserViewModel,
    private val request: BrowseTabs
) {

    suspend fun run() {
        repository.repository.insertItem(request)
    }
}
