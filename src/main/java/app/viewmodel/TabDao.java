/*
 * Gives the browser its Room-backed storage for tabs, history, recent searches, most visited
 * sites, default sites, bookmarks, offline pages, blocked ad counts and favourite wallpapers.
 * Inserts go through a numbered MultiEntityInsertAdapter inside runInTransaction. Updates and
 * deletes either borrow a prebuilt SharedSqlStatement through run or compile one-off SQL through
 * exec; both bind values with bindAll and execute in updateInTransaction. Reads go through one,
 * which binds a pooled RoomSQLiteQuery and hands it to DaoQueryCallable with a type code. live
 * wraps one in LiveData that Room recomputes whenever the named table changes.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melvevel.database.AppDatabase;

import app.data.BlockAds;
import app.data.BookmarkSite;
import app.data.BrowseHistory;
import app.data.BrowseTabs;
import app.data.DefaultSites;
import app.data.OfflinePage;
import app.data.RecentSearches;
import app.data.TopSite;
import app.model.FavWallpaper;
import app.util2.RoomConverters;

import java.util.List;

/**
 * Each BrowserDatabase method below is a one-line call into run, exec, one, live or an insert
 * adapter. Changing a query therefore means editing only its SQL text, type code or statement
 * index at that call.
 */
public final class TabDao implements BrowserDatabase {
    /**
     * Kept as a field so TabQueryCallable can reach the converter through the DAO; the set
     * conversions themselves are called statically.
     */
    public final RoomConverters generalHelper = RoomConverters.INSTANCE;
    /**
     * Every statement, query and transaction in this class runs against this database, and
     * getDatabase hands out the same object.
     */
    public final RoomDatabase database;
    /**
     * Insert adapters, one per entity, where the index picks the entity. The insert methods below
     * show the pairing: 0 bookmarks, 1 blocked ads, 2 offline pages, 3 default sites, 4 top sites,
     * 5 tabs, 6 history, 7 recent searches, 8 favourite wallpapers.
     */
    public final MultiEntityInsertAdapter adapter0;
    public final MultiEntityInsertAdapter adapter1;
    public final MultiEntityInsertAdapter adapter2;
    public final MultiEntityInsertAdapter adapter3;
    public final MultiEntityInsertAdapter adapter4;
    public final MultiEntityInsertAdapter adapter5;
    public final MultiEntityInsertAdapter adapter6;
    public final MultiEntityInsertAdapter adapter7;
    public final MultiEntityInsertAdapter adapter8;
    /**
     * Precompiled statements, each built once and then borrowed with acquire and returned with
     * release by run. The index given to the constructor chooses the statement, and the run calls
     * below show which DAO method uses which index.
     */
    public final SharedSqlStatement statement0;
    public final SharedSqlStatement statement1;
    public final SharedSqlStatement statement2;
    public final SharedSqlStatement statement3;
    public final SharedSqlStatement statement4;
    public final SharedSqlStatement statement5;
    public final SharedSqlStatement statement6;
    public final SharedSqlStatement statement7;
    public final SharedSqlStatement statement8;
    public final SharedSqlStatement statement9;
    public final SharedSqlStatement statement10;
    public final SharedSqlStatement statement11;
    public final SharedSqlStatement statement12;
    public final SharedSqlStatement statement13;
    public final SharedSqlStatement statement14;
    public final SharedSqlStatement statement15;
    public final SharedSqlStatement statement16;
    public final SharedSqlStatement statement18;
    public final SharedSqlStatement statement19;
    public final SharedSqlStatement statement20;
    public final SharedSqlStatement statement21;
    public final SharedSqlStatement statement22;
    public final SharedSqlStatement statement23;
    public final SharedSqlStatement statement24;
    public final SharedSqlStatement statement25;
    public final SharedSqlStatement statement26;
    public final SharedSqlStatement statement27;
    public final SharedSqlStatement statement28;
    public final SharedSqlStatement statement29;
    /**
     * Second names for some of the numbered statement objects, so a caller using an alias shares
     * the same cached statement as the numbered field.
     */
    public final SharedSqlStatement selectTabIdsQuery, selectUniqueSetsQuery, selectMaxTimeStampQuery, selectRecentCountQuery,
            selectPrivateCountQuery, selectHistoryQuery, updatePrivateQuery, updateThumbQuery, selectHistoryEntryQuery,
            selectPrivateQuery, updateLiveQuery, selectPrivateTabsQuery, selectDesktopTabsQuery, selectTabThumbsQuery,
            selectTimeStampsQuery, updateDesktopQuery, updateTimeStampQuery, clearRecentQuery, selectTabTitlesQuery,
            selectTabCountQuery, selectTabByIdQuery, selectRecentTabsQuery, selectAllTabsQuery, deleteOldTabsQuery;
    /** The update adapters, under the names DispatchTask uses (handle = update the row with the entity's id). */
    public final EntityUpdateAdapter bookmarkSiteAdapter, blockAdsInsertAdapter, offlinePageAdapter, defaultSitesAdapter,
            topSiteAdapter, browseTabsAdapter, browseHistoryAdapter, recentSearchesAdapter, favWallpaperAdapter;

