/*
 * Looks up the tab flagged isRecent, falls back to the lowest-id public tab, and hands the result,
 * possibly null, to onResult on the main dispatcher. Every database step suspends through
 * CoroutinesRoom outside a transaction, and all of them finish before the callback runs.
 */
package app.viewmodel

import android.os.CancellationSignal
import androidx.room.RoomSQLiteQuery
import app.data.BrowseTabs
import androidx.room.CoroutinesRoom as DatabaseCalls
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadRecentTabAction constructor(private val mainSwitchIndex: BrowserViewModel, private val onResult: (BrowseTabs?) -> Unit) {
    suspend fun invoke() {
        val DB = mainSwitchIndex.repository.database
        // The cast throws ClassCastException if the callable returns something other than a tab or
        // null.
        var tab = DatabaseCalls.execute(DB.database, false, CancellationSignal(), DaoQueryCallable(DB, RoomSQLiteQuery.acquire("SELECT * FROM browse_tabs WHERE isRecent = 1", 0), 5)) as BrowseTabs?
        // No tab is marked recent: fall back to the first public tab.
        if (tab == null) {
            tab = DatabaseCalls.execute(DB.database, false, CancellationSignal(), TabQueryCallable(DB, RoomSQLiteQuery.acquire("SELECT * FROM browse_tabs WHERE isPrivate = 0 ORDER BY id ASC LIMIT 1", 0), 0)) as BrowseTabs?
            if (tab != null) {
                // These run only when the fallback found a tab: selector 5 first, then selector 1
                // with that tab's id.
                DatabaseCalls.execute(DB.database, false, ClearTableCallable(DB, 5))
                DatabaseCalls.execute(DB.database, false, LongArgTransactionCallable(DB, tab.id, 1))
            }
        }
        // The switch happens after all database work, so the callback sees the final choice of
        // tab.
        withContext(Dispatchers.Main) {
            NotifyTabAction(onResult, tab).invoke()
        }
    }
}
