/*
 * Reads and writes finished-download rows in downloads_complete_table through Room.
 * getAllDownloads wraps a query in LiveData that reruns whenever the invalidation tracker reports
 * a change to that table. getByPath runs a single-row lookup, and both queries map cursor rows to
 * DownloadItem in readDownloads. DownloadInsertAdapter binds a DownloadItem into an
 * insert-or-replace statement. The lateinit fields must be assigned before any method runs, or
 * Kotlin throws UninitializedPropertyAccessException.
 */
package app.db

import androidx.lifecycle.LiveData
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

/**
 * The DAO of DownloadDatabase, filled in by DownloadDatabase_Impl.downloadDao(): writes go through
 * the adapters (see TransactionCallable), reads run the queries below.
 */
class DownloadDao {
    lateinit var database: RoomDatabase
    lateinit var roomDatabase: RoomDatabase
    lateinit var insertionAdapter: DownloadInsertAdapter
    lateinit var deletionAdapter: DownloadStatementAdapter
    lateinit var updateAdapter: DownloadStatementAdapter

    /** Every finished download, newest first; updates whenever the table changes. */
    fun getAllDownloads(): LiveData<List<DownloadItem>> =
        database.invalidationTracker.createLiveData(arrayOf("downloads_complete_table"), false, Callable {
            // The query is acquired inside the Callable, so each rerun gets a fresh query object,
            // which readDownloads then releases.
            readDownloads(RoomSQLiteQuery.acquire("SELECT * FROM downloads_complete_table ORDER BY created_at DESC", 0))
        })

    /** The row stored under this path, if any. */
    fun getByPath(path: String): DownloadItem? =
        readDownloads(RoomSQLiteQuery.acquire("SELECT * FROM downloads_complete_table WHERE path = ? LIMIT 1", 1).apply { bindString(1, path) }).firstOrNull()

    /**
     * Columns are looked up by name, so their order in the table does not matter;
     * getColumnIndexOrThrow throws IllegalArgumentException if a name is absent.
     */
    private fun readDownloads(query: RoomSQLiteQuery): List<DownloadItem> {
        // No cancellation signal is passed, so the query cannot be cancelled once started.
        val cursor = query(database, query, false, null)
        try {
            val id = getColumnIndexOrThrow(cursor, "download_id")
            val name = getColumnIndexOrThrow(cursor, "file_name")
            val path = getColumnIndexOrThrow(cursor, "path")
            val createdAt = getColumnIndexOrThrow(cursor, "created_at")
            val size = getColumnIndexOrThrow(cursor, "size")
            // Capacity is sized to the row count; a cursor with 3 rows gives a list of capacity 3.
            val list = ArrayList<DownloadItem>(cursor.count)
            while (cursor.moveToNext()) {
                // A NULL download_id becomes a null id, and a NULL file_name or path becomes an
                // empty string.
                list.add(DownloadItem(if (cursor.isNull(id)) null else cursor.getInt(id), cursor.getString(name) ?: "",
                    cursor.getString(path) ?: "", cursor.getLong(createdAt), cursor.getLong(size)))
            }
            return list
        } finally {
            cursor.close()
            query.release()
        }
    }
}

/** Inserts a DownloadItem row; a row with the same download_id is replaced. */
class DownloadInsertAdapter(database: RoomDatabase) : EntityInsertionAdapter<DownloadItem>(database) {
    /**
     * Placeholders 1 to 5 follow this column list, and bind must fill them in the same order.
     */
    public override fun createQuery(): String =
        "INSERT OR REPLACE INTO `downloads_complete_table` (`download_id`,`file_name`,`path`,`created_at`,`size`) VALUES (?,?,?,?,?)"

    public override fun bind(statement: SupportSQLiteStatement, entity: DownloadItem) {
        val id = entity.id
        // A null id is bound as SQL NULL rather than as 0.
        if (id == null) statement.bindNull(1) else statement.bindLong(1, id.toLong())
        statement.bindString(2, entity.name)
        statement.bindString(3, entity.path)
        statement.bindLong(4, entity.createdAt)
        statement.bindLong(5, entity.size)
    }
}