    /**
     * Builds every adapter and statement up front against the one database. The insert adapters
     * must be assigned before the update adapters at the end, because each update adapter is
     * handed the insert adapter with the same index.
     */
    public TabDao(AppDatabase database) {
        this.database = database;
        this.adapter0 = new MultiEntityInsertAdapter(this, database, 0);
        this.adapter1 = new MultiEntityInsertAdapter(this, database, 1);
        this.adapter2 = new MultiEntityInsertAdapter(this, database, 2);
        this.adapter3 = new MultiEntityInsertAdapter(this, database, 3);
        this.adapter4 = new MultiEntityInsertAdapter(this, database, 4);
        this.adapter5 = new MultiEntityInsertAdapter(this, database, 5);
        this.adapter6 = new MultiEntityInsertAdapter(this, database, 6);
        this.adapter7 = new MultiEntityInsertAdapter(this, database, 7);
        this.adapter8 = new MultiEntityInsertAdapter(this, database, 8);
        this.statement0 = new SharedSqlStatement(database, 0);
        this.statement1 = new SharedSqlStatement(database, 1);
        this.statement2 = new SharedSqlStatement(database, 2);
        this.statement3 = new SharedSqlStatement(database, 3);
        this.statement4 = new SharedSqlStatement(database, 4);
        this.statement5 = new SharedSqlStatement(database, 5);
        this.statement6 = new SharedSqlStatement(database, 6);
        this.statement7 = new SharedSqlStatement(database, 7);
        this.statement8 = new SharedSqlStatement(database, 8);
        this.statement9 = new SharedSqlStatement(database, 9);
        this.statement10 = new SharedSqlStatement(database, 10);
        this.statement11 = new SharedSqlStatement(database, 11);
        this.statement12 = new SharedSqlStatement(database, 12);
        this.statement13 = new SharedSqlStatement(database, 13);
        this.statement14 = new SharedSqlStatement(database, 14);
        this.statement15 = new SharedSqlStatement(database, 15);
        this.statement16 = new SharedSqlStatement(database, 16);
        // statement 17 is built but not kept
        new SharedSqlStatement(database, 17);
        this.statement18 = new SharedSqlStatement(database, 18);
        this.statement19 = new SharedSqlStatement(database, 19);
        this.statement20 = new SharedSqlStatement(database, 20);
        this.statement21 = new SharedSqlStatement(database, 21);
        this.statement22 = new SharedSqlStatement(database, 22);
        this.statement23 = new SharedSqlStatement(database, 23);
        this.statement24 = new SharedSqlStatement(database, 24);
        this.statement25 = new SharedSqlStatement(database, 25);
        this.statement26 = new SharedSqlStatement(database, 26);
        this.statement27 = new SharedSqlStatement(database, 27);
        this.statement28 = new SharedSqlStatement(database, 28);
        this.statement29 = new SharedSqlStatement(database, 29);
        // The names that the *Callable and *Task classes use for these statements
        selectTabIdsQuery = statement6; selectUniqueSetsQuery = statement11; selectMaxTimeStampQuery = statement12;
        selectRecentCountQuery = statement13; selectPrivateCountQuery = statement14; selectHistoryQuery = statement16;
        updatePrivateQuery = statement24; updateThumbQuery = statement28;
        selectHistoryEntryQuery = statement15; selectPrivateQuery = statement18; updateLiveQuery = statement26;
        selectPrivateTabsQuery = statement4; selectDesktopTabsQuery = statement5; selectTabThumbsQuery = statement9;
        selectTimeStampsQuery = statement10; updateDesktopQuery = statement25; updateTimeStampQuery = statement29;
        clearRecentQuery = statement20; selectTabTitlesQuery = statement8; selectTabCountQuery = statement2;
        selectTabByIdQuery = statement3; selectRecentTabsQuery = statement1; selectAllTabsQuery = statement0; deleteOldTabsQuery = statement19;
        // Each update adapter shares its index with the insert adapter it wraps, so
        // bookmarkSiteAdapter pairs with adapter0 and favWallpaperAdapter with adapter8.
        bookmarkSiteAdapter = new EntityUpdateAdapter(adapter0, database, 0); blockAdsInsertAdapter = new EntityUpdateAdapter(adapter1, database, 1);
        offlinePageAdapter = new EntityUpdateAdapter(adapter2, database, 2); defaultSitesAdapter = new EntityUpdateAdapter(adapter3, database, 3);
        topSiteAdapter = new EntityUpdateAdapter(adapter4, database, 4); browseTabsAdapter = new EntityUpdateAdapter(adapter5, database, 5);
        browseHistoryAdapter = new EntityUpdateAdapter(adapter6, database, 6); recentSearchesAdapter = new EntityUpdateAdapter(adapter7, database, 7);
        favWallpaperAdapter = new EntityUpdateAdapter(adapter8, database, 8);
    }
    // --- BrowserDatabase: each method runs its SQL on this DAO's database ---

