/*
 * Gives the browser's screens one entry point to BrowserRepository: query results are exposed as
 * fields or returned directly, while repository writes and one-shot reads are launched in
 * viewModelScope and are cancelled when the view model is cleared. One-shot reads run on
 * Dispatchers.IO and return their result through a callback; some switch to the main thread here,
 * others leave that to the helper they call. Much of the work goes to task, lambda and coroutine
 * helpers in this package that receive this view model, and many methods are simply second names
 * for others. Selection on the bookmark list is also kept here, in selectedIndices.
 */
package app.viewmodel

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melvevel.AppLifeCycle
import app.data.BlockAds
import app.data.BookmarkSite
import app.data.BrowseHistory
import app.data.BrowseTabs
import app.data.DefaultSites
import app.data.OfflinePage
import app.data.RecentSearches
import app.data.TopSite
import app.model.FavWallpaper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Has no constructor arguments, so the default ViewModel factory can create it without a custom
 * factory.
 */
class BrowserViewModel() : ViewModel() {

    /**
     * Built from AppLifeCycle.database when the view model is created, so the database must be ready
     * before the first instance exists.
     */
    val repository: BrowserRepository =  BrowserRepository(AppLifeCycle.database.getDao() as TabDao)
    /**
     * Each of these queries runs once, when the view model is built, and the returned object is
     * kept for the view model's lifetime, so every observer shares it.
     */
    val mostVisited = repository.getMostVisited()
    val browseHistory = repository.getHistory()
    val searchHistory = repository.getSearchHistory()
    val wallpapers = repository.getFavoriteWallpaperList()

    val tabCount = repository.getTabCount()
    val normalTabCount = repository.getNormalTabCount()
    val incognitoTabCount = repository.getIncognitoTabCount()



    /**
     * Asks the repository again on each call, and recentTabs below calls this on each read, so two
     * reads can return two different objects.
     */
    fun getRecentTabs(): LiveData<List<BrowseTabs>> = repository.accessRecentTabs()

