/*
 * Counts the browse_tabs rows with isPrivate = 0, then passes that number with onResult to
 * intCallbackCoroutine on the main dispatcher.
 */
package app.viewmodel

import android.os.CancellationSignal
import androidx.room.RoomSQLiteQuery
import androidx.room.CoroutinesRoom as DatabaseCalls
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PublicTabCountAction constructor(private val mainSwitchIndex: BrowserViewModel, private val onResult: (Int) -> Unit) {
    suspend fun invoke() {
        val DB = mainSwitchIndex.repository.database
        val signal = CancellationSignal()
        val query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM browse_tabs WHERE isPrivate = 0", 0)
        val result = DatabaseCalls.execute(DB.database, false, signal, TabQueryCallable(DB, query, 2))
        // The callable's result must be a non-null Number; for example, a Long 3 becomes the Int
        // 3, and any other type makes the cast throw.
        val count = (result as Number).toInt()
        withContext(Dispatchers.Main) {
            intCallbackCoroutine(onResult, count)
        }
    }
}
