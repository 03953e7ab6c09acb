/*
 * Runs one of many unrelated jobs, picked by the integer kind, with owner and argument cast to
 * whatever that kind needs. Kinds 1 to 10 write to the Room database behind a TabDao inside a
 * transaction, and kind 3 returns the new row id. Kind 11 reads download rows, kinds 12 and 13
 * handle the WebView user agent and WebSettings, kinds 14 to 17 fetch click signals or measurement
 * data, and kinds 18 to 20 deal with crash reports and pending work. Any other kind runs a
 * detector over a frame inside a trace span. Because owner and argument are untyped, each kind
 * must be built with the matching objects or the cast throws ClassCastException, and finalize
 * later releases the query used by kind 11.
 */
package ads

import android.content.Context
import android.content.SharedPreferences
import android.database.Cursor
import android.text.TextUtils
import android.util.Log
import android.webkit.WebSettings

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery

import shared.FlagRegistry

import com.google.android.gms.internal.ads.mi
import com.google.android.gms.internal.ads.ni
import com.google.android.gms.internal.measurement.d5_2
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.y2_2

import adutil.AdLog
import adutil.AdThreads

import app.viewmodel.TabDao

import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.Executor

import androidx.room.util.getColumnIndexOrThrow

import app.dialog.NoOpTraceSpan
import app.dialog.TraceSpan
import app.dialog.Preconditions
import app.dialog.TraceConfig
import app.dialog.TraceFlags

import app.data.BlockAds
import app.data.BookmarkSite
import app.data.BrowseHistory
import app.data.BrowseTabs
import app.data.DefaultSites
import app.data.OfflinePage
import app.data.RecentSearches
import app.data.TopSite

import app.model.FavWallpaper

import app.db.DownloadDao
import app.db.DownloadItem

import callbacks.DispatchContinuation
import crash.CrashController
import crash.PendingWork
import detection.DetectorTask
import failure.ProcessingException
import imaging.InputFrame
import measurement.AppMetadata
import measurement.ConsentState
import measurement.ConsentType
import measurement.MeasurementEngine
import measurement.MeasurementService
import measurement.ParameterBundle
import reports.FileStore
import reports.ReportPersistence
import signals.ClickSignalProvider
import tasks.PendingTask
import tasks.ReviewTask
import tasks.TaskSource
import text.StringBuilders

/**
 * The kind chooses the branch in call, performDatabaseWrite, performTask and finalize. Owner is
 * the object the work runs against, such as a DAO, a Context, a service or a controller, and
 * argument is its input.
 */
