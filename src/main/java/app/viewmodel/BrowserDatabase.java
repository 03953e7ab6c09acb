/*
 * Declares the queries and writes for every AppDatabase table, grouped by entity: tabs, history,
 * recent searches, most visited sites, default sites, bookmarks, offline pages, blocked-ad counts
 * and favourite wallpapers. Reads that return LiveData give an observable result; the other
 * methods return plain values or do their write at the call. Several groups pair an exists check
 * with an update and an insert, so a caller can refresh an existing row instead of adding a
 * duplicate.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import app.data.BlockAds;
import app.data.BookmarkSite;
import app.data.BrowseHistory;
import app.data.BrowseTabs;
import app.data.DefaultSites;
import app.data.OfflinePage;
import app.data.RecentSearches;
import app.data.TopSite;
import app.model.FavWallpaper;

import java.util.List;

/** The DAO of AppDatabase (AppDatabase.getDao()); TabDao implements it. Blocking calls: run them off the main thread. */
public interface BrowserDatabase {
    RoomDatabase getDatabase();

    // tabs
    long insertTab(BrowseTabs tab);
    LiveData<List<BrowseTabs>> getAllTabs();
    LiveData<List<BrowseTabs>> getTabs(boolean isPrivate);
    /**
     * Same filter as getTabs, returned once as a plain list instead of an observable one.
     */
    List<BrowseTabs> getTabList(boolean isPrivate);
    LiveData<List<BrowseTabs>> getRecentTabs();
    /**
     * Observable counts; countTabs and countPublicTabs below give plain numbers at the call.
     */
    LiveData<Integer> getTabCount();
    LiveData<Integer> getNormalTabCount();
    LiveData<Integer> getIncognitoTabCount();
    int countTabs();
    int countPublicTabs();
    LiveData<BrowseTabs> getRecentTabLive();
    BrowseTabs getRecentTab();
    BrowseTabs getFirstPublicTab();
    BrowseTabs getPrivateTab();
    BrowseTabs getTab(long id);
    void clearRecentTab();
    void setRecentTab(long id);
    void deleteTab(long id);
    void deletePrivateTabs();
    void deletePublicTabs();
    void deleteAllTabs();
    /**
     * uniqueSet is stored through RoomConverters.joinSet, as its elements' string forms joined
     * with commas. For example, {"a","b"} becomes "a,b" and reads back through splitToSet as [a,
     * b], while an element that itself contains a comma comes back as two elements.
     */
    void updateTab(String title, String url, String tabThumb, java.util.Set<?> uniqueSet, long id);
    void updateDesktopMode(boolean isDesktopMode, long id);
    void updateTabThumb(String tabThumb, long id);
    void updateTabTitle(String title, String url, long id);
    void renameTab(String title, long id);

    // history
    void insertHistory(BrowseHistory item);
    LiveData<List<BrowseHistory>> getHistory();
    LiveData<List<BrowseHistory>> searchHistory(String text);
    /**
     * Together with updateHistoryTime, lets a caller move an already visited url to a new time
     * instead of inserting another history row.
     */
    boolean historyExists(String url);
    void updateHistoryTime(long timeStamp, String url);
    void deleteAllHistory();
    void deleteHistoryByUrl(String url);
    void deleteHistorySince(long timeStamp);

    // recent searches
    void insertRecentSearch(RecentSearches item);
    LiveData<List<RecentSearches>> getRecentSearches();
    boolean recentSearchExists(String name);
    void updateRecentSearchTime(long timeStamp, String name);
    void deleteRecentSearches();

    // most visited
    void insertTopSite(TopSite item);
    LiveData<List<TopSite>> getMostVisited();
    boolean topSiteExists(String domain);
    /**
     * Raises the count of a domain that already has a row; topSiteExists tells whether to call
     * this or insertTopSite.
     */
    void incrementTopSite(String domain);
    void deleteMostVisited();
    void deleteTopSite(String domain);

    // default sites
    long insertDefaultSite(DefaultSites item);
    LiveData<List<DefaultSites>> getDefaultSites();
    List<DefaultSites> getDefaultSiteList();
    int countDefaultSites();
    boolean defaultSiteExists(String url);
    void updateDefaultSite(String name, String url, long id);
    void deleteDefaultSite(String url);
    void deleteDuplicateDefaultSites();

    // bookmarks
    long insertBookmark(BookmarkSite item);
    /**
     * Bookmarks form a tree through parentId: getAllFolders lists the folder rows, and
     * deleteBookmarksOf removes the rows under one parent id.
     */
    LiveData<List<BookmarkSite>> getBookmarks(int parentId);
    LiveData<List<BookmarkSite>> getAllFolders();
    LiveData<List<BookmarkSite>> searchBookmarks(String text);
    boolean bookmarkExists(String url);
    int countBookmarks(int parentId);
    String getBookmarkName(int id);
    void updateBookmarkName(String name, int id);
    void updateBookmark(String name, String url, int parentId, int id);
    void deleteBookmark(int id);
    void deleteBookmarksOf(int parentId);

    // offline pages
    void insertOfflinePage(OfflinePage item);
    LiveData<List<OfflinePage>> getOfflinePages();
    boolean offlinePageExists(String url);
    void deleteOfflinePage(String url);
    void deleteOfflinePageById(long id);
    void deleteOfflinePagesBefore(long timeStamp);
    void deleteAllOfflinePages();
    void updateOfflineTitle(String title, String url);

    // blocked ads
    void insertBlockAds(BlockAds item);
    boolean blockDomainExists(String domain);
    void incrementBlockCount(String domain);
    Long getBlockCount(String domain);
    LiveData<Long> getBlockAdsSum();
    /**
     * The ids returned here are the kind deleteBlockAds takes, so the two can run one after the
     * other.
     */
    List<Long> getDuplicateBlockIds();
    void deleteBlockAds(List<Long> ids);

    // favourite wallpapers
    void insertFavoriteWallpaper(FavWallpaper item);
    LiveData<List<FavWallpaper>> getFavoriteWallpapers();
    boolean favoriteWallpaperExists(String image);
    void deleteFavoriteWallpaper(String image);
    void deleteFavoriteWallpaperById(long id);
    void deleteFavoriteWallpapersOfCategory(long categoryId);
    void deleteAllFavoriteWallpapers();
}