    public RoomDatabase getDatabase() { return database; }

    // tabs
    public long insertTab(BrowseTabs tab) { return database.runInTransaction(() -> adapter5.insertAndReturnId(tab)); }
    /**
     * The table name tells Room which changes re-run the query. Type code 3 tells DaoQueryCallable
     * to read rows as a list of tabs, and every tab-list query here shares it.
     */
    public LiveData<List<BrowseTabs>> getAllTabs() { return live("browse_tabs", 3, "SELECT * FROM browse_tabs ORDER BY id ASC"); }
    public LiveData<List<BrowseTabs>> getTabs(boolean isPrivate) { return live("browse_tabs", 3, "SELECT * FROM browse_tabs WHERE isPrivate = ? ORDER BY id ASC", isPrivate); }
    /**
     * Same SQL and type as getTabs, but run once, synchronously on the calling thread, instead of
     * being observed.
     */
    public List<BrowseTabs> getTabList(boolean isPrivate) { return one(3, "SELECT * FROM browse_tabs WHERE isPrivate = ? ORDER BY id ASC", isPrivate); }
    public LiveData<List<BrowseTabs>> getRecentTabs() { return live("browse_tabs", 3, "SELECT * FROM browse_tabs ORDER BY timeStamp DESC"); }
    /**
     * Each observed count has its own type code (0, 1 or 2), while the one-shot counts below all
     * use 13.
     */
    public LiveData<Integer> getTabCount() { return live("browse_tabs", 0, "SELECT COUNT(*) FROM browse_tabs"); }
    public LiveData<Integer> getNormalTabCount() { return live("browse_tabs", 1, "SELECT COUNT(*) FROM browse_tabs WHERE isPrivate = 0"); }
    public LiveData<Integer> getIncognitoTabCount() { return live("browse_tabs", 2, "SELECT COUNT(*) FROM browse_tabs WHERE isPrivate = 1"); }
    /**
     * COUNT(*) always yields exactly one row, and the Integer the callable returns is unboxed to
     * int here.
     */
    public int countTabs() { return this.<Integer>one(13, "SELECT COUNT(*) FROM browse_tabs"); }
    public int countPublicTabs() { return this.<Integer>one(13, "SELECT COUNT(*) FROM browse_tabs WHERE isPrivate = 0"); }
    public LiveData<BrowseTabs> getRecentTabLive() { return live("browse_tabs", 4, "SELECT * FROM browse_tabs WHERE isRecent = 1"); }
    public BrowseTabs getRecentTab() { return one(5, "SELECT * FROM browse_tabs WHERE isRecent = 1"); }
    /**
     * The lowest id is taken as the first public tab, while getPrivateTab takes the highest id.
     * For example, ids 2, 5 and 9 give 2 here and 9 there.
     */
    public BrowseTabs getFirstPublicTab() { return one(5, "SELECT * FROM browse_tabs WHERE isPrivate = 0 ORDER BY id ASC LIMIT 1"); }
    public BrowseTabs getPrivateTab() { return one(5, "SELECT * FROM browse_tabs WHERE isPrivate = 1 ORDER BY id DESC LIMIT 1"); }
    public BrowseTabs getTab(long id) { return one(5, "SELECT * FROM browse_tabs WHERE id = ?", id); }
    /**
     * The statement has no arguments, so run binds nothing before executing it.
     */
    public void clearRecentTab() { run(statement16); }
    public void setRecentTab(long id) { run(statement18, id); }
    public void deleteTab(long id) { run(statement15, id); }
    public void deletePrivateTabs() { run(statement12); }
    public void deletePublicTabs() { run(statement13); }
    public void deleteAllTabs() { run(statement14); }
    /**
     * The set is flattened to one string with RoomConverters.joinSet before binding. The argument
     * order must match the placeholders of statement19 position by position, since bindAll binds
     * in order starting at 1.
     */
    public void updateTab(String title, String url, String tabThumb, java.util.Set<?> uniqueSet, long id) { run(statement19, title, url, tabThumb, RoomConverters.joinSet(uniqueSet), id); }
    public void updateDesktopMode(boolean isDesktopMode, long id) { run(statement20, isDesktopMode, id); }
    public void updateTabThumb(String tabThumb, long id) { run(statement21, tabThumb, id); }
    public void updateTabTitle(String title, String url, long id) { run(statement22, title, url, id); }
    /**
     * Uses exec, which compiles a fresh statement for this call and closes it afterwards, instead
     * of a shared prebuilt one.
     */
    public void renameTab(String title, long id) { exec("UPDATE browse_tabs SET title = ? WHERE id = ?", title, id); }

