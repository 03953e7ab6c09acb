package app.viewmodel

import app.data.DefaultSites

/**
 * Forwards the site's own id along with its name and url.
 */
internal suspend fun BrowserViewModel.insertSiteLambda(site: DefaultSites) =
    repository.insertDefaultSite(site.name, site.url, site.id)

/** The form WebViewCallback launches: the block that stores the site's new name and url under its id. */
@Suppress("FunctionName")
fun InsertSiteLambda(viewModel: BrowserViewModel, site: DefaultSites): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { viewModel.insertSiteLambda(site) }
