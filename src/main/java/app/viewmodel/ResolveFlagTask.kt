package app.viewmodel

import app.data.DefaultSites
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ResolveFlagTask(
    private val viewModel: BrowserViewModel,
    private val site: DefaultSites,
    private val callback: (Boolean) -> Unit,
) {
    suspend fun execute() {
        // Adds the site when it is missing, otherwise removes it; reports whether it is saved afterwards.
        val outcome =
            if (!viewModel.repository.isDefaultSiteSaved(site.url)) {
                viewModel.repository.insertDefaultSite(site)
                true
            } else {
                viewModel.repository.deleteDefaultByUrl(site.url)
                false
            }
        // The callback runs on the main dispatcher so it can update UI. The repository calls above
        // stay on the caller's dispatcher.
        withContext(Dispatchers.Main) {
            callback(outcome)
        }
    }
}