    // history
    public void insertHistory(BrowseHistory item) { database.runInTransaction(() -> adapter6.insert(item)); }
    public LiveData<List<BrowseHistory>> getHistory() { return live("browse_history", 7, "SELECT * FROM browse_history ORDER BY timeStamp DESC"); }
    /**
     * The search text is passed twice because each LIKE clause has its own placeholder. Wrapping
     * it in % gives a substring match, so text abc matches a title xabcx.
     */
    public LiveData<List<BrowseHistory>> searchHistory(String text) { return live("browse_history", 7, "SELECT * FROM browse_history WHERE title LIKE '%' || ? || '%' OR url LIKE '%' || ? || '%' ORDER BY timeStamp DESC", text, text); }
    /**
     * EXISTS yields one row holding 0 or 1. bool turns a null result into false and casts anything
     * else to Boolean.
     */
    public boolean historyExists(String url) { return bool(one(6, "SELECT EXISTS(SELECT * FROM browse_history WHERE url = ?)", url)); }
    /**
     * The timestamp is bound first and the url second; TabWriteCallable binds statement23 in the
     * same order.
     */
    public void updateHistoryTime(long timeStamp, String url) { run(statement23, timeStamp, url); }
    public void deleteAllHistory() { run(statement24); }
    public void deleteHistoryByUrl(String url) { run(statement25, url); }
    public void deleteHistorySince(long timeStamp) { run(statement26, timeStamp); }

