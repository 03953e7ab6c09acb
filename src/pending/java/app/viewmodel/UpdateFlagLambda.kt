package app.viewmodel

import app.data.BrowseTabs
import database.DatabaseCalls

class UpdateFlagLambda(
        private val holder: BrowserViewModel,
        private val entity: BrowseTabs
) {
    suspend fun execute() {
        // Only isDesktopMode and the tab id are passed to the transaction.
        DatabaseCalls.execute(holder.repository.database.database, FlagTimestampTransactionCallable(holder.repository.database, entity.isDesktopMode, entity.id))
    }
}
