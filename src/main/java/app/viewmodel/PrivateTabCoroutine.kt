/*
 * Reads the private tab from the view model's repository, then hands it, possibly null, to
 * handleResult on the main thread.
 */
package app.viewmodel

import app.data.BrowseTabs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun privateTabCoroutine(
    viewModel: BrowserViewModel,
    handleResult: (tab: BrowseTabs?) -> Unit
) {
    val tab = viewModel.repository.getPrivateTab()
    withContext(Dispatchers.Main) { handleResult(tab) }
}
