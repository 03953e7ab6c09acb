/*
 * Describes a five-table schema at version 2 to Room's open helper. createAllTables builds the
 * tables plus Room's master table and its identity hash, dropAllTables removes them for a
 * destructive migration, and onValidateSchema compares each live table with the layout it expects.
 * The lifecycle hooks forward create, open and destructive-migration events to the callbacks
 * registered on the held database, and onOpen first hands the opened connection to that database.
 * Every table keys its rows on an autoincrement orderId column.
 */
package app.home2;

import com.google.android.gms.internal.ads.vf1;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.melvevel.api.database.APIDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

public final class DatabaseSchemaDelegate extends RoomOpenHelper.Delegate {

    /**
     * Database whose callbacks, connection and invalidation tracker the hooks below act on; it is
     * set once in the constructor.
     */
    public final APIDatabase_Impl database;

    public DatabaseSchemaDelegate(APIDatabase_Impl database) {
        // Passes 2 as the schema version, which Room compares with the stored version to decide
        // whether migrations or a destructive rebuild must run.
        super(2);
        this.database = database;
    }

    @Override
    public final void createAllTables(SupportSQLiteDatabase db) {
        // Each statement uses IF NOT EXISTS, so running creation on a database that already holds
        // a table leaves that table and its rows untouched.
        db.execSQL("CREATE TABLE IF NOT EXISTS `wallpaper_category` (`name` TEXT NOT NULL, `image` TEXT NOT NULL, `colors` TEXT NOT NULL, `categoryData` TEXT NOT NULL, `orderId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `search_engine` (`name` TEXT NOT NULL, `icon` TEXT NOT NULL, `url` TEXT NOT NULL, `orderId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `trending_search` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `orderId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `top_site` (`id` INTEGER NOT NULL, `icon` TEXT NOT NULL, `name` TEXT NOT NULL, `url` TEXT NOT NULL, `status` INTEGER NOT NULL, `orderId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `site_category` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `icon` TEXT NOT NULL, `bgColor` TEXT, `bgImage` TEXT, `description` TEXT, `categoryData` TEXT NOT NULL, `orderId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Room uses the identity hash stored in row 42 to tell whether the stored schema matches
        // this one, and INSERT OR REPLACE keeps exactly one such row.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e31d92eba26833e60488ed6a3e33d6ae')");
    }

    @Override
    public final void dropAllTables(SupportSQLiteDatabase db) {
        // Drops only the five data tables and keeps the master table; IF EXISTS lets a partly
        // created database be dropped without error.
        db.execSQL("DROP TABLE IF EXISTS `wallpaper_category`");
        db.execSQL("DROP TABLE IF EXISTS `search_engine`");
        db.execSQL("DROP TABLE IF EXISTS `trending_search`");
        db.execSQL("DROP TABLE IF EXISTS `top_site`");
        db.execSQL("DROP TABLE IF EXISTS `site_category`");
        // After the drop, each registered callback is told about the destructive migration on the
        // same connection; a null list skips this step.
        List mCallbacks = APIDatabase_Impl.getCallbacks(this.database);
        if(mCallbacks != null) {
            for(Iterator iterator = mCallbacks.iterator(); iterator.hasNext(); ) {
                ((RoomDatabase.Callback) iterator.next()).onDestructiveMigration(db);
            }
        }
    }

    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
        // Notifies registered callbacks once the tables exist; with a null list nothing is called.
        List mCallbacks = APIDatabase_Impl.getCallbackList(this.database);
        if (mCallbacks != null) {
            for (Iterator iterator = mCallbacks.iterator(); iterator.hasNext(); ) {
                ((RoomDatabase.Callback) iterator.next()).onCreate(db);
            }
        }
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase db) {
        // The connection is stored on the database before the invalidation tracker is set up and
        // before callbacks run, so both work with the opened connection.
        APIDatabase_Impl.setDatabase(this.database, db);
        database.internalInitInvalidationTracker(db);
        List mCallbacks = APIDatabase_Impl.getCallbackItems(this.database);
        // Returning early on a null list still leaves the connection and tracker set up; only the
        // callback step is skipped.
        if (mCallbacks == null) {
            return;
        }
        for (Iterator iterator = mCallbacks.iterator(); iterator.hasNext(); ) {
            ((RoomDatabase.Callback) iterator.next()).onOpen(db);
        }
    }