    // recent searches
    public void insertRecentSearch(RecentSearches item) { database.runInTransaction(() -> adapter7.insert(item)); }
    public LiveData<List<RecentSearches>> getRecentSearches() { return live("recent_searched", 9, "SELECT * FROM recent_searched ORDER BY timeStamp DESC"); }
    public boolean recentSearchExists(String name) { return bool(one(8, "SELECT EXISTS(SELECT * FROM recent_searched WHERE name = ?)", name)); }
    /**
     * The timestamp is bound first and the name second, matching how TabWriteCallable binds
     * statement27.
     */
    public void updateRecentSearchTime(long timeStamp, String name) { run(statement27, timeStamp, name); }
    public void deleteRecentSearches() { run(statement28); }

    // most visited
    public void insertTopSite(TopSite item) { database.runInTransaction(() -> adapter4.insert(item)); }
    /**
     * Sorted by count, so the most visited domain comes first.
     */
    public LiveData<List<TopSite>> getMostVisited() { return live("most_visited", 29, "SELECT * FROM most_visited ORDER BY count DESC"); }
    public boolean topSiteExists(String domain) { return bool(one(12, "SELECT EXISTS(SELECT * FROM most_visited WHERE domain = ?)", domain)); }
    public void incrementTopSite(String domain) { run(statement10, domain); }
    public void deleteMostVisited() { run(statement11); }
    public void deleteTopSite(String domain) { exec("DELETE FROM most_visited WHERE domain = ?", domain); }

    // default sites
    public long insertDefaultSite(DefaultSites item) { return database.runInTransaction(() -> adapter3.insertAndReturnId(item)); }
    public LiveData<List<DefaultSites>> getDefaultSites() { return live("default_sites", 26, "SELECT * FROM default_sites ORDER BY id ASC"); }
    /**
     * Same SQL and type 26 as getDefaultSites, read once instead of observed.
     */
    public List<DefaultSites> getDefaultSiteList() { return one(26, "SELECT * FROM default_sites ORDER BY id ASC"); }
    public int countDefaultSites() { return this.<Integer>one(13, "SELECT COUNT(*) FROM default_sites"); }
    public boolean defaultSiteExists(String url) { return bool(one(25, "SELECT EXISTS(SELECT * FROM default_sites WHERE url = ?)", url)); }
    public void updateDefaultSite(String name, String url, long id) { run(statement8, name, url, id); }
    public void deleteDefaultSite(String url) { run(statement9, url); }
    /**
     * Keeps only the lowest id for each url. For example, rows 3 and 7 with the same url leave 3
     * and delete 7.
     */
    public void deleteDuplicateDefaultSites() { exec("DELETE FROM default_sites WHERE id NOT IN (SELECT MIN(id) FROM default_sites GROUP BY url)"); }

