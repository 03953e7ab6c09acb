/*
 * Wraps a Room DAO for the browser's screens. Suspending writes and lookups go through io, which
 * runs them one at a time on a single-slot slice of Dispatchers.IO, while the plain functions
 * return the DAO's results directly on the caller's thread. isDefaultSite, isFavoriteWallpaper and
 * the select in cleanDuplicateBlockAds build raw SQL and run it through CoroutinesRoom.execute
 * instead, so they are not ordered against the io queue. Every call reads the database field,
 * including the three DAO aliases, so replacing it redirects all later calls.
 */
package app.viewmodel

import android.os.CancellationSignal
import android.view.View
import androidx.room.RoomSQLiteQuery
import app.data.BlockAds
import app.data.BookmarkSite
import app.data.BrowseHistory
import app.data.BrowseTabs
import app.data.DefaultSites
import app.data.OfflinePage
import app.data.RecentSearches
import app.data.TopSite
import app.model.FavWallpaper
import androidx.room.CoroutinesRoom as DatabaseCalls
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
private val serial = Dispatchers.IO.limitedParallelism(1)

class BrowserRepository(
    /**
     * The DAO of AppDatabase; every method here runs its SQL.
     */
    var database: TabDao
) {

    // Unlike insertDefaultSite(site), this overload returns nothing, though the write still goes
    // through the serial queue.
    suspend fun insertItem(entity: DefaultSites) {
        io { database.insertDefaultSite(entity) }
    }

    // Reads outside the serial queue: CoroutinesRoom.execute runs the callable off the caller's
    // thread and cancels the signal if the coroutine is cancelled. A null url is bound as NULL,
    // and because url = NULL is never true in SQL, EXISTS then yields 0.
    suspend fun isDefaultSite(url: String?): Boolean {
        val cancellationSignal = CancellationSignal()
        val sortedList = DatabaseCalls.execute(
                database.database,
                false,
                cancellationSignal,
                DaoQueryCallable(database, RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM default_sites WHERE url = ?)", 1).apply { if (url == null) bindNull(1) else bindString(1, url) }, 25)
        )
        // The callable's result is cast, so anything but a Boolean throws ClassCastException here.
        return sortedList as Boolean
    }

    // Same pattern as isDefaultSite, on favorite_wallpaper; isFavorite and wallpaperExists ask the
    // DAO through io instead.
    suspend fun isFavoriteWallpaper(image: String?): Boolean {
        val cancellationSignal = CancellationSignal()
        val sortedList = DatabaseCalls.execute(
                database.database,
                false,
                cancellationSignal,
                DaoQueryCallable(database, RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM favorite_wallpaper WHERE image = ?)", 1).apply { if (image == null) bindNull(1) else bindString(1, image) }, 10)
        )
        return sortedList as Boolean
    }

    // Keeps the lowest id of each (siteDomain, blockCount) group and deletes the rest. For
    // example, rows 3, 7 and 9 for one domain with count 2 keep 3 and lose 7 and 9, while a row
    // for that domain with count 5 forms its own group and stays. The select runs outside io, and
    // the delete runs inside it.
    suspend fun cleanDuplicateBlockAds() {
        val cancellationSignal = CancellationSignal()
        val sortedList = DatabaseCalls.execute(
                database.database,
                false,
                cancellationSignal,
                DaoQueryCallable(database, RoomSQLiteQuery.acquire("SELECT id FROM block_ads WHERE id NOT IN (SELECT MIN(id) FROM block_ads GROUP BY siteDomain, blockCount)", 0), 21)
        ) as List<*>
        // An empty list means there are no duplicates, so deleteBlockAds is never called with
        // nothing to delete.
        if (sortedList.isEmpty()) return
        @Suppress("UNCHECKED_CAST")
        io { database.deleteBlockAds(sortedList as List<Long>) }
    }

    /** The DAO under the names the screens use. */
    val tabDao: TabDao get() = database
    // These getters read database on every access, so all three follow a reassigned database
    // rather than keeping the first one.
    val offlinePageDao: TabDao get() = database
    val bookmarkDao: TabDao get() = database

    // One at a time, in call order: the screens launch "unmark the current tab" and then "store
    // or mark the new one" as two coroutines, and the second must not overtake the first.
    private suspend fun <T> io(block: () -> T): T = withContext(serial) { block() }

    // tabs
    fun accessRecentTabs() = database.getRecentTabs()
    // The non-suspending accessors call the DAO straight away on the caller's thread and skip the
    // serial queue.
    fun getTabCount() = database.getTabCount()
    fun getNormalTabCount() = database.getNormalTabCount()
    fun getIncognitoTabCount() = database.getIncognitoTabCount()
    fun getTabs(isPrivate: Boolean) = database.getTabs(isPrivate)
    fun getAllTabs() = database.getAllTabs()
    fun getCurrentTabLive() = database.getRecentTabLive()
    // addTab and the BrowseTabs insertItem make the same call, and both return whatever insertTab
    // gives back.
    suspend fun addTab(tab: BrowseTabs): Long = io { database.insertTab(tab) }
    suspend fun insertItem(tab: BrowseTabs): Long = io { database.insertTab(tab) }
    suspend fun getTab(id: Long): BrowseTabs? = io { database.getTab(id) }
    suspend fun getTabsCount(): Int = io { database.countTabs() }
    suspend fun getCurrentTab(): BrowseTabs? = io { database.getRecentTab() }
    suspend fun getCurrentTabs(isPrivate: Boolean): List<BrowseTabs> = io { database.getTabList(isPrivate) }
    suspend fun getPrivateTab(): BrowseTabs? = io { database.getPrivateTab() }
    // Both statements run inside one io block, so no other queued call lands between the unmark
    // and the mark. They are still two statements, not one transaction. id is widened to Long for
    // setRecentTab.
    suspend fun updateRecentTab(id: Int) = io { database.clearRecentTab(); database.setRecentTab(id.toLong()) }
    /** Stores [tab] as a new tab (callers pass a new, id-0 tab); one marked recent becomes the current tab. */
    suspend fun updateRecentTab(tab: BrowseTabs) = io { if (tab.isRecent) database.clearRecentTab(); database.insertTab(tab) }
    suspend fun updateTab(title: String, tabId: Int) = io { database.renameTab(title, tabId.toLong()) }
    suspend fun deleteItem(id: Long) = io { database.deleteTab(id) }
    suspend fun deleteTabs(isPrivate: Boolean) = io { if (isPrivate) database.deletePrivateTabs() else database.deletePublicTabs() }
    suspend fun deleteAllTabs() = io { database.deleteAllTabs() }

    // history
    fun getHistory() = database.getHistory()
    fun searchHistory(text: String) = database.searchHistory(text)
    suspend fun hasEntryForUrl(url: String): Boolean = io { database.historyExists(url) }
    suspend fun insertHistory(item: BrowseHistory) = io { database.insertHistory(item) }
    suspend fun updateVisitTimestamp(time: Long, url: String) = io { database.updateHistoryTime(time, url) }
    suspend fun deleteHistoryByUrl(url: String) = io { database.deleteHistoryByUrl(url) }
    suspend fun deleteHistorySince(time: Long) = io { database.deleteHistorySince(time) }
    suspend fun clearHistory() = io { database.deleteAllHistory() }
    // The view model's deleteAllHistory()/deleteOfflinePage(id) run before a tab opens or is picked
    // (switcher, new/private tab menus): they unmark the current tab and mark tab id current.
    suspend fun deleteAllHistory() = io { database.clearRecentTab() }

    // recent searches
    fun getSearchHistory() = database.getRecentSearches()
    // Recent searches are keyed by name here; tabLoad writes time onto the row with that name.
    suspend fun recentExist(name: String): Boolean = io { database.recentSearchExists(name) }
    suspend fun tabLoad(time: Long, name: String) = io { database.updateRecentSearchTime(time, name) }
    suspend fun insertItem(item: RecentSearches) = io { database.insertRecentSearch(item) }
    suspend fun clearRecentSearches() = io { database.deleteRecentSearches() }

    // most visited
    fun getMostVisited() = database.getMostVisited()
    // Most-visited rows are keyed by domain. updateTopSiteTimestamp hands the domain to
    // incrementTopSite, and clearCache calls deleteMostVisited.
    suspend fun topSiteExists(domain: String): Boolean = io { database.topSiteExists(domain) }
    suspend fun insertTopSite(site: TopSite) = io { database.insertTopSite(site) }
    suspend fun updateTopSiteTimestamp(domain: String) = io { database.incrementTopSite(domain) }
    suspend fun removeTopSite(domain: String) = io { database.deleteTopSite(domain) }
    suspend fun clearCache() = io { database.deleteMostVisited() }

    // default sites
    fun getDefaultSites() = database.getDefaultSites()
    suspend fun getDefaultSiteList(): List<DefaultSites> = io { database.getDefaultSiteList() }
    suspend fun countDefaultSites(): Int = io { database.countDefaultSites() }
    // checkSiteExist and isDefaultSiteSaved make the same DAO call.
    suspend fun checkSiteExist(url: String): Boolean = io { database.defaultSiteExists(url) }
    suspend fun isDefaultSiteSaved(url: String): Boolean = io { database.defaultSiteExists(url) }
    suspend fun insertDefaultSite(site: DefaultSites) = io { database.insertDefaultSite(site) }
    // With a name, url and id, this overload calls updateDefaultSite rather than inserting.
    suspend fun insertDefaultSite(name: String, url: String, id: Long) = io { database.updateDefaultSite(name, url, id) }
    // Returns true only when the DAO returns a positive row id: 12 gives true, while 0 or -1 gives
    // false.
    suspend fun insertSite(site: DefaultSites): Boolean = io { database.insertDefaultSite(site) > 0 }
    suspend fun deleteDefaultByUrl(url: String) = io { database.deleteDefaultSite(url) }
    // clearSites calls deleteDuplicateDefaultSites.
    suspend fun clearSites() = io { database.deleteDuplicateDefaultSites() }

    // bookmarks
    fun getBookmarks(parentId: Int) = database.getBookmarks(parentId)
    fun getAllFolders() = database.getAllFolders()
    fun searchBookmarks(text: String) = database.searchBookmarks(text)
    suspend fun bookmarkExists(url: String): Boolean = io { database.bookmarkExists(url) }
    suspend fun insertBookmark(site: BookmarkSite) = io { database.insertBookmark(site) }
    // This four-argument insertSite calls updateBookmark on the given id instead of inserting.
    suspend fun insertSite(name: String, url: String, parentId: Int, id: Int) = io { database.updateBookmark(name, url, parentId, id) }
    suspend fun updateBookmarkName(name: String, id: Int) = io { database.updateBookmarkName(name, id) }
    suspend fun siteName(id: Int): String? = io { database.getBookmarkName(id) }
    /** Deletes the bookmark and, for a folder, the bookmarks in it. */
    suspend fun deleteBookmark(id: Int) = io { database.deleteBookmark(id); database.deleteBookmarksOf(id) }

    // offline pages
    fun getOfflinePages() = database.getOfflinePages()
    suspend fun pageExists(url: String): Boolean = io { database.offlinePageExists(url) }
    suspend fun insertItem(page: OfflinePage) = io { database.insertOfflinePage(page) }
    suspend fun deleteOfflinePage(id: Long) = io { database.setRecentTab(id) }
    suspend fun deleteOfflineByUrl(url: String) = io { database.deleteOfflinePage(url) }
    suspend fun deleteOlderOfflinePages(cutoff: Long) = io { database.deleteOfflinePagesBefore(cutoff) }
    suspend fun clearAllOfflinePages() = io { database.deleteAllOfflinePages() }
    suspend fun updateOfflineTitle(title: String, url: String) = io { database.updateOfflineTitle(title, url) }
    // loadPage takes url first but passes the pair to updateOfflineTitle in (title, url) order,
    // the same call as updateOfflineTitle above.
    suspend fun loadPage(url: String, title: String) = io { database.updateOfflineTitle(title, url) }
    // clearPage deletes by id, while deleteOfflineByUrl deletes by url.
    suspend fun clearPage(id: Long) = io { database.deleteOfflinePageById(id) }
    /** Bookmarks the saved page's url (at the top level) unless it is bookmarked already. */
    suspend fun updateOfflineBookmarked(url: String) = io { if (!database.bookmarkExists(url)) database.insertBookmark(BookmarkSite(name = url, url = url)) }

    // blocked ads
    suspend fun checkBlockAdsDomainExist(domain: String): Boolean = io { database.blockDomainExists(domain) }
    suspend fun insertBlockAds(item: BlockAds) = io { database.insertBlockAds(item) }
    /** Called for a domain already stored: counts one more blocked ad on its row. */
    suspend fun removeDuplicateBlockAds(domain: String) = io { database.incrementBlockCount(domain) }
    suspend fun getBlockCount(domain: String?): Long? = io { database.getBlockCount(domain) }

    // favourite wallpapers
    fun getFavoriteWallpaperList() = database.getFavoriteWallpapers()
    // isFavorite accepts a null image and wallpaperExists does not; both make the same DAO call.
    suspend fun isFavorite(image: String?): Boolean = io { database.favoriteWallpaperExists(image) }
    suspend fun wallpaperExists(image: String): Boolean = io { database.favoriteWallpaperExists(image) }
    suspend fun insertWallpaper(item: FavWallpaper) = io { database.insertFavoriteWallpaper(item) }
    // Int ids are widened to Long for the DAO.
    suspend fun deleteWallpaper(id: Int) = io { database.deleteFavoriteWallpaperById(id.toLong()) }
    suspend fun deleteWallpaperByType(categoryId: Int) = io { database.deleteFavoriteWallpapersOfCategory(categoryId.toLong()) }
    suspend fun wipeWallpapers() = io { database.deleteAllFavoriteWallpapers() }

    /** Makes every LiveData query of this database run again. */
    fun refresh() = database.database.invalidationTracker.refreshVersionsAsync()
}
