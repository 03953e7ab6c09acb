package app.viewmodel;

import androidx.room.RoomDatabase;
import androidx.room.i0_2;
import androidx.room.j0_2;

import app.consent.AppUtils;
import app.schema.TableColumn;
import app.schema.TableSchema;
import app.sqlite.SqliteDatabaseWrapper;
import com.melvevel.database.AppDatabase_Impl;
import com.google.android.gms.internal.ads.vf1;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps the generated database only to reach its callback lists, attach the opened handle and set
 * up its invalidation tracker.
 */
public final class DatabaseOpenDelegate extends i0_2 {
    public final AppDatabase_Impl database;

    public DatabaseOpenDelegate(AppDatabase_Impl appDatabase_Impl) {
        super(2, 0);
        this.database = appDatabase_Impl;
    }

    @Override
    public final void a(SqliteDatabaseWrapper db) {
        // Every table uses IF NOT EXISTS, so running this on a file that already has them leaves
        // them untouched. The columns here must match the expected schemas built in g, or g
        // reports a mismatch.
        db.execSql("CREATE TABLE IF NOT EXISTS `default_sites` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT NOT NULL, `name` TEXT NOT NULL, `icon` TEXT NOT NULL)");
        db.execSql("CREATE TABLE IF NOT EXISTS `most_visited` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT NOT NULL, `domain` TEXT NOT NULL, `name` TEXT NOT NULL, `count` INTEGER NOT NULL)");
        db.execSql("CREATE TABLE IF NOT EXISTS `browse_tabs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `htmlContent` TEXT NOT NULL, `isPrivate` INTEGER NOT NULL, `isDesktopMode` INTEGER NOT NULL, `isRecent` INTEGER NOT NULL, `tabThumb` TEXT NOT NULL, `timeStamp` INTEGER NOT NULL, `uniqueSet` TEXT NOT NULL)");
        db.execSql("CREATE TABLE IF NOT EXISTS `browse_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `timeStamp` INTEGER NOT NULL, `isGroupLabel` INTEGER NOT NULL)");
        db.execSql("CREATE TABLE IF NOT EXISTS `recent_searched` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `timeStamp` INTEGER NOT NULL)");
        db.execSql("CREATE TABLE IF NOT EXISTS `offline_page` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `filePath` TEXT NOT NULL, `timeStamp` INTEGER NOT NULL)");
        db.execSql("CREATE TABLE IF NOT EXISTS `bookmark_site` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `parentId` INTEGER NOT NULL, `url` TEXT NOT NULL, `isFolder` INTEGER NOT NULL, `timeStamp` INTEGER NOT NULL)");
        db.execSql("CREATE TABLE IF NOT EXISTS `block_ads` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `siteDomain` TEXT NOT NULL, `blockCount` INTEGER NOT NULL)");
        db.execSql("CREATE TABLE IF NOT EXISTS `favorite_wallpaper` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryId` INTEGER NOT NULL, `image` TEXT NOT NULL, `colors` TEXT NOT NULL, `fromFile` INTEGER NOT NULL)");
        // The master table keeps one row under the fixed id 42. INSERT OR REPLACE overwrites that
        // row instead of failing on the primary key when this runs again.
        db.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c4fe8e106ebb1c3af50249bd5447a011')");
    }

    @Override
    public final void b(SqliteDatabaseWrapper db) {
        // Drops the same nine tables that a creates. IF EXISTS keeps a missing table from aborting
        // the rest. room_master_table is not dropped here.
        db.execSql("DROP TABLE IF EXISTS `default_sites`");
        db.execSql("DROP TABLE IF EXISTS `most_visited`");
        db.execSql("DROP TABLE IF EXISTS `browse_tabs`");
        db.execSql("DROP TABLE IF EXISTS `browse_history`");
        db.execSql("DROP TABLE IF EXISTS `recent_searched`");
        db.execSql("DROP TABLE IF EXISTS `offline_page`");
        db.execSql("DROP TABLE IF EXISTS `bookmark_site`");
        db.execSql("DROP TABLE IF EXISTS `block_ads`");
        db.execSql("DROP TABLE IF EXISTS `favorite_wallpaper`");
        // Destructive-migration callbacks run only after all nine drops. A null list is skipped.
        List<? extends RoomDatabase.Callback> callbacks = AppDatabase_Impl.getDropCallbacks(this.database);
        if (callbacks != null) {
            Iterator<? extends RoomDatabase.Callback> it = callbacks.iterator();
            while (it.hasNext()) {
                it.next().onDestructiveMigration(db);
            }
        }
    }