class DispatchTask(
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
    @JvmField val argument: Any?
) : Callable<Any?> {

    /**
     * Takes the same three values in reverse order and only forwards them to the primary
     * constructor.
     */
    constructor(argument: Any?, owner: Any?, kind: Int) : this(kind, owner, argument)

    /**
     * Serves kinds 1, 2 and 4 to 10 from call. Each branch commits only if its write returns
     * normally, because endTransaction in finally rolls back when setTransactionSuccessful was not
     * reached. Kind 10 and any other kind fall to the else branch, which inserts a FavWallpaper.
     * Nothing is returned, so call yields Unit for these kinds.
     */
    @Suppress("UNCHECKED_CAST")
    fun performDatabaseWrite() {
        when (kind) {
            1 -> {
                // Writes one placeholder per id. For example, three ids give DELETE FROM block_ads
                // WHERE id IN (?,?,?).
                val builder = StringBuilders.create("DELETE FROM block_ads WHERE id IN (")
                val ids = argument as List<Long?>
                val size = ids.size
                // One placeholder per id
                for (i in 0 until size) {
                    builder.append("?")
                    if (i < size - 1) {
                        builder.append(",")
                    }
                }
                val sql = builder.append(")").toString()
                val tabDao = owner as TabDao
                val statement = tabDao.database.compileStatement(sql)
                // SQLite bind indexes start at 1, so the ids are bound as 1 to size in list order,
                // matching the placeholders. A null id binds SQL NULL, which matches no row in an
                // IN list.
                var index = 1
                for (id in ids) {
                    if (id == null) {
                        statement.bindNull(index)
                    } else {
                        statement.bindLong(index, id)
                    }
                    index++
                }
                // Only the execute runs inside the transaction, and the deleted-row count from
                // executeUpdateDelete is dropped.
                val database = tabDao.database
                database.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    (owner as TabDao).database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
            // Kinds 2 and 4 to 9 differ only in which adapter is used and which entity type
            // argument is cast to.
            2 -> {
                val tabDao = owner as TabDao
                tabDao.database.beginTransaction()
                try {
                    tabDao.adapter0.insert(argument as BookmarkSite?)
                    tabDao.database.setTransactionSuccessful()
                } finally {
                    tabDao.database.endTransaction()
                }
            }
            4 -> {
                val tabDao = owner as TabDao
                tabDao.database.beginTransaction()
                try {
                    tabDao.adapter7.insert(argument as RecentSearches?)
                    tabDao.database.setTransactionSuccessful()
                } finally {
                    tabDao.database.endTransaction()
                }
            }
            5 -> {
                val tabDao = owner as TabDao
                tabDao.database.beginTransaction()
                try {
                    tabDao.adapter3.insert(argument as DefaultSites?)
                    tabDao.database.setTransactionSuccessful()
                } finally {
                    tabDao.database.endTransaction()
                }
            }
            6 -> {
                val tabDao = owner as TabDao
                tabDao.database.beginTransaction()
                try {
                    tabDao.adapter2.insert(argument as OfflinePage?)
                    tabDao.database.setTransactionSuccessful()
                } finally {
                    tabDao.database.endTransaction()
                }
            }
            7 -> {
                val tabDao = owner as TabDao
                tabDao.database.beginTransaction()
                try {
                    tabDao.adapter5.insert(argument as BrowseTabs?)
                    tabDao.database.setTransactionSuccessful()
                } finally {
                    tabDao.database.endTransaction()
                }
            }
            8 -> {
                val tabDao = owner as TabDao
                tabDao.database.beginTransaction()
                try {
                    tabDao.adapter6.insert(argument as BrowseHistory?)
                    tabDao.database.setTransactionSuccessful()
                } finally {
                    tabDao.database.endTransaction()
                }
            }
            9 -> {
                val tabDao = owner as TabDao
                tabDao.database.beginTransaction()
                try {
                    tabDao.adapter4.insert(argument as TopSite?)
                    tabDao.database.setTransactionSuccessful()
                } finally {
                    tabDao.database.endTransaction()
                }
            }
            else -> {
                val tabDao = owner as TabDao
                tabDao.database.beginTransaction()
                try {
                    tabDao.adapter8.insert(argument as FavWallpaper?)
                    tabDao.database.setTransactionSuccessful()
                } finally {
                    tabDao.database.endTransaction()
                }
            }
        }
    }

    /**
     * Kind 18 handles cached crash reports according to its Boolean argument. Any other kind,
     * which call reaches only with 20, hands owner and argument to PendingWork.submit and returns
     * that task.
     */
    fun performTask(): ReviewTask {
        return when (kind) {
            18 -> {
                val sendReports = argument as Boolean
                val task: ReviewTask
                // With false, every session file matching reportFileFilter is deleted, then the
                // files in the pending, priority and native report directories. The returned task
                // comes from y2_2.u(null).
                if (!sendReports) {
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null)
                    }
                    val d5 = owner as d5_2
                    val controller = d5.e as CrashController
                    val filter = CrashController.reportFileFilter
                    for (file in FileStore.safeList((controller.sessionFiles.directory as File).listFiles(filter)) as List<File>) {
                        file.delete()
                    }
                    val fileStore = ((d5.e as CrashController).reportingCoordinator.persistence as ReportPersistence).fileStore
                    ReportPersistence.deleteFiles(FileStore.safeList((fileStore.pendingDirectory as File).listFiles()))
                    ReportPersistence.deleteFiles(FileStore.safeList((fileStore.priorityDirectory as File).listFiles()))
                    ReportPersistence.deleteFiles(FileStore.safeList((fileStore.nativeDirectory as File).listFiles()))
                    (d5.e as CrashController).unsentReportsHandled.trySetResult(null)
                    task = y2_2.u(null)
                } else {
                    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                        Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null)
                    }
                    val d5 = owner as d5_2
                    val dataCollection = (d5.e as CrashController).dataCollection
                    if (!sendReports) {
                        throw IllegalStateException("An invalid data collection token was used.")
                    }
                    (dataCollection.approvalSource as TaskSource).trySetResult(null)
                    val executor = (d5.e as CrashController).backgroundWorker.executor as Executor
                    task = (d5.c as PendingTask).onSuccessTask(executor, DispatchContinuation(16, this, executor))
                }
                task
            }
            else -> PendingWork.submit(owner as PendingWork?, argument as ni?)
        }
    }

    /**
     * The type of the returned value depends on the kind. For example, kind 3 returns a Long row
     * id, 11 a list, 12 a String, 13 true, 0 and 19 null, and the database writes Unit.
     */
    @Throws(ProcessingException::class)
    override fun call(): Any? {
        return when (kind) {
            0 -> {
                (argument as Runnable).run()
                null
            }
            1, 2, 4, 5, 6, 7, 8, 9, 10 -> performDatabaseWrite()
            // Inserts a BlockAds row through adapter1's acquire, bind and executeInsert, and
            // returns the row id from executeInsert. The inner finally gives the statement back
            // even if binding fails, and the outer one rolls back unless setTransactionSuccessful
            // ran.
            3 -> {
                val tabDao = owner as TabDao
                val database = tabDao.database
                database.beginTransaction()
                val rowId: Long = try {
                    val adapter = tabDao.adapter1
                    val entity = argument as BlockAds?
                    val statement = adapter.acquire()
                    val id = try {
                        adapter.bind(statement, entity)
                        statement.executeInsert()
                    } finally {
                        adapter.release(statement)
                    }
                    tabDao.database.setTransactionSuccessful()
                    id
                } finally {
                    database.endTransaction()
                }
                rowId
            }
            11 -> {
                // Runs the argument query and maps each row to a DownloadItem. The cursor is
                // closed in finally, even when getColumnIndexOrThrow finds no such column or
                // mapping fails. A NULL file_name or path stops mapping with a
                // NullPointerException from the !! operator.
                val cursor: Cursor = ((owner as DownloadDao).database as RoomDatabase).query(argument as RoomSQLiteQuery, null)
                val list = try {
                    val downloadIdColumn = getColumnIndexOrThrow(cursor, "download_id")
                    val fileNameColumn = getColumnIndexOrThrow(cursor, "file_name")
                    val pathColumn = getColumnIndexOrThrow(cursor, "path")
                    val createdAtColumn = getColumnIndexOrThrow(cursor, "created_at")
                    val sizeColumn = getColumnIndexOrThrow(cursor, "size")
                    // Capacity is preset to the row count, so 20 rows fill the list without it
                    // having to grow.
                    val items = ArrayList<DownloadItem>(cursor.count)
                    while (cursor.moveToNext()) {
                        val downloadId: Int? = if (cursor.isNull(downloadIdColumn)) null else cursor.getInt(downloadIdColumn)
                        val fileName: String? = if (cursor.isNull(fileNameColumn)) null else cursor.getString(fileNameColumn)
                        val path: String? = if (cursor.isNull(pathColumn)) null else cursor.getString(pathColumn)
                        val createdAt = cursor.getLong(createdAtColumn)
                        val size = cursor.getLong(sizeColumn)
                        items.add(DownloadItem(downloadId, fileName!!, path!!, createdAt, size))
                    }
                    items
                } finally {
                    cursor.close()
                }
                list
            }
            // The optional argument Context selects whose admob_user_agent preferences are read.
            // When it is present, persist becomes false.
            12 -> {
                val gmsContext = argument as Context?
                val appContext = owner as Context
                val sharedPreferences: SharedPreferences
                var persist = true
                if (gmsContext != null) {
                    AdLog.debug("Attempting to read user agent from Google Play Services.")
                    sharedPreferences = gmsContext.getSharedPreferences("admob_user_agent", 0)
                    persist = false
                } else {
                    AdLog.debug("Attempting to read user agent from local cache.")
                    sharedPreferences = appContext.getSharedPreferences("admob_user_agent", 0)
                }
                var userAgent: String? = sharedPreferences.getString("user_agent", "")
                // A missing or empty stored value falls back to the WebSettings default agent for
                // the app context.
                if (TextUtils.isEmpty(userAgent)) {
                    AdLog.debug("Reading user agent from WebSettings")
                    userAgent = WebSettings.getDefaultUserAgent(appContext)
                    // Only the local cache is written back, never the Play Services preferences
                    if (persist) {
                        sharedPreferences.edit().putString("user_agent", userAgent).apply()
                        AdLog.debug("Persisting user agent.")
                    }
                }
                userAgent
            }
            // Sets up the given WebSettings and returns true. The database path goes under the
            // app's database directory, DOM storage is enabled, zoom works by gesture without
            // on-screen controls, and content access is turned off.
            13 -> {
                val uiHandler = AdThreads.uiHandler
                val absolutePath = (owner as Context).getDatabasePath("com.google.android.gms.ads.db").absolutePath
                val settings = argument as WebSettings
                settings.setDatabasePath(absolutePath)
                settings.setDatabaseEnabled(true)
                settings.setDomStorageEnabled(true)
                settings.setDisplayZoomControls(false)
                settings.setBuiltInZoomControls(true)
                settings.setSupportZoom(true)
                // Text zoom is fixed at 100 only when the registry reads this flag as true;
                // otherwise the existing value is kept.
                val flag = mi.C0
                if (FlagRegistry.instance.flags.read(flag) as Boolean) {
                    settings.setTextZoom(100)
                }
                settings.setAllowContentAccess(false)
                true
            }
            // The owner String is passed to the provider's getClickSignals, and its result is
            // returned.
            14 -> (argument as ClickSignalProvider).getClickSignals(owner as String?)
            // Kinds 15 and 16 both call verifyOnWorker before touching the engine.
            15 -> {
                val service = owner as MeasurementService
                service.engine.verifyOnWorker()
                val appId = (argument as AppMetadata).appId
                val bundle = service.engine.bundleFor(appId)
                ParameterBundle(bundle)
            }
            16 -> {
                val service = owner as MeasurementService
                service.engine.verifyOnWorker()
                val store = service.engine.store
                // checkInitialized runs on the store before the query string from argument is
                // passed to it.
                MeasurementEngine.checkInitialized(store)
                store.query(argument as String?)
            }
            // Returns the app instance id only when both checks grant analytics storage: the
            // stored consent for the app id, and the metadata's own consent settings parsed with
            // 100. Otherwise it logs a warning and returns null. checkNotEmpty runs on appId
            // before either lookup.
            17 -> {
                val engine = owner as MeasurementEngine
                val metadata = argument as AppMetadata
                val appId = metadata.appId
                Preconditions.checkNotEmpty(appId)
                val consent = engine.consentFor(appId)
                val analyticsStorage = ConsentType.ANALYTICS_STORAGE
                var instanceId: String? = null
                if (consent.isGranted(analyticsStorage) && ConsentState.fromString(100, metadata.consentSettings).isGranted(analyticsStorage)) {
                    instanceId = engine.appStateFor(metadata).instanceId()
                } else {
                    engine.logger().warning.log("Analytics storage consent denied. Returning null app instance id")
                }
                instanceId
            }
            // Kinds 18 and 20 both go through performTask, which branches on kind again.
            18 -> performTask()
            19 -> {
                // Finalizes the session named by argument on the owner controller, passing false,
                // and returns null.
                CrashController.finalizeSession(owner as CrashController?, argument as String?, false)
                null
            }
            20 -> performTask()
            else -> {
                val detectorTask = argument as DetectorTask
                val frame = owner as InputFrame?
                val registry = TraceSpan.registry
                TraceFlags.ensureLoaded()
                val level = TraceConfig.level
                TraceFlags.ensureLoaded()
                val span: TraceSpan
                if (!"".toBoolean()) {
                    span = NoOpTraceSpan.NO_OP
                } else {
                    val spans = TraceSpan.registry
                    if (spans.get("detectorTaskWithResource#run") == null) {
                        spans.put("detectorTaskWithResource#run", TraceSpan("detectorTaskWithResource#run"))
                    }
                    span = spans.get("detectorTaskWithResource#run") as TraceSpan
                }
                span.start()
                val detections = try {
                    detectorTask.detector.process(frame)
                } catch (e: Throwable) {
                    // Close the span, keeping a close failure as a suppressed exception
                    try {
                        span.close()
                    } catch (closeError: Throwable) {
                        try {
                            Throwable::class.java.getDeclaredMethod("addSuppressed", Throwable::class.java).invoke(e, closeError)
                        } catch (ignored: Exception) {
                        }
                    }
                    throw e
                }
                span.close()
                detections
            }
        }
    }

    /**
     * Only kind 11 has something to release. Its RoomSQLiteQuery is released when this object is
     * finalized, not right after the query runs in call.
     */
    fun finalize() {
        when (kind) {
            11 -> (argument as RoomSQLiteQuery).release()
            else -> {
            }
        }
    }
}
