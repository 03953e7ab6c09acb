/*
 * Hands the site categories to a callback, either from the HomeViewModel cache or by fetching them
 * from the API. A fetched list replaces the stored rows in one database transaction, then is
 * cached and passed on, all on the main dispatcher. onStart runs only when a fetch begins.
 */
package app.home2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.room.withTransaction
import app.network.ApiServiceProvider
import androidx.room.CoroutinesRoom as DatabaseCalls

internal class FetchSearchEnginesTask(
    private val store: HomeViewModel,
    private val onStart: () -> Unit,
    private val callback: (List<*>) -> Unit
) {
    suspend operator fun invoke() {

        if (HomeViewModel.siteCategories.isNotEmpty()) {
            withContext(Dispatchers.Main) {
                callback(HomeViewModel.siteCategories)
            }
            return
        }

        try {
            onStart()
            val response = ApiServiceProvider.apiService().getSearchEngine()

            withContext(Dispatchers.Main) {
                if (response.body() == null || !response.isSuccessful) {
                    return@withContext
                }


                val data = response.body()!!.data
                // The delete and the insert share one transaction, so the table holds either the
                // old rows or the new list, never a mix.
                store.repository.database.withTransaction {
                    DatabaseCalls.execute(store.repository.database, true, DeleteAllCallable(store.repository, 0))
                    DatabaseCalls.execute(store.repository.database, true, InsertListCallable(store.repository, data, 0))
                }
                HomeViewModel.siteCategories = data
                callback(data)
            }

        } catch (e: Exception) {
            // Failures are silently ignored here.
        }
    }
}
