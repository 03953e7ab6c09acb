/*
 * Room implementation of DownloadDatabase, backed by the single table downloads_complete_table.
 * createOpenHelper plugs DownloadDatabaseOpenDelegate into the SQLite open helper, and the
 * invalidation tracker watches that table. downloadDao lazily builds one DAO bound to this
 * database, with its insert, delete and update adapters. clearAllTables empties the table and
 * compacts the file, and the companion lets outside code reach the protected callback list and
 * database field.
 */
package com.melvevel.ui.download.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.db.DownloadDao
import app.db.DownloadDatabaseOpenDelegate
import app.db.DownloadInsertAdapter
import app.db.DownloadStatementAdapter

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
internal class DownloadDatabase_Impl : DownloadDatabase() {
  @Volatile
  private var _downloadDao: DownloadDao? = null

  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The delegate and the two fixed hash strings go to RoomOpenHelper, which calls the delegate
    // when the file is created, opened or upgraded.
    val _openCallback: RoomOpenHelper = RoomOpenHelper(config, DownloadDatabaseOpenDelegate(this), "87b8953b5aa93e66f2d464850b2c2b17", "92e56540dd0f04b3d9e230efcde094cf")
    val _helperConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    // The helper comes from the factory in the config and opens the file under the name given to
    // Room.databaseBuilder.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_helperConfig)
    return _helper
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap(0)
    // There are no shadow tables or views, so observers are told only of changes to this one
    // table.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables,
        "downloads_complete_table")
  }

  public override fun clearAllTables() {
    // Room throws here if called on the main thread, since the delete and the vacuum block.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `downloads_complete_table`")
      super.setTransactionSuccessful()
    } finally {
      // The transaction is ended even when the delete throws, so the database is never left inside
      // an open transaction.
      super.endTransaction()
      // A full WAL checkpoint writes pending pages back to the main file before compaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap()
    // The DAO needs no type converters.
    _typeConvertersMap[DownloadDao::class.java] = emptyList()
    return _typeConvertersMap
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    // No auto-migrations exist, so version changes fall to the destructive fallback set on the
    // builder.
    return _autoMigrations
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet()
    return _autoMigrationSpecsSet
  }

  public override fun downloadDao(): DownloadDao {
    // This is the lock-free fast path once the DAO exists; the volatile field makes the built DAO
    // visible to other threads.
    val cached = _downloadDao
    if (cached != null) {
      return cached
    }
    synchronized(this) {
      // The field is rechecked under the lock, so concurrent first calls still share one DAO.
      if (_downloadDao == null) {
        // DAO bound to this database together with its statement adapters
        val dao = DownloadDao()
        dao.database = this
        dao.roomDatabase = this
        dao.insertionAdapter = DownloadInsertAdapter(this)
        // One adapter class serves both deletion and update, told apart by its last argument: 0
        // for deletionAdapter and 1 for updateAdapter.
        dao.deletionAdapter = DownloadStatementAdapter(dao, this, 0)
        dao.updateAdapter = DownloadStatementAdapter(dao, this, 1)
        _downloadDao = dao
      }
      return _downloadDao!!
    }
  }

  /** Lets DownloadDatabaseOpenDelegate (another package) set up tracking, as Room's own delegate does. */
  public override fun internalInitInvalidationTracker(db: SupportSQLiteDatabase) {
    super.internalInitInvalidationTracker(db)
  }

  companion object {
    /**
     * All three accessors return the same mCallbacks list, which may be null.
     */
    @JvmStatic
    fun getCallbacks(db: DownloadDatabase_Impl): List<Callback>? = db.mCallbacks

    @JvmStatic
    fun getCallbackList(db: DownloadDatabase_Impl): List<Callback>? = db.mCallbacks

    @JvmStatic
    fun getCallbackItems(db: DownloadDatabase_Impl): List<Callback>? = db.mCallbacks

    @JvmStatic
    fun setDatabase(db: DownloadDatabase_Impl, sqlDb: SupportSQLiteDatabase) {
      // Replaces the SQLite database this Room instance works on.
      db.mDatabase = sqlDb
    }
  }
}
