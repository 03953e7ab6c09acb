package com.melvevel.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import app.ads.AdsHelper
import app.sqlite.OpenHelper
import app.sqlite.framework.SqliteOpenHelperWrapper
import app.viewmodel.BrowserDatabase
import app.viewmodel.DatabaseOpenDelegate
import java.util.Collections

public class AppDatabase_Impl : AppDatabase() {
    @Volatile
    @JvmField
    var _dao: BrowserDatabase? = null

    /**
     * Observers are only notified for tables named here, so each entity's table name must appear
     * in this list.
     */
    public override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this,
            HashMap<String, String>(0), HashMap<String, Set<String>>(0), "default_sites", "most_visited", "browse_tabs", "browse_history", "recent_searched", "offline_page", "bookmark_site", "block_ads", "favorite_wallpaper")

    public override fun createOpenHelper(config: DatabaseConfiguration): OpenHelper {
        // Both hash strings are tied to the current entity set and must change together whenever
        // the schema changes.
        val _openCallback = RoomOpenHelper(config,
                DatabaseOpenDelegate(this), "c4fe8e106ebb1c3af50249bd5447a011", "d5408a0b096f0c9bbc691186c6f36980")
        val _builder = AdsHelper.create(config.context)
        _builder.name(config.name)
        // The callback routes create, open and upgrade events through RoomOpenHelper. The name
        // comes from the Room configuration.
        val configuration = _builder.callback(_openCallback).build()
        return config.sqliteOpenHelperFactory.create(configuration)
    }

    public override fun clearAllTables() {
        // Rejected on the main thread, since this runs nine deletes plus a checkpoint and VACUUM.
        super.assertNotMainThread()
        val _db = (super.getOpenHelper() as SqliteOpenHelperWrapper).getWritableDatabase()
        try {
            // All deletes commit together. If any throws, the transaction ends unsuccessful and
            // none take effect.
            super.beginTransaction()
            _db.execSql("DELETE FROM `default_sites`")
            _db.execSql("DELETE FROM `most_visited`")
            _db.execSql("DELETE FROM `browse_tabs`")
            _db.execSql("DELETE FROM `browse_history`")
            _db.execSql("DELETE FROM `recent_searched`")
            _db.execSql("DELETE FROM `offline_page`")
            _db.execSql("DELETE FROM `bookmark_site`")
            _db.execSql("DELETE FROM `block_ads`")
            _db.execSql("DELETE FROM `favorite_wallpaper`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // These run in finally, so they happen even after a failed delete. The checkpoint
            // comes after endTransaction so WAL pages reach the main file first.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer one is
            // still open.
            if (!_db.inTransaction()) {
                _db.execSql("VACUUM")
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

    public override fun getAutoMigrations(autoMigrationSpecs: MutableMap<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _autoMigrations: MutableList<Migration> = mutableListOf<Migration>()
        return _autoMigrations
    }

    /**
     * Double-checked locking. The volatile field makes the unlocked read safe, and at most one
     * BrowserDatabase is created per instance.
     */
    override fun getDao(): BrowserDatabase {
        _dao?.let { return it }
        synchronized(this) {
            if (_dao == null) {
                _dao = BrowserDatabase(this)
            }
            return _dao!!
        }
    }
}
