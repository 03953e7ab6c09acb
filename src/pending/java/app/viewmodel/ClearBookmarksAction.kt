package app.viewmodel

import app.db.DatabaseCalls

class ClearBookmarksAction constructor(private val mainSwitchIndex: BrowserViewModel) {
    suspend fun invoke() {
        val DB = mainSwitchIndex.repository.database
        // Selector 0 picks the ClearTableCallable operation used for bookmarks.
        DatabaseCalls.execute(DB.database, ClearTableCallable(DB, 0))
    }
}
