/*
 * Records a top-site visit only when the most_visited preference is on (it defaults to true) and
 * the domain is non-empty; a known domain gets its timestamp updated, otherwise the site is
 * inserted.
 */
package app.viewmodel

import app.data.TopSite
import com.melvevel.AppLifeCycle
import com.google.common.reflect.PreferenceHelper

internal class UpdateMostVisitedTask(
    private val viewModel: BrowserViewModel,
    private val address: TopSite,
) {
    suspend fun execute() {
        val shortcut = AppLifeCycle.instance
        if (!PreferenceHelper.n().getBoolean("most_visited", true)) return
        if (!(address.domain.length > 0)) return

        if (viewModel.repository.topSiteExists(address.domain)) {
            viewModel.repository.updateTopSiteTimestamp(address.domain)
        } else {
            viewModel.repository.insertTopSite(address)
        }
    }
}