    @Override
    public final void onPostMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public final void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes any full-text-search sync triggers before migration steps touch the tables.
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Tables are checked in creation order, and the first mismatch ends validation, so later
        // tables are not inspected. In each Column, the boolean marks NOT NULL and the integer
        // after it is the column's position in the primary key, with 0 meaning not part of it.
        HashMap hashMap = new HashMap(5);
        hashMap.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        hashMap.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, 1));
        hashMap.put("colors", new TableInfo.Column("colors", "TEXT", true, 0, null, 1));
        hashMap.put("categoryData", new TableInfo.Column("categoryData", "TEXT", true, 0, null, 1));
        // vf1.r receives the column map together with the orderId column, which is marked as
        // primary-key position 1; its result becomes the foreign-key set of the expected
        // TableInfo.
        Object keySet = vf1.r(hashMap, "orderId", new TableInfo.Column("orderId", "INTEGER", true, 1, null, 1), 0);
        // The empty set is the expected index set, since none of the tables declares an index.
        HashSet hashSet = new HashSet(0);
        TableInfo tableInfo = new TableInfo("wallpaper_category", hashMap, (HashSet) keySet, hashSet);
        // TableInfo.read loads the live layout from the connection, and it must equal the expected
        // TableInfo for this table to pass.
        TableInfo tableInfo2 = TableInfo.read(db, "wallpaper_category");
        if (!tableInfo.equals(tableInfo2)) {
            // A false result carries this text, which names the table and shows both the expected
            // and the found layouts.
            return new RoomOpenHelper.ValidationResult(false, vf1.m("wallpaper_category(com.melvevel.model.WallpaperCategory).\n Expected:\n", tableInfo, "\n Found:\n", tableInfo2));
        } else {
            HashMap hashMap2 = new HashMap(4);
            hashMap2.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
            hashMap2.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, 1));
            hashMap2.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
            Object keySet2 = vf1.r(hashMap2, "orderId", new TableInfo.Column("orderId", "INTEGER", true, 1, null, 1), 0);
            HashSet hashSet2 = new HashSet(0);
            TableInfo tableInfo3 = new TableInfo("search_engine", hashMap2, (HashSet) keySet2, hashSet2);
            TableInfo tableInfo4 = TableInfo.read(db, "search_engine");
            if (!tableInfo3.equals(tableInfo4)) {
                return new RoomOpenHelper.ValidationResult(false, vf1.m("search_engine(com.melvevel.model.SearchEngine).\n Expected:\n", tableInfo3, "\n Found:\n", tableInfo4));
            } else {
                HashMap hashMap3 = new HashMap(3);
                hashMap3.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
                hashMap3.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                Object keySet3 = vf1.r(hashMap3, "orderId", new TableInfo.Column("orderId", "INTEGER", true, 1, null, 1), 0);
                HashSet hashSet3 = new HashSet(0);
                TableInfo tableInfo5 = new TableInfo("trending_search", hashMap3, (HashSet) keySet3, hashSet3);
                TableInfo tableInfo6 = TableInfo.read(db, "trending_search");
                if (!tableInfo5.equals(tableInfo6)) {
                    return new RoomOpenHelper.ValidationResult(false, vf1.m("trending_search(com.melvevel.model.TrendingSearch).\n Expected:\n", tableInfo5, "\n Found:\n", tableInfo6));
                } else {
                    HashMap hashMap4 = new HashMap(6);
                    hashMap4.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
                    hashMap4.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, 1));
                    hashMap4.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                    hashMap4.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
                    hashMap4.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
                    Object keySet4 = vf1.r(hashMap4, "orderId", new TableInfo.Column("orderId", "INTEGER", true, 1, null, 1), 0);
                    HashSet hashSet4 = new HashSet(0);
                    TableInfo tableInfo7 = new TableInfo("top_site", hashMap4, (HashSet) keySet4, hashSet4);
                    TableInfo tableInfo8 = TableInfo.read(db, "top_site");
                    if (!tableInfo7.equals(tableInfo8)) {
                        return new RoomOpenHelper.ValidationResult(false, vf1.m("top_site(com.melvevel.model.TopData).\n Expected:\n", tableInfo7, "\n Found:\n", tableInfo8));
                    } else {
                        HashMap hashMap5 = new HashMap(8);
                        hashMap5.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
                        hashMap5.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                        hashMap5.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, 1));
                        // bgColor, bgImage and description pass false because their CREATE TABLE
                        // columns allow NULL. Flipping any of these flags would make validation
                        // fail on every existing database.
                        hashMap5.put("bgColor", new TableInfo.Column("bgColor", "TEXT", false, 0, null, 1));
                        hashMap5.put("bgImage", new TableInfo.Column("bgImage", "TEXT", false, 0, null, 1));
                        hashMap5.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                        hashMap5.put("categoryData", new TableInfo.Column("categoryData", "TEXT", true, 0, null, 1));
                        Object keySet5 = vf1.r(hashMap5, "orderId", new TableInfo.Column("orderId", "INTEGER", true, 1, null, 1), 0);
                        HashSet hashSet5 = new HashSet(0);
                        TableInfo tableInfo9 = new TableInfo("site_category", hashMap5, (HashSet) keySet5, hashSet5);
                        TableInfo tableInfo10 = TableInfo.read(db, "site_category");
                        if (!tableInfo9.equals(tableInfo10)) {
                            return new RoomOpenHelper.ValidationResult(false, vf1.m("site_category(com.melvevel.model.SiteCategory).\n Expected:\n", tableInfo9, "\n Found:\n", tableInfo10));
                        } else {
                            // Reached only when all five tables matched; the success result
                            // carries a null message.
                            return new RoomOpenHelper.ValidationResult(true, (String) null);
                        }
                    }
                }
            }
        }
    }

}
