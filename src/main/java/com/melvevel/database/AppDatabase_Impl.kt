/*
 * Supplies Room's concrete AppDatabase. It builds the open helper, whose create, upgrade and open
 * events go to a DatabaseOpenDelegate, and lists the nine tables that are watched for changes. It
 * can also empty every table and hands out a single lazily made TabDao. The companion functions
 * expose the protected callback list and the database field, so DatabaseOpenDelegate in another
 * package can run callbacks and attach the opened database.
 */
package com.melvevel.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.viewmodel.BrowserDatabase
import app.viewmodel.DatabaseOpenDelegate
import app.viewmodel.TabDao
import java.util.Collections

public class AppDatabase_Impl : AppDatabase() {
    @Volatile
    @JvmField
    var _dao: BrowserDatabase? = null

    /**
     * Observers are told when any of these nine tables changes, and a table left out of the list
     * would never trigger a refresh. The two empty maps declare no shadow tables and no views.
     */
    public override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this,
            HashMap<String, String>(0), HashMap<String, Set<String>>(0), "default_sites", "most_visited", "browse_tabs", "browse_history", "recent_searched", "offline_page", "bookmark_site", "block_ads", "favorite_wallpaper")

    public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // RoomOpenHelper passes each create, upgrade and open event to DatabaseOpenDelegate,
        // together with the two fixed strings it checks against the schema record stored in the
        // file.
        val _openCallback = RoomOpenHelper(config,
                DatabaseOpenDelegate(this), "c4fe8e106ebb1c3af50249bd5447a011", "d5408a0b096f0c9bbc691186c6f36980")
        val _builder = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        _builder.name(config.name)
        val configuration = _builder.callback(_openCallback).build()
        // The file name comes from config.name, which is app_database.db as set by AppDatabase.
        return config.sqliteOpenHelperFactory.create(configuration)
    }

    public override fun clearAllTables() {
        // Throws if called on the main thread, because the deletes and the VACUUM block on disk.
        super.assertNotMainThread()
        val _db = super.openHelper.writableDatabase
        try {
            // All nine deletes share one transaction. If any delete fails,
            // setTransactionSuccessful is skipped and endTransaction rolls every delete back.
            super.beginTransaction()
            _db.execSQL("DELETE FROM `default_sites`")
            _db.execSQL("DELETE FROM `most_visited`")
            _db.execSQL("DELETE FROM `browse_tabs`")
            _db.execSQL("DELETE FROM `browse_history`")
            _db.execSQL("DELETE FROM `recent_searched`")
            _db.execSQL("DELETE FROM `offline_page`")
            _db.execSQL("DELETE FROM `bookmark_site`")
            _db.execSQL("DELETE FROM `block_ads`")
            _db.execSQL("DELETE FROM `favorite_wallpaper`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // Checkpointing after the transaction ends copies the write-ahead log into the main
            // file, so VACUUM can then shrink it. VACUUM cannot run inside a transaction, so it is
            // skipped while an outer transaction is still open.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
        _typeConvertersMap.put(BrowserDatabase::class.java, Collections.emptyList())
        return _typeConvertersMap
    }

    public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet()
        return _autoMigrationSpecsSet
    }

    public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _autoMigrations: MutableList<Migration> = mutableListOf<Migration>()
        return _autoMigrations
    }

    override fun getDao(): BrowserDatabase {
        // Returns without locking once a DAO exists. The @Volatile field and the recheck under the
        // lock ensure only one TabDao is made.
        _dao?.let { return it }
        synchronized(this) {
            if (_dao == null) {
                _dao = TabDao(this)
            }
            return _dao!!
        }
    }

    /** Lets DatabaseOpenDelegate (another package) set up tracking, as Room's own delegate does. */
    public override fun internalInitInvalidationTracker(db: SupportSQLiteDatabase) {
        super.internalInitInvalidationTracker(db)
    }

    companion object {
        @JvmStatic
        fun getDropCallbacks(db: AppDatabase_Impl): List<Callback>? = db.mCallbacks

        @JvmStatic
        fun getCreateCallbacks(db: AppDatabase_Impl): List<Callback>? = db.mCallbacks

        @JvmStatic
        fun getOpenCallbacks(db: AppDatabase_Impl): List<Callback>? = db.mCallbacks

        @JvmStatic
        fun attachDatabase(db: AppDatabase_Impl, sqlDb: SupportSQLiteDatabase) {
            // Queries made after this point run on the SupportSQLiteDatabase that was just opened.
            db.mDatabase = sqlDb
        }
    }
}
