package com.google.common.reflect

import android.database.sqlite.SQLiteDatabase
import app.events.MessageParams
import framework.SqliteDatabaseWrapper

// Moved unchanged out of i_2's companion: it needs app.events.MessageParams (an analytics library's
// internal class), which waits in src/pending/java; nothing in the app calls it.
fun wrapDatabase(refHolder: MessageParams, sqLiteDatabase: SQLiteDatabase): SqliteDatabaseWrapper {
    // The cached wrapper is reused only for the same database; otherwise a new one
    // replaces it in refHolder.
    var thermalStatusWrapper = refHolder.mSource as SqliteDatabaseWrapper?
    if (thermalStatusWrapper != null) {
        if (thermalStatusWrapper.database == sqLiteDatabase) {
            return thermalStatusWrapper
        }
    }
    thermalStatusWrapper = SqliteDatabaseWrapper(sqLiteDatabase)
    refHolder.mSource = thermalStatusWrapper
    return thermalStatusWrapper
}
