/*
 * Passes the cached trending searches to the callback on the calling thread.
 */
package app.home2

internal class NotifyCachedListTask(
    private val callback: (List<*>) -> Unit
) {
    suspend operator fun invoke() {
        HomeViewModel.trendingSearches.also(callback)
    }
}
