/*
 * Room open-helper delegate for a nine-table schema: it creates and drops those tables, runs the
 * registered database callbacks at the create, open and destructive-migration points, and checks
 * an existing file's layout against the expected one. createAllTables and onValidateSchema
 * describe the same tables and columns. A change to one needs the matching change in the other, or
 * validation reports that table as mismatched. Each hook receives the SupportSQLiteDatabase being
 * opened. The delegate itself keeps only the owning database instance, which it reaches through
 * AppDatabase_Impl's accessors for callback lists and tracker setup.
 */
package app.viewmodel;

import com.google.android.gms.internal.ads.vf1;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import com.melvevel.database.AppDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class DatabaseOpenDelegate extends RoomOpenHelper.Delegate {
    /**
     * Owning database; supplies the callback list for each hook and receives the opened connection
     * in onOpen.
     */
    public final AppDatabase_Impl database;

    public DatabaseOpenDelegate(AppDatabase_Impl appDatabase_Impl) {
        // The value passed to RoomOpenHelper.Delegate is the schema version this delegate creates
        // and validates.
        super(2);
        this.database = appDatabase_Impl;
    }

    /**
     * Every statement uses IF NOT EXISTS, so on a file that already has some of these tables those
     * tables stay as they are and only the missing ones are created. Each table has an
     * autoincrement integer id and NOT NULL on every other column, which onValidateSchema checks
     * column by column.
     */
    @Override
    public final void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `default_sites` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT NOT NULL, `name` TEXT NOT NULL, `icon` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `most_visited` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT NOT NULL, `domain` TEXT NOT NULL, `name` TEXT NOT NULL, `count` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `browse_tabs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `htmlContent` TEXT NOT NULL, `isPrivate` INTEGER NOT NULL, `isDesktopMode` INTEGER NOT NULL, `isRecent` INTEGER NOT NULL, `tabThumb` TEXT NOT NULL, `timeStamp` INTEGER NOT NULL, `uniqueSet` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `browse_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `timeStamp` INTEGER NOT NULL, `isGroupLabel` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `recent_searched` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `timeStamp` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `offline_page` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `filePath` TEXT NOT NULL, `timeStamp` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `bookmark_site` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `parentId` INTEGER NOT NULL, `url` TEXT NOT NULL, `isFolder` INTEGER NOT NULL, `timeStamp` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `block_ads` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `siteDomain` TEXT NOT NULL, `blockCount` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `favorite_wallpaper` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryId` INTEGER NOT NULL, `image` TEXT NOT NULL, `colors` TEXT NOT NULL, `fromFile` INTEGER NOT NULL)");
        // room_master_table holds one row under a fixed id, and Room compares the identity hash
        // stored there to tell whether the file's schema matches this one; INSERT OR REPLACE
        // overwrites an earlier row instead of failing on the duplicate key.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c4fe8e106ebb1c3af50249bd5447a011')");
    }

    /**
     * Drops only the nine entity tables and leaves room_master_table in place; the
     * destructive-migration callbacks run afterwards, so they see the database with those tables
     * already gone.
     */
    @Override
    public final void dropAllTables(SupportSQLiteDatabase db) {
        // IF EXISTS lets a file that lacks some of these tables drop the rest without an error.
        db.execSQL("DROP TABLE IF EXISTS `default_sites`");
        db.execSQL("DROP TABLE IF EXISTS `most_visited`");
        db.execSQL("DROP TABLE IF EXISTS `browse_tabs`");
        db.execSQL("DROP TABLE IF EXISTS `browse_history`");
        db.execSQL("DROP TABLE IF EXISTS `recent_searched`");
        db.execSQL("DROP TABLE IF EXISTS `offline_page`");
        db.execSQL("DROP TABLE IF EXISTS `bookmark_site`");
        db.execSQL("DROP TABLE IF EXISTS `block_ads`");
        db.execSQL("DROP TABLE IF EXISTS `favorite_wallpaper`");
        // The callback list comes from the owning database instance, not from the connection
        // passed in.
        List<? extends RoomDatabase.Callback> callbacks = AppDatabase_Impl.getDropCallbacks(this.database);
        // A null callback list is skipped and no callback runs; onCreate and onOpen use the same
        // guard.
        if (callbacks != null) {
            Iterator<? extends RoomDatabase.Callback> it = callbacks.iterator();
            while (it.hasNext()) {
                it.next().onDestructiveMigration(db);
            }
        }
    }

    /**
     * Room runs this after createAllTables on a new file; it only forwards to each registered
     * creation callback in list order.
     */
    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
        List<? extends RoomDatabase.Callback> callbacks = AppDatabase_Impl.getCreateCallbacks(this.database);
        if (callbacks != null) {
            Iterator<? extends RoomDatabase.Callback> it = callbacks.iterator();
            while (it.hasNext()) {
                it.next().onCreate(db);
            }
        }
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase db) {
        // Order matters: the connection is attached and the invalidation tracker is initialised on
        // it before any open callback runs, so callbacks always execute after both steps.
        AppDatabase_Impl appDatabase_Impl = this.database;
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

    /**
     * Nothing runs after a migration; onPreMigrate is the only migration hook that does work.
     */
    @Override
    public final void onPostMigrate(SupportSQLiteDatabase db) {
    }

    /**
     * Removes Room's FTS synchronisation triggers before a migration runs.
     */
    @Override
    public final void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
    }

    /**
     * Checks the tables one at a time in creation order and returns a failed result for the first
     * table whose actual layout differs, so later tables are not examined. Only when all nine
     * match does it return success, with no message.
     */
    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // The initial capacity equals the table's column count. In each Column, true marks NOT
        // NULL, and the fourth argument is the column's place in the primary key: 1 for id and 0
        // for the rest.
        HashMap hashMap = new HashMap(4);
        hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        hashMap.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
        hashMap.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        HashSet foreignKeys = vf1.r(hashMap, "icon", new TableInfo.Column("icon", "TEXT", true, 0, null, 1), 0);
        // An empty set here means the table is expected to have no indices.
        HashSet hashSet = new HashSet(0);
        TableInfo expected = new TableInfo("default_sites", hashMap, foreignKeys, hashSet);
        // TableInfo.read describes the table as it exists in the opened file, and equals compares
        // that description with the expected one.
        TableInfo found = TableInfo.read(db, "default_sites");
        // A missing table also fails here, because the found description then lacks the expected
        // columns.
        if (!expected.equals(found)) {
            // The failure message names the table and the entity class mapped to it, followed by
            // the expected and found descriptions.
            return new RoomOpenHelper.ValidationResult(false, vf1.m("default_sites(com.melvevel.database.table.DefaultSites).\n Expected:\n", expected, "\n Found:\n", found));
        }
        // Each later table repeats the same build, read and compare steps with its own columns.
        HashMap hashMap2 = new HashMap(5);
        hashMap2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        hashMap2.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
        hashMap2.put("domain", new TableInfo.Column("domain", "TEXT", true, 0, null, 1));
        hashMap2.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        HashSet foreignKeys2 = vf1.r(hashMap2, "count", new TableInfo.Column("count", "INTEGER", true, 0, null, 1), 0);
        HashSet hashSet2 = new HashSet(0);
        TableInfo expected2 = new TableInfo("most_visited", hashMap2, foreignKeys2, hashSet2);
        TableInfo found2 = TableInfo.read(db, "most_visited");
        if (!expected2.equals(found2)) {
            return new RoomOpenHelper.ValidationResult(false, vf1.m("most_visited(com.melvevel.database.table.MostVisited).\n Expected:\n", expected2, "\n Found:\n", found2));
        }
        // browse_tabs has ten columns, the most of any table here, matching the ten declared in
        // its CREATE statement.
        HashMap hashMap3 = new HashMap(10);
        hashMap3.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        hashMap3.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        hashMap3.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
        hashMap3.put("htmlContent", new TableInfo.Column("htmlContent", "TEXT", true, 0, null, 1));
        hashMap3.put("isPrivate", new TableInfo.Column("isPrivate", "INTEGER", true, 0, null, 1));
        hashMap3.put("isDesktopMode", new TableInfo.Column("isDesktopMode", "INTEGER", true, 0, null, 1));
        hashMap3.put("isRecent", new TableInfo.Column("isRecent", "INTEGER", true, 0, null, 1));
        hashMap3.put("tabThumb", new TableInfo.Column("tabThumb", "TEXT", true, 0, null, 1));
        hashMap3.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, 1));
        HashSet foreignKeys3 = vf1.r(hashMap3, "uniqueSet", new TableInfo.Column("uniqueSet", "TEXT", true, 0, null, 1), 0);
        HashSet hashSet3 = new HashSet(0);
        TableInfo expected3 = new TableInfo("browse_tabs", hashMap3, foreignKeys3, hashSet3);
        TableInfo found3 = TableInfo.read(db, "browse_tabs");
        if (!expected3.equals(found3)) {
            return new RoomOpenHelper.ValidationResult(false, vf1.m("browse_tabs(com.melvevel.database.table.BrowseTabs).\n Expected:\n", expected3, "\n Found:\n", found3));
        }
        HashMap hashMap4 = new HashMap(5);
        hashMap4.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        hashMap4.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        hashMap4.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
        hashMap4.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, 1));
        HashSet foreignKeys4 = vf1.r(hashMap4, "isGroupLabel", new TableInfo.Column("isGroupLabel", "INTEGER", true, 0, null, 1), 0);
        HashSet hashSet4 = new HashSet(0);
        TableInfo expected4 = new TableInfo("browse_history", hashMap4, foreignKeys4, hashSet4);
        TableInfo found4 = TableInfo.read(db, "browse_history");
        if (!expected4.equals(found4)) {
            return new RoomOpenHelper.ValidationResult(false, vf1.m("browse_history(com.melvevel.database.table.BrowseHistory).\n Expected:\n", expected4, "\n Found:\n", found4));
        }
        HashMap hashMap5 = new HashMap(3);
        hashMap5.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        hashMap5.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        HashSet foreignKeys5 = vf1.r(hashMap5, "timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, 1), 0);
        HashSet hashSet5 = new HashSet(0);
        TableInfo expected5 = new TableInfo("recent_searched", hashMap5, foreignKeys5, hashSet5);
        TableInfo found5 = TableInfo.read(db, "recent_searched");
        if (!expected5.equals(found5)) {
            return new RoomOpenHelper.ValidationResult(false, vf1.m("recent_searched(com.melvevel.database.table.RecentSearches).\n Expected:\n", expected5, "\n Found:\n", found5));
        }
        HashMap hashMap6 = new HashMap(5);
        hashMap6.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        hashMap6.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        hashMap6.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
        hashMap6.put("filePath", new TableInfo.Column("filePath", "TEXT", true, 0, null, 1));
        HashSet foreignKeys6 = vf1.r(hashMap6, "timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, 1), 0);
        HashSet hashSet6 = new HashSet(0);
        TableInfo expected6 = new TableInfo("offline_page", hashMap6, foreignKeys6, hashSet6);
        TableInfo found6 = TableInfo.read(db, "offline_page");
        if (!expected6.equals(found6)) {
            return new RoomOpenHelper.ValidationResult(false, vf1.m("offline_page(com.melvevel.database.table.OfflinePage).\n Expected:\n", expected6, "\n Found:\n", found6));
        }
        HashMap hashMap7 = new HashMap(6);
        hashMap7.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        hashMap7.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        hashMap7.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 0, null, 1));
        hashMap7.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
        hashMap7.put("isFolder", new TableInfo.Column("isFolder", "INTEGER", true, 0, null, 1));
        HashSet foreignKeys7 = vf1.r(hashMap7, "timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, 1), 0);
        HashSet hashSet7 = new HashSet(0);
        TableInfo expected7 = new TableInfo("bookmark_site", hashMap7, foreignKeys7, hashSet7);
        TableInfo found7 = TableInfo.read(db, "bookmark_site");
        if (!expected7.equals(found7)) {
            return new RoomOpenHelper.ValidationResult(false, vf1.m("bookmark_site(com.melvevel.database.table.BookmarkSite).\n Expected:\n", expected7, "\n Found:\n", found7));
        }
        HashMap hashMap8 = new HashMap(3);
        hashMap8.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        hashMap8.put("siteDomain", new TableInfo.Column("siteDomain", "TEXT", true, 0, null, 1));
        HashSet foreignKeys8 = vf1.r(hashMap8, "blockCount", new TableInfo.Column("blockCount", "INTEGER", true, 0, null, 1), 0);
        HashSet hashSet8 = new HashSet(0);
        TableInfo expected8 = new TableInfo("block_ads", hashMap8, foreignKeys8, hashSet8);
        TableInfo found8 = TableInfo.read(db, "block_ads");
        if (!expected8.equals(found8)) {
            return new RoomOpenHelper.ValidationResult(false, vf1.m("block_ads(com.melvevel.database.table.BlockAds).\n Expected:\n", expected8, "\n Found:\n", found8));
        }
        HashMap hashMap9 = new HashMap(5);
        hashMap9.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        hashMap9.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0, null, 1));
        hashMap9.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, 1));
        hashMap9.put("colors", new TableInfo.Column("colors", "TEXT", true, 0, null, 1));
        HashSet foreignKeys9 = vf1.r(hashMap9, "fromFile", new TableInfo.Column("fromFile", "INTEGER", true, 0, null, 1), 0);
        HashSet hashSet9 = new HashSet(0);
        TableInfo expected9 = new TableInfo("favorite_wallpaper", hashMap9, foreignKeys9, hashSet9);
        TableInfo found9 = TableInfo.read(db, "favorite_wallpaper");
        // Unlike the earlier checks, this test is on a match: a match here means all nine tables
        // passed, so it returns success, and a mismatch falls through to the failure below.
        if (expected9.equals(found9)) {
            return new RoomOpenHelper.ValidationResult(true, null);
        }
        return new RoomOpenHelper.ValidationResult(false, vf1.m("favorite_wallpaper(com.melvevel.model.FavWallpaper).\n Expected:\n", expected9, "\n Found:\n", found9));
    }

}
