/*
 * Counts the bookmarks whose parentId matches the given one and hands the number to a callback on
 * the main thread.
 */
package app.viewmodel

import android.os.CancellationSignal
import androidx.room.RoomSQLiteQuery
import androidx.room.CoroutinesRoom as DatabaseCalls
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CountBookmarksLambda(
        private val holder: BrowserViewModel,
        private val parentId: Int,
        private val callback: (Int) -> Unit
) {
    suspend fun execute() {
        val holder = holder
        val parentId = parentId
        // The result is cast to Number and narrowed with toInt, so a count of 4L reaches the
        // callback as 4.
        val count = (DatabaseCalls.execute(holder.repository.database.database, false, CancellationSignal(), DaoQueryCallable(holder.repository.database, RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM bookmark_site WHERE parentId = ?", 1).apply { bindLong(1, parentId.toLong()) }, 13)) as Number).toInt()
        withContext(Dispatchers.Main) {
            callback(count)
        }
    }
}
