/*
 * Runs the view model's ClearTableCallable once through CoroutinesRoom.execute, outside a
 * transaction, when execute() is awaited.
 */
package app.viewmodel

import androidx.room.CoroutinesRoom as DatabaseCalls

class ClearSessionLambda(
        private val holder: BrowserViewModel
) {
    suspend fun execute() {
        DatabaseCalls.execute(holder.repository.database.database, false, ClearTableCallable(holder.repository.database, 5))
    }
}
