/*
 * Supplies two lists, top sites and search engines, to a callback. They come from the
 * HomeViewModel cache when both are non-empty, and otherwise from one API call. Unlike the other
 * fetch tasks, each failure path still calls the callback on the main dispatcher with whatever is
 * cached, which may be empty.
 */
package app.home2

import com.melvevel.model.TopData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network.ApiServiceProvider

internal class FetchSiteCategoriesTask(
    private val onStart: () -> Unit,
    private val callback: (List<*>, List<*>) -> Unit
) {
    suspend operator fun invoke() {

        if (HomeViewModel.topSites.isNotEmpty() && HomeViewModel.searchEngines.isNotEmpty()) {
            withContext(Dispatchers.Main) {
                callback(HomeViewModel.topSites, HomeViewModel.searchEngines)
            }
            return
        }

        try {
            onStart()
            val response = ApiServiceProvider.apiService().getSiteCategory()

            withContext(Dispatchers.Main) {
                if (response.body() == null || !response.isSuccessful) {
                    callback(HomeViewModel.topSites, HomeViewModel.searchEngines)
                    return@withContext
                }

                response.body()!!.data.apply {
                    val topSitesList = sitecategory
                    // The entries are copied into a new ArrayList, so removeIf filters only the
                    // local copy. Entries with a false status are dropped; for example, three
                    // entries with one false leave two.
                    val searchEnginesList = ArrayList(topdata as List<TopData>)
                    searchEnginesList.removeIf(TopDataFilter)

                    HomeViewModel.topSites = topSitesList
                    HomeViewModel.searchEngines = searchEnginesList
                    callback(
                        topSitesList, searchEnginesList
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            withContext(Dispatchers.Main) {
                callback(HomeViewModel.topSites, HomeViewModel.searchEngines)
            }
        }
    }
}
