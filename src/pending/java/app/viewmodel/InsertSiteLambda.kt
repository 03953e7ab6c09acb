package app.viewmodel

import app.data.DefaultSites

/**
 * Forwards the site's own id along with its name and url.
 */
internal suspend fun BrowserViewModel.insertSiteLambda(site: DefaultSites) =
    repository.insertDefaultSite(site.name, site.url, site.id)

/** The form WebViewCallback launches: stores the site's new name and url under its id. */
class InsertSiteLambda(
    private val viewModel: BrowserViewModel,
    private val site: DefaultSites,
) : suspend kotlinx.coroutines.CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        viewModel.insertSiteLambda(site)
    }
}
