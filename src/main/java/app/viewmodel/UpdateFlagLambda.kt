/*
 * Writes the tab's isDesktopMode flag for its id through FlagTimestampTransactionCallable, run by
 * CoroutinesRoom.execute when execute() is awaited.
 */
package app.viewmodel

import app.data.BrowseTabs
import androidx.room.CoroutinesRoom as DatabaseCalls

class UpdateFlagLambda(
        private val holder: BrowserViewModel,
        private val entity: BrowseTabs
) {
    suspend fun execute() {
        DatabaseCalls.execute(holder.repository.database.database, false, FlagTimestampTransactionCallable(holder.repository.database, entity.isDesktopMode, entity.id))
    }
}