    // bookmarks
    public long insertBookmark(BookmarkSite item) { return database.runInTransaction(() -> adapter0.insertAndReturnId(item)); }
    /**
     * Folders sort before links because isFolder 1 sorts above 0, then each group is ordered
     * newest first.
     */
    public LiveData<List<BookmarkSite>> getBookmarks(int parentId) { return live("bookmark_site", 14, "SELECT * FROM bookmark_site WHERE parentId = ? ORDER BY isFolder DESC, timeStamp DESC", parentId); }
    public LiveData<List<BookmarkSite>> getAllFolders() { return live("bookmark_site", 15, "SELECT * FROM bookmark_site WHERE isFolder = 1 ORDER BY timeStamp DESC"); }
    public LiveData<List<BookmarkSite>> searchBookmarks(String text) { return live("bookmark_site", 16, "SELECT * FROM bookmark_site WHERE name LIKE '%' || ? || '%' OR url LIKE '%' || ? || '%' ORDER BY timeStamp DESC", text, text); }
    /**
     * Folder rows are excluded, so a folder whose url matches does not count as a bookmark.
     */
    public boolean bookmarkExists(String url) { return bool(one(18, "SELECT EXISTS(SELECT * FROM bookmark_site WHERE url = ? AND isFolder = 0)", url)); }
    public int countBookmarks(int parentId) { return this.<Integer>one(13, "SELECT COUNT(*) FROM bookmark_site WHERE parentId = ?", parentId); }
    public String getBookmarkName(int id) { return one(17, "SELECT name FROM bookmark_site WHERE id = ?", id); }
    public void updateBookmarkName(String name, int id) { run(statement0, name, id); }
    public void updateBookmark(String name, String url, int parentId, int id) { run(statement1, name, url, parentId, id); }
    public void deleteBookmark(int id) { run(statement2, id); }
    public void deleteBookmarksOf(int parentId) { run(statement3, parentId); }

    // offline pages
    public void insertOfflinePage(OfflinePage item) { database.runInTransaction(() -> adapter2.insert(item)); }
    public LiveData<List<OfflinePage>> getOfflinePages() { return live("offline_page", 22, "SELECT * FROM offline_page ORDER BY timeStamp DESC"); }
    public boolean offlinePageExists(String url) { return bool(one(24, "SELECT EXISTS(SELECT * FROM offline_page WHERE url = ?)", url)); }
    public void deleteOfflinePage(String url) { run(statement5, url); }
    public void deleteOfflinePageById(long id) { exec("DELETE FROM offline_page WHERE id = ?", id); }
    /**
     * The comparison is strict, so a page whose timeStamp equals the bound value is kept.
     */
    public void deleteOfflinePagesBefore(long timeStamp) { exec("DELETE FROM offline_page WHERE timeStamp < ?", timeStamp); }
    public void deleteAllOfflinePages() { run(statement6); }
    public void updateOfflineTitle(String title, String url) { run(statement7, title, url); }

    // blocked ads
    public void insertBlockAds(BlockAds item) { database.runInTransaction(() -> adapter1.insert(item)); }
    public boolean blockDomainExists(String domain) { return bool(one(28, "SELECT EXISTS(SELECT * FROM block_ads WHERE siteDomain = ?)", domain)); }
    public void incrementBlockCount(String domain) { run(statement4, domain); }
    public Long getBlockCount(String domain) { return one(19, "SELECT blockCount FROM block_ads WHERE siteDomain = ?", domain); }
    /**
     * SQL SUM over an empty table gives NULL rather than 0, so the observed value then depends on
     * how type 20 maps a NULL column.
     */
    public LiveData<Long> getBlockAdsSum() { return live("block_ads", 20, "SELECT SUM(blockCount) FROM block_ads"); }
    /**
     * Returns every id except the lowest for each siteDomain. For example, ids 2, 5 and 9 for one
     * domain give 5 and 9.
     */
    public List<Long> getDuplicateBlockIds() { return one(21, "SELECT id FROM block_ads WHERE id NOT IN (SELECT MIN(id) FROM block_ads GROUP BY siteDomain)"); }
    /**
     * Each id is deleted with its own compiled statement and its own transaction. An empty list
     * does nothing, and a failure part way through leaves the deletes already committed.
     */
    public void deleteBlockAds(List<Long> ids) { for (Long id : ids) exec("DELETE FROM block_ads WHERE id = ?", id); }

