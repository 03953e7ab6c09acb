package app.viewmodel

import database.DatabaseCalls

class ClearSessionLambda(
        private val holder: BrowserViewModel
) {
    /**
     * Suspends until the transaction finishes and returns nothing to the caller.
     */
    suspend fun execute() {
        DatabaseCalls.execute(holder.repository.database.database, SelectorTransactionCallable(holder.repository.database, 5))
    }
}
