/*
 * Hands the game list to a callback. The list comes from the HomeViewModel cache when it has
 * entries; otherwise it is fetched from the API, cached and delivered on the main dispatcher.
 */
package app.home2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network.ApiServiceProvider

internal class FetchGamesIfEmptyTask(
    private val callback: (List<*>) -> Unit
) {
    suspend operator fun invoke() {

        if (HomeViewModel.wallpaperCategories.isNotEmpty()) {
            withContext(Dispatchers.Main) {
                callback(HomeViewModel.wallpaperCategories)
            }
            return
        }

        try {
            val response = ApiServiceProvider.apiService().getGameData()

            withContext(Dispatchers.Main) {
                // A null body or a failed status skips both the cache and the callback, so the
                // next call fetches again.
                if (response.body() == null || !response.isSuccessful) {
                    return@withContext
                }

                response.body()!!.data.also { games ->
                    HomeViewModel.wallpaperCategories = games
                    callback(games)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
