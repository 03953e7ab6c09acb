/*
 * Looks up the first non-private tab, the one with the lowest id, and passes it or null to a
 * callback on the main thread.
 */
package app.viewmodel

import android.os.CancellationSignal
import androidx.room.RoomSQLiteQuery
import app.data.BrowseTabs
import androidx.room.CoroutinesRoom as DatabaseCalls
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FirstPublicTabLambda(
        private val holder: BrowserViewModel,
        private val callback: (BrowseTabs?) -> Unit
) {
    suspend fun execute() {
        val holder = holder
        // The nullable cast lets a null result reach the callback instead of throwing.
        val tab = DatabaseCalls.execute(holder.repository.database.database, false, CancellationSignal(), TabQueryCallable(holder.repository.database, RoomSQLiteQuery.acquire("SELECT * FROM browse_tabs WHERE isPrivate = 0 ORDER BY id ASC LIMIT 1", 0), 0)) as BrowseTabs?
        withContext(Dispatchers.Main) {
            callback(tab)
        }
    }
}
