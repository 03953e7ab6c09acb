package app.home2;

import androidx.room.RoomDatabase;
import androidx.room.i0_2;
import androidx.room.j0_2;

import com.melvevel.api.database.APIDatabase_Impl;
import com.google.android.gms.internal.ads.vf1;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import app.consent.AppUtils;
import roomutil.TableColumn;
import roomutil.TableInfo;

/**
 * Creates, drops and validates five tables; the CREATE statements in a must stay in step with the
 * expected columns in g, or validation fails.
 */
public final class DatabaseSchemaDelegate extends i0_2 {

    public final APIDatabase_Impl database;

    public DatabaseSchemaDelegate(APIDatabase_Impl database) {
        super(2, 0);
        this.database = database;
    }

    /**
     * Tables are created only if missing, so running this on an existing database keeps its rows.
     * orderId is the autoincrement primary key in every table.
     */
    @Override
    public final void a(sqlite.SqliteDatabaseWrapper db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `wallpaper_category` (`name` TEXT NOT NULL, `image` TEXT NOT NULL, `colors` TEXT NOT NULL, `categoryData` TEXT NOT NULL, `orderId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `search_engine` (`name` TEXT NOT NULL, `icon` TEXT NOT NULL, `url` TEXT NOT NULL, `orderId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `trending_search` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `orderId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `top_site` (`id` INTEGER NOT NULL, `icon` TEXT NOT NULL, `name` TEXT NOT NULL, `url` TEXT NOT NULL, `status` INTEGER NOT NULL, `orderId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `site_category` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `icon` TEXT NOT NULL, `bgColor` TEXT, `bgImage` TEXT, `description` TEXT, `categoryData` TEXT NOT NULL, `orderId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // The master table holds one row with id 42 storing the schema hash; INSERT OR REPLACE
        // overwrites it on each run instead of adding rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e31d92eba26833e60488ed6a3e33d6ae')");
    }

    /**
     * Drops all five tables before notifying callbacks, so each onDestructiveMigration sees them
     * already gone; a null callback list skips notification.
     */
    @Override
    public final void b(sqlite.SqliteDatabaseWrapper db) {
        db.execSQL("DROP TABLE IF EXISTS `wallpaper_category`");
        db.execSQL("DROP TABLE IF EXISTS `search_engine`");
        db.execSQL("DROP TABLE IF EXISTS `trending_search`");
        db.execSQL("DROP TABLE IF EXISTS `top_site`");
        db.execSQL("DROP TABLE IF EXISTS `site_category`");
        List mCallbacks = APIDatabase_Impl.getCallbacks(this.database);
        if(mCallbacks != null) {
            for(Iterator iterator = mCallbacks.iterator(); iterator.hasNext(); ) {
                ((RoomDatabase.Callback) iterator.next()).onDestructiveMigration(db);
            }
        }
    }

    /**
     * Only notifies callbacks of creation; the tables themselves are created in a.
     */
    @Override
    public final void c(sqlite.SqliteDatabaseWrapper db) {
        List mCallbacks = APIDatabase_Impl.getCallbackList(this.database);
        if (mCallbacks != null) {
            for (Iterator iterator = mCallbacks.iterator(); iterator.hasNext(); ) {
                ((RoomDatabase.Callback) iterator.next()).onCreate(db);
            }
        }
    }

    /**
     * The database is stored on the owner and invalidation tracking is set up before any onOpen
     * callback runs, so callbacks see an initialised database.
     */
    @Override
    public final void d(sqlite.SqliteDatabaseWrapper db) {
        APIDatabase_Impl.setDatabase(this.database, db);
        database.internalInitInvalidationTracker(db);
        List mCallbacks = APIDatabase_Impl.getCallbackItems(this.database);
        if (mCallbacks == null) {
            return;
        }
        for (Iterator iterator = mCallbacks.iterator(); iterator.hasNext(); ) {
            ((RoomDatabase.Callback) iterator.next()).onOpen(db);
        }
    }

    @Override
    public final void e() {
    }

    @Override
    public final void f(sqlite.SqliteDatabaseWrapper db) {
        AppUtils.removeTriggers(db);
    }

    /**
     * Checks the tables in a fixed order and stops at the first mismatch, returning false with an
     * expected-versus-found message. Only when all five match is the result true with a null
     * message.
     */
    @Override
    public final j0_2 g(sqlite.SqliteDatabaseWrapper db) {
        // The first TableColumn argument is 1 only for orderId, the primary key; the final flag is
        // true exactly for columns declared NOT NULL.
        HashMap hashMap = new HashMap(5);
        hashMap.put("name", new TableColumn(0, 1, "name", "TEXT", null, true));
        hashMap.put("image", new TableColumn(0, 1, "image", "TEXT", null, true));
        hashMap.put("colors", new TableColumn(0, 1, "colors", "TEXT", null, true));
        hashMap.put("categoryData", new TableColumn(0, 1, "categoryData", "TEXT", null, true));
        Object keySet = vf1.r(hashMap, "orderId", new TableColumn(1, 1, "orderId", "INTEGER", null, true), 0);
        HashSet hashSet = new HashSet(0);
        TableInfo tableInfo = new TableInfo("wallpaper_category", hashMap, (HashSet) keySet, hashSet);
        // The live schema is read back from the database; any difference TableInfo.equals detects
        // fails validation.
        TableInfo tableInfo2 = TableInfo.read(db, "wallpaper_category");
        if (!tableInfo.equals(tableInfo2)) {
            // The message names the table and its model class, then prints both schemas.
            return new j0_2(vf1.m("wallpaper_category(com.melvevel.model.WallpaperCategory).\n Expected:\n", tableInfo, "\n Found:\n", tableInfo2), false);
        } else {
            HashMap hashMap2 = new HashMap(4);
            hashMap2.put("name", new TableColumn(0, 1, "name", "TEXT", null, true));
            hashMap2.put("icon", new TableColumn(0, 1, "icon", "TEXT", null, true));
            hashMap2.put("url", new TableColumn(0, 1, "url", "TEXT", null, true));
            Object keySet2 = vf1.r(hashMap2, "orderId", new TableColumn(1, 1, "orderId", "INTEGER", null, true), 0);
            HashSet hashSet2 = new HashSet(0);
            TableInfo tableInfo3 = new TableInfo("search_engine", hashMap2, (HashSet) keySet2, hashSet2);
            TableInfo tableInfo4 = TableInfo.read(db, "search_engine");
            if (!tableInfo3.equals(tableInfo4)) {
                return new j0_2(vf1.m("search_engine(com.melvevel.model.SearchEngine).\n Expected:\n", tableInfo3, "\n Found:\n", tableInfo4), false);
            } else {
                HashMap hashMap3 = new HashMap(3);
                hashMap3.put("id", new TableColumn(0, 1, "id", "INTEGER", null, true));
                hashMap3.put("name", new TableColumn(0, 1, "name", "TEXT", null, true));
                Object keySet3 = vf1.r(hashMap3, "orderId", new TableColumn(1, 1, "orderId", "INTEGER", null, true), 0);
                HashSet hashSet3 = new HashSet(0);
                TableInfo tableInfo5 = new TableInfo("trending_search", hashMap3, (HashSet) keySet3, hashSet3);
                TableInfo tableInfo6 = TableInfo.read(db, "trending_search");
                if (!tableInfo5.equals(tableInfo6)) {
                    return new j0_2(vf1.m("trending_search(com.melvevel.model.TrendingSearch).\n Expected:\n", tableInfo5, "\n Found:\n", tableInfo6), false);
                } else {
                    HashMap hashMap4 = new HashMap(6);
                    hashMap4.put("id", new TableColumn(0, 1, "id", "INTEGER", null, true));
                    hashMap4.put("icon", new TableColumn(0, 1, "icon", "TEXT", null, true));
                    hashMap4.put("name", new TableColumn(0, 1, "name", "TEXT", null, true));
                    hashMap4.put("url", new TableColumn(0, 1, "url", "TEXT", null, true));
                    hashMap4.put("status", new TableColumn(0, 1, "status", "INTEGER", null, true));
                    Object keySet4 = vf1.r(hashMap4, "orderId", new TableColumn(1, 1, "orderId", "INTEGER", null, true), 0);
                    HashSet hashSet4 = new HashSet(0);
                    TableInfo tableInfo7 = new TableInfo("top_site", hashMap4, (HashSet) keySet4, hashSet4);
                    TableInfo tableInfo8 = TableInfo.read(db, "top_site");
                    if (!tableInfo7.equals(tableInfo8)) {
                        return new j0_2(vf1.m("top_site(com.melvevel.model.TopData).\n Expected:\n", tableInfo7, "\n Found:\n", tableInfo8), false);
                    } else {
                        HashMap hashMap5 = new HashMap(8);
                        hashMap5.put("id", new TableColumn(0, 1, "id", "INTEGER", null, true));
                        hashMap5.put("name", new TableColumn(0, 1, "name", "TEXT", null, true));
                        hashMap5.put("icon", new TableColumn(0, 1, "icon", "TEXT", null, true));
                        // bgColor, bgImage and description are the only nullable columns, matching
                        // their lack of NOT NULL in the site_category CREATE statement.
                        hashMap5.put("bgColor", new TableColumn(0, 1, "bgColor", "TEXT", null, false));
                        hashMap5.put("bgImage", new TableColumn(0, 1, "bgImage", "TEXT", null, false));
                        hashMap5.put("description", new TableColumn(0, 1, "description", "TEXT", null, false));
                        hashMap5.put("categoryData", new TableColumn(0, 1, "categoryData", "TEXT", null, true));
                        Object keySet5 = vf1.r(hashMap5, "orderId", new TableColumn(1, 1, "orderId", "INTEGER", null, true), 0);
                        HashSet hashSet5 = new HashSet(0);
                        TableInfo tableInfo9 = new TableInfo("site_category", hashMap5, (HashSet) keySet5, hashSet5);
                        TableInfo tableInfo10 = TableInfo.read(db, "site_category");
                        if (!tableInfo9.equals(tableInfo10)) {
                            return new j0_2(vf1.m("site_category(com.melvevel.model.SiteCategory).\n Expected:\n", tableInfo9, "\n Found:\n", tableInfo10), false);
                        } else {
                            return new j0_2((String) null, true);
                        }
                    }
                }
            }
        }
    }
}