    @Override
    public final void c(SqliteDatabaseWrapper db) {
        // Each callback gets onCreate with the same handle, in list order. A null list runs
        // nothing.
        List<? extends RoomDatabase.Callback> callbacks = AppDatabase_Impl.getCreateCallbacks(this.database);
        if (callbacks != null) {
            Iterator<? extends RoomDatabase.Callback> it = callbacks.iterator();
            while (it.hasNext()) {
                it.next().onCreate(db);
            }
        }
    }

    @Override
    public final void d(SqliteDatabaseWrapper db) {
        AppDatabase_Impl appDatabase_Impl = this.database;
        // The handle is attached and the invalidation tracker is set up before any onOpen callback
        // runs, so callbacks already see the attached database.
        AppDatabase_Impl.attachDatabase(appDatabase_Impl, db);
        appDatabase_Impl.internalInitInvalidationTracker(db);
        List<? extends RoomDatabase.Callback> callbacks = AppDatabase_Impl.getOpenCallbacks(appDatabase_Impl);
        if (callbacks != null) {
            Iterator<? extends RoomDatabase.Callback> it = callbacks.iterator();
            while (it.hasNext()) {
                it.next().onOpen(db);
            }
        }
    }

    @Override
    public final void e() {
    }

    @Override
    public final void f(SqliteDatabaseWrapper db) {
        // Removes triggers on the handle through AppUtils. Nothing else happens at this step.
        AppUtils.removeTriggers(db);
    }

