package app.viewmodel

import app.data.DefaultSites

/**
 * Forwards the site's own id along with its name and url.
 */
internal suspend fun BrowserViewModel.insertSiteLambda(site: DefaultSites) =
    repository.insertDefaultSite(site.name, site.url, site.id)
