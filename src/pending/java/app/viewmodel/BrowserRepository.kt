package app.viewmodel

import android.os.CancellationSignal
import ads.DispatchTask
import androidx.room.RoomSQLiteQuery
import app.data.DefaultSites
import androidx.room.CoroutinesRoom as DatabaseCalls

class BrowserRepository {
    /**
     * Must be assigned before any method here runs, or lateinit access throws.
     */
    lateinit var database: TabDao

    suspend fun insertItem(entity: DefaultSites) {
        DatabaseCalls.execute(
                database.database,
                DispatchTask(5, database, entity)
        )
    }

    suspend fun isDefaultSite(url: String?): Boolean {
        val cancellationSignal = CancellationSignal()
        // A null url takes its own binding branch instead of the string one.
        val sortedList = DatabaseCalls.executeWithSignal(
                database.database,
                cancellationSignal,
                DaoQueryCallable(database, RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM default_sites WHERE url = ?)", 1).apply { if (url == null) bindNull(1) else bindString(1, url) }, 25)
        )
        // The cast throws if the callable returns anything but a Boolean.
        return sortedList as Boolean
    }

    suspend fun isFavoriteWallpaper(image: String?): Boolean {
        val cancellationSignal = CancellationSignal()
        val sortedList = DatabaseCalls.executeWithSignal(
                database.database,
                cancellationSignal,
                DaoQueryCallable(database, RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM favorite_wallpaper WHERE image = ?)", 1).apply { if (image == null) bindNull(1) else bindString(1, image) }, 10)
        )
        return sortedList as Boolean
    }

    suspend fun cleanDuplicateBlockAds() {
        val cancellationSignal = CancellationSignal()
        // Returns every id except the smallest in each (siteDomain, blockCount) group. Ids 3, 7
        // and 9 sharing a group yield 7 and 9.
        val sortedList = DatabaseCalls.executeWithSignal(
                database.database,
                cancellationSignal,
                DaoQueryCallable(database, RoomSQLiteQuery.acquire("SELECT id FROM block_ads WHERE id NOT IN (SELECT MIN(id) FROM block_ads GROUP BY siteDomain, blockCount)", 0), 21)
        ) as List<*>
        // With no duplicates the second database call is skipped.
        if (sortedList.isEmpty()) return
        DatabaseCalls.execute(
                database.database,
                DispatchTask(1, database, sortedList)
        )
    }
}
