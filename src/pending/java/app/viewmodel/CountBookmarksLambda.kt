package app.viewmodel

import android.os.CancellationSignal
import androidx.room.l0_2
import database.DatabaseCalls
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
        // COUNT(*) always yields one row, so a parentId with no bookmarks gives 0. The result
        // comes back as a Number and is narrowed to Int.
        val count = (DatabaseCalls.executeWithSignal(holder.repository.database.database, CancellationSignal(), DaoQueryCallable(holder.repository.database, l0_2.c(1, "SELECT COUNT(*) FROM bookmark_site WHERE parentId = ?").apply { N(1, parentId.toLong()) }, 13)) as Number).toInt()
        // The callback runs on the main thread, only after the query completes.
        withContext(Dispatchers.Main) {
            callback(count)
        }
    }
}
