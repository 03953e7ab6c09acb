/*
 * Concrete database class that builds the SQLite open helper, tracks changes to the five tables
 * and serves one shared AppDao. DatabaseSchemaDelegate receives this object in createOpenHelper
 * and later calls back into internalInitInvalidationTracker and the companion helpers. Those
 * helpers read the registered callbacks and set the open database, so the delegate can reach
 * members it could not otherwise touch.
 */
package com.melvevel.api.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.home2.AppDao
import app.home2.DatabaseSchemaDelegate
import java.util.Collections

class APIDatabase_Impl : APIDatabase() {
  /**
   * Created on the first getDao call and reused for the rest of this database's life, so every
   * caller shares one AppDao.
   */
  private val dao: Lazy<AppDao> = lazy {
    AppDao(this)
  }

  override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The schema work on create, open and upgrade is passed to DatabaseSchemaDelegate. The two
    // hash strings go to RoomOpenHelper as they stand.
    val _openCallback: RoomOpenHelper = RoomOpenHelper(config, DatabaseSchemaDelegate(this), "e31d92eba26833e60488ed6a3e33d6ae", "264ac2fe60b150a8785fe645833d4879")
    val _builder = SupportSQLiteOpenHelper.Configuration.builder(config.context)
    _builder.name(config.name)
    _builder.callback(_openCallback)
    val _helperConfiguration: SupportSQLiteOpenHelper.Configuration = _builder.build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_helperConfiguration)
    return _helper
  }

  override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    // These table names must match the tables the delegate creates. Observers are only told about
    // writes to tables listed here.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "wallpaper_category","search_engine","trending_search","top_site","site_category")
  }

  public override fun clearAllTables() {
    // Throws if called on the main thread, because deleting and vacuuming can block for a long
    // time.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `wallpaper_category`")
      _db.execSQL("DELETE FROM `search_engine`")
      _db.execSQL("DELETE FROM `trending_search`")
      _db.execSQL("DELETE FROM `top_site`")
      _db.execSQL("DELETE FROM `site_category`")
      super.setTransactionSuccessful()
    } finally {
      // This runs even if a DELETE fails, so the transaction is never left open. The checkpoint
      // then flushes the WAL into the main file so that VACUUM can shrink it.
      super.endTransaction()
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // VACUUM fails inside a transaction, so it is skipped when an outer transaction opened by
      // the caller is still active.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    // AppDao needs no type converters of its own, so it is mapped to an empty list.
    _typeConvertersMap.put(AppDao::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  override fun getDao(): AppDao = dao.value

  /** Lets DatabaseSchemaDelegate (another package) set up tracking, as Room's own delegate does. */
  public override fun internalInitInvalidationTracker(db: SupportSQLiteDatabase) {
    super.internalInitInvalidationTracker(db)
  }

  companion object {
    /**
     * The three getters return the same mCallbacks list, which is null if no callbacks were added.
     */
    @JvmStatic
    fun getCallbacks(db: APIDatabase_Impl): List<Callback>? = db.mCallbacks

    @JvmStatic
    fun getCallbackList(db: APIDatabase_Impl): List<Callback>? = db.mCallbacks

    @JvmStatic
    fun getCallbackItems(db: APIDatabase_Impl): List<Callback>? = db.mCallbacks

    @JvmStatic
    fun setDatabase(db: APIDatabase_Impl, sqlDb: SupportSQLiteDatabase) {
      // Sets the open connection that the base class uses for its transaction and query calls.
      db.mDatabase = sqlDb
    }
  }
}
