/*
 * Suspends until CoroutinesRoom finishes running ClearTableCallable with selector 3 against
 * DB.database, outside a transaction.
 */
package app.viewmodel

import androidx.room.CoroutinesRoom as DatabaseCalls

class ClearSessionAction constructor(private val mainSwitchIndex: BrowserViewModel) {
    suspend fun invoke() {
        val DB = mainSwitchIndex.repository.database
        DatabaseCalls.execute(DB.database, false, ClearTableCallable(DB, 3))
    }
}
