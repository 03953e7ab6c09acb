/*
 * Supplies trending searches from the list shared with HomeViewModel, or else from one network
 * request that fills that list. Results reach onResult on the main thread.
 */
package app.home2

import app.home2.HomeViewModel.Companion.trendingSearches
import app.network.ApiServiceProvider
import com.melvevel.model.TrendingSearch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class TrendingSearchFetcher(
    private val onStart: () -> Unit,
    private val onResult: (List<TrendingSearch>) -> Unit,
) {

    suspend fun fetch() {

        if (trendingSearches.isNotEmpty()) {
            withContext(Dispatchers.Main) {
                onResult(trendingSearches)
            }
            return
        }

        // If onStart or the request throws, fetch returns and onResult is never called.
        val response = try {
            onStart()
            ApiServiceProvider.apiService().getTrendingSearches()
        } catch (e: Exception) {
            return
        }

        try {
            withContext(Dispatchers.Main) {
                // An unsuccessful response or one with no body leaves the list empty and calls
                // nothing. Errors thrown by onResult are swallowed below.
                if (response.body() != null && response.isSuccessful) {
                    trendingSearches = response.body()!!.data
                    onResult(trendingSearches)
                }
            }
        } catch (e: Exception) { }
    }
}