    /**
     * The callback gets the current tab, or null. It never runs if the view model is cleared
     * before the read finishes.
     */
    fun addTab(response: (BrowseTabs?) -> Unit) {
        // The read runs on IO, and withContext then moves to Main so the callback can touch views.
        // getTabsCount and getCurrentTab follow the same pattern.
        viewModelScope.launch(Dispatchers.IO) {
            // Its callers (the start screen, the browser) read the current tab: none is stored here,
            // or every start would leave a blank tab in the switcher and none of them current.
            val tab = repository.getCurrentTab()
            withContext(Dispatchers.Main) { response(tab) }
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

    fun selectTab(id: Int){
        // Started without a dispatcher, so it begins on viewModelScope's default
        // Dispatchers.Main.immediate, as do the other bare launches in this class.
        viewModelScope.launch { repository.updateRecentTab(id) }
    }

    /**
     * toInt keeps only the low 32 bits: 5L selects tab 5, but 4294967301L (2^32 + 5) also selects
     * tab 5.
     */
    fun selectTab(id: Long) = selectTab(id.toInt())

    fun getBookmarks(parentId: Int) = repository.getBookmarks(parentId)

    fun checkSiteExists(site: DefaultSites, exist: (Boolean) -> Unit) {
        // The lookup helper receives this view model and the caller's callback; insertOrUpdate
        // reuses it with an empty callback.
        viewModelScope.launch(Dispatchers.IO) { SearchRefreshFlow(this@BrowserViewModel, site, exist).run() }
    }

    fun updateSite(site: BrowseTabs) {
        viewModelScope.launch { repository.updateRecentTab(site) }
    }

    fun getDefaultSites() = repository.getDefaultSites()

    var isRefreshing = false
    /** The exit dialogs' "open tabs" box: closes every tab. */
    fun refresh(){
        clearTabs()
    }

    fun clearHistory() {
        viewModelScope.launch {
            repository.clearHistory()
        }
    }

    /**
     * openTab, snapshot and applyToView all come here, and the tab passed on may be null.
     */
    fun handleSiteClick(view: View, site: BrowseTabs?) {
        viewModelScope.launch {
            // update the tab preview from the clicked view
            SaveThumbnailLambda(site, view, this@BrowserViewModel).execute()
        }
    }

    fun insertSite(site: DefaultSites, onResponse: (Boolean) -> Unit){
        viewModelScope.launch(Dispatchers.IO) {
            // The repository's Boolean result is passed to the caller unchanged, on Main.
            val id = repository.insertSite(site)
            withContext(Dispatchers.Main) { onResponse.invoke(id) }
        }
    }


    /** The browser's exit "history" box and History's "all time": clears the browsing history. */
    fun clearCache() = clearHistory()

    fun getOfflinePages() = repository.getOfflinePages()

    fun deleteOfflinePage(id: Long) {
        viewModelScope.launch {
            repository.deleteOfflinePage(id)
        }
    }

    fun deleteAllHistory() {
        viewModelScope.launch { repository.deleteAllHistory() }
    }

    // --- what the screens call; the bodies are this package's *Lambda, *Task and *Action classes ---

    @get:JvmName("recentTabsLive")
    val recentTabs: LiveData<List<BrowseTabs>> get() = getRecentTabs()
    /**
     * These JvmName renames, here and on recentTabs and offlinePages, stop the property getters
     * from clashing on the JVM with getRecentTabs(), getDefaultSites() and getOfflinePages().
     */
    @get:JvmName("defaultSitesLive")
    val defaultSites by lazy { repository.getDefaultSites() }
    /**
     * The same object as wallpapers, under a second name.
     */
    val favoriteWallpapers get() = wallpapers
    @get:JvmName("offlinePagesLive")
    val offlinePages by lazy { repository.getOfflinePages() }

    /**
     * Built on first read and then kept, so later reads do not ask the repository again.
     */
    val currentTab by lazy { repository.getCurrentTabLive() }
    fun tabList() = repository.getAllTabs()
    /**
     * Unlike addTab(response), this overload does write: the tab goes to the repository on IO, and
     * nothing is returned.
     */
    fun addTab(tab: BrowseTabs) { viewModelScope.launch(Dispatchers.IO) { repository.addTab(tab) } }
    /**
     * Nothing switches to Main here, so the callback runs on whatever thread loadPrivateTabsLambda
     * calls it from.
     */
    fun loadTabs(isPrivate: Boolean, onResult: (Any?) -> Any?) { viewModelScope.launch(Dispatchers.IO) { loadPrivateTabsLambda(isPrivate) { onResult(it) } } }
    fun openTab(view: View, tab: BrowseTabs?) = handleSiteClick(view, tab)
    fun snapshot(view: View, tab: BrowseTabs?) = handleSiteClick(view, tab)
    fun applyToView(view: View, tab: BrowseTabs?) = handleSiteClick(view, tab)
    /** Before a new tab is added (home's add_normal_tab/add_private_tab): the current tab stops being current. */
    fun closeTabs() = deleteAllHistory()
    /**
     * Called by refresh.
     */
    fun clearTabs() { viewModelScope.launch { repository.deleteAllTabs() } }
    /**
     * There are two overloads: by id through deleteSiteLambda, or by object through
     * RemoveEntryTask. removeSite uses the object form.
     */
    fun deleteSite(id: Long) { viewModelScope.launch { deleteSiteLambda(id) } }
    fun deleteSite(site: DefaultSites) { viewModelScope.launch { RemoveEntryTask(this@BrowserViewModel, site).execute() } }
    fun removeSite(site: DefaultSites) = deleteSite(site)
    fun insert(site: DefaultSites) { viewModelScope.launch { repository.insertDefaultSite(site) } }
    /**
     * setCallback is another name for this method. LoadRecentTabAction receives the view model and
     * the callback and starts on IO.
     */
    fun fetchFavorites(onResult: (BrowseTabs?) -> Any?) { viewModelScope.launch(Dispatchers.IO) { LoadRecentTabAction(this@BrowserViewModel) { onResult(it) }.invoke() } }
    fun setCallback(onResult: (BrowseTabs?) -> Any?) = fetchFavorites(onResult)
    /**
     * privateTabCoroutine moves the result to Main itself.
     */
    fun fetchPrivateTab(onResult: (BrowseTabs?) -> Any?) { viewModelScope.launch(Dispatchers.IO) { privateTabCoroutine(this@BrowserViewModel) { onResult(it) } } }
    /** The latest normal tab, or null: the one private mode off goes back to. */
    fun fetchNormalTab(onResult: (BrowseTabs?) -> Any?) { viewModelScope.launch(Dispatchers.IO) { val tab = repository.getCurrentTabs(false).lastOrNull(); withContext(Dispatchers.Main) { onResult(tab) } } }
    fun getPublicTabCount(onResult: (Int) -> Any?) { viewModelScope.launch(Dispatchers.IO) { PublicTabCountAction(this@BrowserViewModel) { onResult(it) }.invoke() } }
    fun getFirstPublicTab(onResult: (BrowseTabs?) -> Any?) { viewModelScope.launch(Dispatchers.IO) { FirstPublicTabLambda(this@BrowserViewModel) { onResult(it) }.execute() } }
    fun updateDesktopMode(tab: BrowseTabs) { viewModelScope.launch { UpdateFlagLambda(this@BrowserViewModel, tab).execute() } }
    fun renameTab(tabId: Int, title: String) { viewModelScope.launch { updateTabLambda(tabId, title) } }

    fun seedDefaultSites() { viewModelScope.launch(Dispatchers.IO) { seedDefaultSitesLambda() } }
    /**
     * Does the same as clearHistory, as do clearCache, clearBrowserHistory and clearAll.
     */
    fun getAllSitesFresh() = clearHistory()
    /**
     * Uses the same flow as checkSiteExists, but the result is dropped, and it starts on Main
     * instead of IO.
     */
    fun insertOrUpdate(site: DefaultSites) { viewModelScope.launch { SearchRefreshFlow(this@BrowserViewModel, site) {}.run() } }
    fun toggleSite(site: DefaultSites, onResult: (Boolean) -> Any?) { viewModelScope.launch(Dispatchers.IO) { ResolveFlagTask(this@BrowserViewModel, site) { onResult(it) }.execute() } }
    fun checkFavSame(url: String): Boolean = defaultSites.value?.any { it.url == url } ?: false
    fun removeTopSite(url: String) { viewModelScope.launch { repository.deleteDefaultByUrl(url) } }
    fun recordVisit(entry: BrowseHistory) { viewModelScope.launch { RecordVisitTask(this@BrowserViewModel, entry).execute() } }
    fun updateMostVisited(site: TopSite) { viewModelScope.launch { UpdateMostVisitedTask(this@BrowserViewModel, site).execute() } }
    /**
     * Clears only the recent searches; clearSuggestions clears the repository's cache instead.
     */
    fun resetCache() = clearRecentSearches()

    /**
     * The helper runs on IO. Its result is posted to Main by a child launch, so the insert that
     * follows a true result does not wait for the callback to finish. For folders the callback
     * never runs. insertBookmark and insertSiteRecord are other names for this method.
     */
    fun checkBookmarkExist(site: BookmarkSite, onResult: (Boolean) -> Any?) { viewModelScope.launch(Dispatchers.IO) { bookmarkExistCoroutine(site, this@BrowserViewModel) { launch(Dispatchers.Main) { onResult(it) } } } }
    fun insertBookmark(site: BookmarkSite, onResult: (Boolean) -> Any?) = checkBookmarkExist(site, onResult)
    fun insertSiteRecord(site: BookmarkSite, onResult: (Boolean) -> Any?) = checkBookmarkExist(site, onResult)
    /**
     * Goes straight to the repository without the URL check, as bookmarkExistCoroutine also does
     * for folders. parentId is 0 unless the caller gives one.
     */
    fun addFolder(name: String, parentId: Int = 0) { viewModelScope.launch { repository.insertBookmark(BookmarkSite(name = name, parentId = parentId, isFolder = true)) } }
    /**
     * Only the name is written, matched by folder.id; any other changed fields of folder are not
     * saved.
     */
    fun updateFolder(folder: BookmarkSite) { viewModelScope.launch { repository.updateBookmarkName(folder.name, folder.id) } }
    fun updateBookmark(site: BookmarkSite) { viewModelScope.launch { insertSiteRecordLambda(site) } }
    fun removeByKind(id: Int) { viewModelScope.launch { repository.deleteBookmark(id) } }
    fun deleteBookmark(id: Int) = removeByKind(id)
    fun search(text: String) = repository.searchBookmarks(text)
    /** The positions of the bookmarks selected on the list. */
    val selectedIndices = androidx.lifecycle.MutableLiveData<Set<Int>>(emptySet())
    /**
     * Setting value on MutableLiveData must happen on the main thread. Example: with {1, 2}
     * selected, (setOf(3), true) gives {1, 2, 3}; (setOf(2), false) gives {1}; and an empty set
     * with false clears everything.
     */
    fun updateSelectionAtIndices(indices: Set<Int>, selected: Boolean) {
        val now = selectedIndices.value.orEmpty()
        selectedIndices.value = if (selected) now + indices else if (indices.isEmpty()) emptySet() else now - indices
    }
    /**
     * Uses the empty-set branch above to drop all selections.
     */
    fun clearSelection() = updateSelectionAtIndices(emptySet(), false)
    fun getAllFolders() = repository.getAllFolders()
    fun countBookmarks(parentId: Int, onResult: (Int) -> Any?) { viewModelScope.launch(Dispatchers.IO) { CountBookmarksLambda(this@BrowserViewModel, parentId) { onResult(it) }.execute() } }
    fun getSiteNameByFolderId(id: Int, onResult: (String?) -> Any?) { viewModelScope.launch(Dispatchers.IO) { siteName(id) { onResult(it) } } }
    fun getSiteName(id: Int, onResult: (String?) -> Any?) = getSiteNameByFolderId(id, onResult)

    /**
     * Like checkBookmarkExist, the result reaches the callback on Main through a child launch of
     * the IO coroutine.
     */
    fun checkOfflinePageExists(page: OfflinePage, onResult: (Boolean) -> Any?) { viewModelScope.launch(Dispatchers.IO) { OfflinePageCheck(this@BrowserViewModel, page) { launch(Dispatchers.Main) { onResult(it) } }.run() } }
    fun deleteOfflinePageByUrl(url: String) { viewModelScope.launch { PageDeleteByUrl(this@BrowserViewModel, url).run() } }
    fun deleteOldOfflinePages(cutoff: Long) { viewModelScope.launch { OldPagesDelete(this@BrowserViewModel, cutoff).run() } }
    fun clearOfflineWebsiteHistory() { viewModelScope.launch { AllPagesClear(this@BrowserViewModel).run() } }
    fun updateName(title: String, url: String) { viewModelScope.launch { repository.updateOfflineTitle(title, url) } }

    fun clearBrowserHistory() = clearHistory()
    /**
     * Same as deleteAllHistory, which closeTabs also calls.
     */
    fun deleteHistory() = deleteAllHistory()
    fun clearAll() = clearHistory()
    fun deleteHistoryByUrl(url: String) { viewModelScope.launch { DeleteByKeyTask(this@BrowserViewModel, url).execute() } }
    fun searchHistory(text: String) = repository.searchHistory(text)

    fun addSearch(search: RecentSearches) { viewModelScope.launch { RecentSearchSave(search, this@BrowserViewModel).run() } }
    fun clearRecentSearches() { viewModelScope.launch { repository.clearRecentSearches() } }
    /** Home's most-visited "Clear". */
    fun clearSuggestions() { viewModelScope.launch { repository.clearCache() } }

    /**
     * The 500 ms delay in adBlockCheckCoroutine suspends this coroutine, not the main thread it
     * starts on.
     */
    fun addBlockedAd(site: BlockAds) { viewModelScope.launch { adBlockCheckCoroutine(site, this@BrowserViewModel) } }
    fun getBlockCount(domain: String?, onResult: (Long) -> Any?) { viewModelScope.launch(Dispatchers.IO) { loadBlockCountLambda(domain) { onResult(it) } } }

    fun addFavorite(wallpaper: FavWallpaper) { viewModelScope.launch { InsertIfAbsentTask(this@BrowserViewModel, wallpaper).execute() } }
    /**
     * Calls the repository's database directly instead of a repository method, on IO.
     */
    fun removeFavorite(image: String) { viewModelScope.launch(Dispatchers.IO) { repository.database.deleteFavoriteWallpaper(image) } }
    fun removeFavoriteWallpaper(id: Int) { viewModelScope.launch { RemoveByIdTask(this@BrowserViewModel, id).execute() } }
    fun removeFavoriteWallpapers(categoryId: Int) { viewModelScope.launch { RemoveByKindTask(this@BrowserViewModel, categoryId).execute() } }
    fun clearFavoriteWallpapers() { viewModelScope.launch { ClearAllTask(this@BrowserViewModel).execute() } }
}
