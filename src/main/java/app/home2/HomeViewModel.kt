/*
 * Loads home-screen lists for the UI and keeps each one in companion-object fields that every
 * HomeViewModel instance shares. Each public load starts a coroutine in viewModelScope on the IO
 * dispatcher, so the work stops when the ViewModel is cleared. Wallpaper categories are looked up
 * in the memory list, then in the Room row count, then on the network. A network result replaces
 * both the Room rows and the memory list before the callback runs on the main thread. The other
 * loads hand their callbacks to task objects that run inside that IO coroutine.
 */
package app.home2

import android.widget.ImageView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.ApiServiceProvider
import app.ui.helper.ChoiceCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.melvevel.AppLifeCycle
import com.melvevel.model.GamesData
import com.melvevel.model.SearchEngine
import com.melvevel.model.SiteCategory
import com.melvevel.model.TopData
import com.melvevel.model.TrendingSearch
import com.melvevel.model.WallpaperCategory
import com.melvevel.model.WallpaperResponse
import com.google.common.reflect.i_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.room.withTransaction

class HomeViewModel : ViewModel() {

    /**
     * Obtained once, when the ViewModel is created; its database field supplies the transactions
     * used below.
     */
    val repository: AppDao = AppLifeCycle.apiDatabase.getDao()


    // --- Load Wallpaper Categories (IO -> Main) ---
    fun loadWallpaperCategories(
        onStart: ChoiceCallback,
        responseList: (data: List<WallpaperCategory>) -> Unit,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // 1. Use the list already held in memory
            if (wallpapers.isNotEmpty()) {
                withContext(Dispatchers.Main) {
                    responseList(wallpapers)
                }
                return@launch
            }
            // 2. Count the rows stored in Room
            val wallpaperData = repository.getWallpaperDataCount()
            // A count of zero sends the request to the server; any positive count is served from
            // Room with no request.
            if (wallpaperData == 0) {
                // If the request fails or throws, responseList is called with the list held in
                // memory.
                try {
                    // onStart runs on the IO thread before the request; if it throws, the catch
                    // below still delivers the memory list.
                    onStart()
                    val response = ApiServiceProvider.apiService().getWallpaper()
                    withContext(Dispatchers.Main) {
                        if (response.body() != null && response.isSuccessful) {
                            val responseBody: WallpaperResponse = response.body()!!
                            // Delete and insert share one transaction, so a failed insert rolls
                            // back the delete and the old rows stay; the exception then reaches
                            // the catch below.
                            repository.database.withTransaction {
                                repository.deleteWallpaperData()
                                repository.insertWallpaperData(responseBody.data)
                            }
                            wallpapers = responseBody.data
                        }
                        // Runs whether or not the response succeeded. On failure it passes the
                        // list memory already held, normally empty because step 1 found none.
                        responseList(wallpapers)
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        responseList(wallpapers)
                    }
                }
            } else {
                // 3. Data found in Room, publish it on the main thread
                val listFromRoom = repository.getAllWallpaperData()
                withContext(Dispatchers.Main) {
                    wallpapers = listFromRoom
                    responseList(wallpapers)
                }
            }
        }
    }

    companion object {
        /**
         * Read and written by the loaders here, and trendingSearches also by
         * TrendingSearchFetcher. An empty list is treated as not loaded yet.
         */
        var wallpapers: List<WallpaperCategory> = ArrayList()
        var siteCategories: List<SearchEngine> = ArrayList()
        var topSites: List<SiteCategory> = ArrayList()
        var searchEngines: List<TopData> = ArrayList()
        var trendingSearches: List<TrendingSearch> = ArrayList()
        var wallpaperCategories: List<GamesData> = ArrayList()

        /**
         * Loads the value stored under the key default_search_engine_icon; if that key has no
         * value, it falls back to the icon_URL value joined to a fixed file name.
         * DiskCacheStrategy.ALL keeps both the original and the resized image on disk.
         */
        fun loadSearchEngineIcon(view: ImageView, site: String) {
            Glide.with(view.context)
                .load(
                    i_2.n().getString(
                        "default_search_engine_icon",
                        i_2.n().getString("icon_URL", "").toString() + "icon-1720591925560-236918813.png"
                    ).toString()
                )
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(view)
        }
    }

    fun loadTrendingSearches(
        onStart: () -> Unit,
        responseList: (data: List<SearchEngine>) -> Unit,
    ) {
        // The cast is unchecked because of type erasure: a list of another element type passes
        // here and fails only when an element is read as SearchEngine.
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch(Dispatchers.IO) { FetchSearchEnginesTask(this@HomeViewModel, onStart) { responseList(it as List<SearchEngine>) }.invoke() }
    }


    // --- Load Wallpapers (All on IO) ---
    fun loadWallpapers(responseList: (data: List<*>, Any?) -> Unit, onStart: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) { FetchSiteCategoriesTask(onStart, responseList).invoke() }
    }

    /** The search engines: from memory, else the server (stored in search_engine). */
    fun loadSearchEngines(onStart: () -> Unit, responseList: (List<*>) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) { FetchSearchEnginesTask(this@HomeViewModel, onStart, responseList).invoke() }
    }

    /** The games list: from memory, else the server. */
    fun fetchGamesIfEmpty(responseList: (List<*>) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) { FetchGamesIfEmptyTask(responseList).invoke() }
    }

    /** The trending searches: from memory, else the server. */
    fun cachedTrendingSearches(responseList: (List<*>) -> Unit) {
        // Passes a no-op onStart, so callers get no signal before a network request.
        viewModelScope.launch(Dispatchers.IO) { TrendingSearchFetcher({}, responseList).fetch() }
    }

    fun loadSearchEngineIcon(view: ImageView, site: String) = Companion.loadSearchEngineIcon(view, site)

}