    // favourite wallpapers
    public void insertFavoriteWallpaper(FavWallpaper item) { database.runInTransaction(() -> adapter8.insert(item)); }
    /**
     * Sorted by id, so the highest id comes first.
     */
    public LiveData<List<FavWallpaper>> getFavoriteWallpapers() { return live("favorite_wallpaper", 11, "SELECT * FROM favorite_wallpaper ORDER BY id DESC"); }
    public boolean favoriteWallpaperExists(String image) { return bool(one(10, "SELECT EXISTS(SELECT * FROM favorite_wallpaper WHERE image = ?)", image)); }
    public void deleteFavoriteWallpaper(String image) { run(statement29, image); }
    public void deleteFavoriteWallpaperById(long id) { exec("DELETE FROM favorite_wallpaper WHERE id = ?", id); }
    public void deleteFavoriteWallpapersOfCategory(long categoryId) { exec("DELETE FROM favorite_wallpaper WHERE categoryId = ?", categoryId); }
    public void deleteAllFavoriteWallpapers() { exec("DELETE FROM favorite_wallpaper"); }

    // --- helpers: bind the values as parameters, run in a transaction / read through DaoQueryCallable ---

    private static void bindAll(androidx.sqlite.db.SupportSQLiteProgram program, Object[] args) {
        for (int i = 0; i < args.length; i++) {
            Object a = args[i];
            if (a == null) program.bindNull(i + 1);
            else if (a instanceof String) program.bindString(i + 1, (String) a);
            else if (a instanceof Boolean) program.bindLong(i + 1, ((Boolean) a) ? 1L : 0L);
            else program.bindLong(i + 1, ((Number) a).longValue());
        }
    }

    /**
     * Borrows the shared statement, binds the args and executes it in a transaction. The finally
     * block hands the statement back so the next caller can acquire it. The result is the number
     * of rows changed.
     */
    private int run(SharedSqlStatement shared, Object... args) {
        SupportSQLiteStatement statement = shared.acquire();
        bindAll(statement, args);
        try {
            return updateInTransaction(statement);
        } finally {
            shared.release(statement);
        }
    }

    /** Runs a bound UPDATE or DELETE in its own transaction and gives the rows it changed. */
    private int updateInTransaction(SupportSQLiteStatement statement) {
        database.beginTransaction();
        try {
            int count = statement.executeUpdateDelete();
            // Marking success before the finally block lets endTransaction commit. If
            // executeUpdateDelete throws, this line is skipped and endTransaction rolls back.
            database.setTransactionSuccessful();
            return count;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Handles SQL that has no prebuilt statement: it compiles the text, binds and runs it through
     * the same transaction path as run, then closes the statement.
     */
    private int exec(String sql, Object... args) {
        // Throws when called on the main thread, unless the database was built to allow
        // main-thread queries.
        database.assertNotMainThread();
        SupportSQLiteStatement statement = database.compileStatement(sql);
        try {
            bindAll(statement, args);
            return updateInTransaction(statement);
        } finally {
            // A failure to close is swallowed, so it cannot replace the result or the exception
            // from the update.
            try {
                statement.close();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Acquires a pooled query sized to the number of args, binds them and runs DaoQueryCallable
     * synchronously. The type code picks how that callable reads the cursor. Because the cast is
     * unchecked, T must match what that type returns, or the caller fails with a
     * ClassCastException where the value is used.
     */
    @SuppressWarnings("unchecked")
    private <T> T one(int type, String sql, Object... args) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, args.length);
        bindAll(query, args);
        return (T) new DaoQueryCallable(this, query, type).call();
    }

    private <T> LiveData<T> live(String table, int type, String sql, Object... args) {
        // Room calls the lambda again each time the named table changes, so every run acquires and
        // binds a new query from the same sql and args. The false flag means the computation is
        // not wrapped in a transaction.
        return database.getInvalidationTracker().createLiveData(new String[]{table}, false, () -> this.<T>one(type, sql, args));
    }

    /**
     * A null value counts as false; any non-null value must be a Boolean.
     */
    private static boolean bool(Object value) { return value != null && (Boolean) value; }
}
