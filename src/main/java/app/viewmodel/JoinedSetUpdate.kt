/*
 * Runs the shared deleteOldTabsQuery statement once, as a Callable, binding three nullable keys,
 * the tags joined by commas and a timestamp. The statement is executed inside a transaction and
 * released in a finally block, so the pooled statement is returned even if execution throws.
 */
package app.viewmodel

import java.util.LinkedHashSet
import java.util.concurrent.Callable

class JoinedSetUpdate(
    private val database: TabDao,
    private val firstKey: String?,
    private val secondKey: String?,
    private val thirdKey: String?,
    private val tags: LinkedHashSet<*>,
    private val timestamp: Long,
) : Callable<Unit> {

    override fun call() {
        val roomDatabase = database.database
        val statement = database.deleteOldTabsQuery.acquire()
        val first = firstKey
        if (first == null) statement.bindNull(1) else statement.bindString(1, first)
        val second = secondKey
        if (second == null) statement.bindNull(2) else statement.bindString(2, second)
        val third = thirdKey
        if (third == null) statement.bindNull(3) else statement.bindString(3, third)
        // Joins in the set's iteration order, so tags {"a", "b"} bind as "a,b"; an empty set binds
        // an empty string.
        val joined = tags.joinToString(",")
        if (joined == null) statement.bindNull(4) else statement.bindString(4, joined)
        statement.bindLong(5, timestamp)
        try {
            roomDatabase.beginTransaction()
            try {
                statement.executeUpdateDelete()
                roomDatabase.setTransactionSuccessful()
            } finally {
                roomDatabase.endTransaction()
            }
        } finally {
            database.deleteOldTabsQuery.release(statement)
        }
    }
}
