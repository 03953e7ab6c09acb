/*
 * Removes a default site from storage, matching on its URL alone.
 */
package app.viewmodel

import app.data.DefaultSites

internal class RemoveEntryTask(
    private val viewModel: BrowserViewModel,
    private val site: DefaultSites,
) {
    suspend fun execute() {
        viewModel.repository.deleteDefaultByUrl(site.url)
    }
}