    /**
     * Compares each table's schema read from the file against the expected one. Tables are checked
     * in creation order, and the first mismatch returns at once, so later tables go unchecked. The
     * result is built with true and a null message only when all nine match.
     */
    @Override
    public final j0_2 g(SqliteDatabaseWrapper db) {
        // Map capacity equals the table's column count: 4 here, then 5, 10, 5, 3, 5, 6, 3 and 5
        // below.
        HashMap hashMap = new HashMap(4);
        hashMap.put("id", new TableColumn(1, 1, "id", "INTEGER", null, true));
        hashMap.put("url", new TableColumn(0, 1, "url", "TEXT", null, true));
        hashMap.put("name", new TableColumn(0, 1, "name", "TEXT", null, true));
        HashSet foreignKeys = vf1.r(hashMap, "icon", new TableColumn(0, 1, "icon", "TEXT", null, true), 0);
        HashSet hashSet = new HashSet(0);
        TableSchema expected = new TableSchema("default_sites", hashMap, foreignKeys, hashSet);
        TableSchema found = TableSchema.read(db, "default_sites");
        // The failure message carries the table name, the entity class and both schemas. Read it
        // when a column type or nullability drifts from the CREATE statement.
        if (!expected.equals(found)) {
            return new j0_2(vf1.m("default_sites(com.melvevel.database.table.DefaultSites).\n Expected:\n", expected, "\n Found:\n", found), false);
        }
        HashMap hashMap2 = new HashMap(5);
        hashMap2.put("id", new TableColumn(1, 1, "id", "INTEGER", null, true));
        hashMap2.put("url", new TableColumn(0, 1, "url", "TEXT", null, true));
        hashMap2.put("domain", new TableColumn(0, 1, "domain", "TEXT", null, true));
        hashMap2.put("name", new TableColumn(0, 1, "name", "TEXT", null, true));
        HashSet foreignKeys2 = vf1.r(hashMap2, "count", new TableColumn(0, 1, "count", "INTEGER", null, true), 0);
        HashSet hashSet2 = new HashSet(0);
        TableSchema expected2 = new TableSchema("most_visited", hashMap2, foreignKeys2, hashSet2);
        TableSchema found2 = TableSchema.read(db, "most_visited");
        if (!expected2.equals(found2)) {
            return new j0_2(vf1.m("most_visited(com.melvevel.database.table.MostVisited).\n Expected:\n", expected2, "\n Found:\n", found2), false);
        }
        // browse_tabs has ten columns. Adding one to its CREATE statement needs a matching entry
        // here, or this check fails.
        HashMap hashMap3 = new HashMap(10);
        hashMap3.put("id", new TableColumn(1, 1, "id", "INTEGER", null, true));
        hashMap3.put("title", new TableColumn(0, 1, "title", "TEXT", null, true));
        hashMap3.put("url", new TableColumn(0, 1, "url", "TEXT", null, true));
        hashMap3.put("htmlContent", new TableColumn(0, 1, "htmlContent", "TEXT", null, true));
        hashMap3.put("isPrivate", new TableColumn(0, 1, "isPrivate", "INTEGER", null, true));
        hashMap3.put("isDesktopMode", new TableColumn(0, 1, "isDesktopMode", "INTEGER", null, true));
        hashMap3.put("isRecent", new TableColumn(0, 1, "isRecent", "INTEGER", null, true));
        hashMap3.put("tabThumb", new TableColumn(0, 1, "tabThumb", "TEXT", null, true));
        hashMap3.put("timeStamp", new TableColumn(0, 1, "timeStamp", "INTEGER", null, true));
        HashSet foreignKeys3 = vf1.r(hashMap3, "uniqueSet", new TableColumn(0, 1, "uniqueSet", "TEXT", null, true), 0);
        HashSet hashSet3 = new HashSet(0);
        TableSchema expected3 = new TableSchema("browse_tabs", hashMap3, foreignKeys3, hashSet3);
        TableSchema found3 = TableSchema.read(db, "browse_tabs");
        if (!expected3.equals(found3)) {
            return new j0_2(vf1.m("browse_tabs(com.melvevel.database.table.BrowseTabs).\n Expected:\n", expected3, "\n Found:\n", found3), false);
        }
        HashMap hashMap4 = new HashMap(5);
        hashMap4.put("id", new TableColumn(1, 1, "id", "INTEGER", null, true));
        hashMap4.put("title", new TableColumn(0, 1, "title", "TEXT", null, true));
        hashMap4.put("url", new TableColumn(0, 1, "url", "TEXT", null, true));
        hashMap4.put("timeStamp", new TableColumn(0, 1, "timeStamp", "INTEGER", null, true));
        HashSet foreignKeys4 = vf1.r(hashMap4, "isGroupLabel", new TableColumn(0, 1, "isGroupLabel", "INTEGER", null, true), 0);
        HashSet hashSet4 = new HashSet(0);
        TableSchema expected4 = new TableSchema("browse_history", hashMap4, foreignKeys4, hashSet4);
        TableSchema found4 = TableSchema.read(db, "browse_history");
        if (!expected4.equals(found4)) {
            return new j0_2(vf1.m("browse_history(com.melvevel.database.table.BrowseHistory).\n Expected:\n", expected4, "\n Found:\n", found4), false);
        }
        HashMap hashMap5 = new HashMap(3);
        hashMap5.put("id", new TableColumn(1, 1, "id", "INTEGER", null, true));
        hashMap5.put("name", new TableColumn(0, 1, "name", "TEXT", null, true));
        HashSet foreignKeys5 = vf1.r(hashMap5, "timeStamp", new TableColumn(0, 1, "timeStamp", "INTEGER", null, true), 0);
        HashSet hashSet5 = new HashSet(0);
        TableSchema expected5 = new TableSchema("recent_searched", hashMap5, foreignKeys5, hashSet5);
        TableSchema found5 = TableSchema.read(db, "recent_searched");
        if (!expected5.equals(found5)) {
            return new j0_2(vf1.m("recent_searched(com.melvevel.database.table.RecentSearches).\n Expected:\n", expected5, "\n Found:\n", found5), false);
        }
        HashMap hashMap6 = new HashMap(5);
        hashMap6.put("id", new TableColumn(1, 1, "id", "INTEGER", null, true));
        hashMap6.put("title", new TableColumn(0, 1, "title", "TEXT", null, true));
        hashMap6.put("url", new TableColumn(0, 1, "url", "TEXT", null, true));
        hashMap6.put("filePath", new TableColumn(0, 1, "filePath", "TEXT", null, true));
        HashSet foreignKeys6 = vf1.r(hashMap6, "timeStamp", new TableColumn(0, 1, "timeStamp", "INTEGER", null, true), 0);
        HashSet hashSet6 = new HashSet(0);
        TableSchema expected6 = new TableSchema("offline_page", hashMap6, foreignKeys6, hashSet6);
        TableSchema found6 = TableSchema.read(db, "offline_page");
        if (!expected6.equals(found6)) {
            return new j0_2(vf1.m("offline_page(com.melvevel.database.table.OfflinePage).\n Expected:\n", expected6, "\n Found:\n", found6), false);
        }
        HashMap hashMap7 = new HashMap(6);
        hashMap7.put("id", new TableColumn(1, 1, "id", "INTEGER", null, true));
        hashMap7.put("name", new TableColumn(0, 1, "name", "TEXT", null, true));
        hashMap7.put("parentId", new TableColumn(0, 1, "parentId", "INTEGER", null, true));
        hashMap7.put("url", new TableColumn(0, 1, "url", "TEXT", null, true));
        hashMap7.put("isFolder", new TableColumn(0, 1, "isFolder", "INTEGER", null, true));
        HashSet foreignKeys7 = vf1.r(hashMap7, "timeStamp", new TableColumn(0, 1, "timeStamp", "INTEGER", null, true), 0);
        HashSet hashSet7 = new HashSet(0);
        TableSchema expected7 = new TableSchema("bookmark_site", hashMap7, foreignKeys7, hashSet7);
        TableSchema found7 = TableSchema.read(db, "bookmark_site");
        if (!expected7.equals(found7)) {
            return new j0_2(vf1.m("bookmark_site(com.melvevel.database.table.BookmarkSite).\n Expected:\n", expected7, "\n Found:\n", found7), false);
        }
        HashMap hashMap8 = new HashMap(3);
        hashMap8.put("id", new TableColumn(1, 1, "id", "INTEGER", null, true));
        hashMap8.put("siteDomain", new TableColumn(0, 1, "siteDomain", "TEXT", null, true));
        HashSet foreignKeys8 = vf1.r(hashMap8, "blockCount", new TableColumn(0, 1, "blockCount", "INTEGER", null, true), 0);
        HashSet hashSet8 = new HashSet(0);
        TableSchema expected8 = new TableSchema("block_ads", hashMap8, foreignKeys8, hashSet8);
        TableSchema found8 = TableSchema.read(db, "block_ads");
        if (!expected8.equals(found8)) {
            return new j0_2(vf1.m("block_ads(com.melvevel.database.table.BlockAds).\n Expected:\n", expected8, "\n Found:\n", found8), false);
        }
        HashMap hashMap9 = new HashMap(5);
        hashMap9.put("id", new TableColumn(1, 1, "id", "INTEGER", null, true));
        hashMap9.put("categoryId", new TableColumn(0, 1, "categoryId", "INTEGER", null, true));
        hashMap9.put("image", new TableColumn(0, 1, "image", "TEXT", null, true));
        hashMap9.put("colors", new TableColumn(0, 1, "colors", "TEXT", null, true));
        HashSet foreignKeys9 = vf1.r(hashMap9, "fromFile", new TableColumn(0, 1, "fromFile", "INTEGER", null, true), 0);
        HashSet hashSet9 = new HashSet(0);
        TableSchema expected9 = new TableSchema("favorite_wallpaper", hashMap9, foreignKeys9, hashSet9);
        TableSchema found9 = TableSchema.read(db, "favorite_wallpaper");
        // Unlike the earlier checks, this one tests for equality, because a match here is the last
        // step before success.
        if (expected9.equals(found9)) {
            return new j0_2(null, true);
        }
        return new j0_2(vf1.m("favorite_wallpaper(com.melvevel.model.FavWallpaper).\n Expected:\n", expected9, "\n Found:\n", found9), false);
    }
}
