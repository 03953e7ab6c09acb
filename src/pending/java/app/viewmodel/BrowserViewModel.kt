package app.viewmodel

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melvevel.AppLifeCycle
import app.data.BrowseTabs
import app.data.DefaultSites
import app.home.adapter.BooleanUnitLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Callback-style methods read on Dispatchers.IO and call back on Main. LiveData getters are passed
 * straight through from the repository.
 */
class BrowserViewModel() : ViewModel() {

    /**
     * Built from AppLifeCycle.appDB when the view model is created, so the database must be ready
     * before the first instance exists.
     */
    val repository: BrowserRepository =  BrowserRepository(AppLifeCycle.appDB.Dao())
    val mostVisited = repository.getMostVisited()
    val browseHistory = repository.getHistory()
    val searchHistory = repository.getSearchHistory()
    val wallpapers = repository.getFavoriteWallpaperList()

    val tabCount = repository.getTabCount()
    val normalTabCount = repository.getNormalTabCount()
    val incognitoTabCount = repository.getIncognitoTabCount()



    fun getRecentTabs(): LiveData<List<BrowseTabs>> = repository.accessRecentTabs()

    /**
     * The callback gets the id returned by the insert. It never runs if the view model is cleared
     * before the insert finishes.
     */
    fun addTab(response: (Long) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val id = repository.addTab(BrowseTabs(isRecent = false))
            withContext(Dispatchers.Main) { response(id) }
        }
    }

    fun getTabsCount(response: (Int) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val count = repository.getTabsCount()
            withContext(Dispatchers.Main) { response(count) }
        }
    }

    fun getCurrentTab(tab: (BrowseTabs?) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = repository.getCurrentTab()
            withContext(Dispatchers.Main) { tab(result) }
        }
    }

    /**
     * No dispatcher is given, so this runs on viewModelScope's main-thread dispatcher, unlike the
     * IO-based callback methods.
     */
    fun selectTab(id: Int){
        viewModelScope.launch { repository.updateRecentTab(id) }
    }

    fun getBookmarks(parentId: Int) = repository.getBookmarks(parentId)

    fun checkSiteExists(site: DefaultSites, exist: (Boolean) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = repository.checkSiteExist(site.item, site.url)
            withContext(Dispatchers.Main) { exist(result) }
        }
    }

    fun updateSite(site: BrowseTabs) {
        viewModelScope.launch { repository.updateRecentTab(site) }
    }

    fun getDefaultSites() = repository.getDefaultSites()

    var isRefreshing = false
    fun refresh(){
        viewModelScope.launch { repository.refresh() }
    }

    fun clearHistory() {
        viewModelScope.launch {
            repository.clearHistory()
        }
    }

    fun handleSiteClick(view: View, site: BrowseTabs?) {
        // Stays on the main-thread dispatcher, the thread Android views belong to, before handing
        // the view to the repository.
        viewModelScope.launch {
            // update the tab preview from the clicked view
            repository.updatePreview(view, site)
        }
    }

    fun insertSite(site: DefaultSites, onResponse: BooleanUnitLambda){
        viewModelScope.launch(Dispatchers.IO) {
            val id = repository.insertSite(site)
            withContext(Dispatchers.Main) { onResponse.invoke(id) }
        }
    }


    fun clearCache() { viewModelScope.launch { repository.clearCache() } }

    fun getOfflinePages() = repository.getOfflinePages()

    fun deleteOfflinePage(id: Long) {
        viewModelScope.launch {
            repository.deleteOfflinePage(id)
        }
    }

    fun deleteAllHistory() {
        viewModelScope.launch { repository.deleteAllHistory() }
    }
}
