/*
 * Runs the wallpaper_category queries of APIDatabase through Room's coroutine execute. Each query
 * is wrapped in a callable that receives this DAO and a kind number. The count and list reads pass
 * false and run outside a transaction, while the delete and insert pass true. The insert adapters
 * and delete statements are built once here and reached by those callables through this DAO.
 */
package app.home2

import androidx.room.RoomSQLiteQuery
import androidx.room.CoroutinesRoom as DatabaseCalls
import app.util2.RoomConverters
import com.melvevel.api.database.APIDatabase
import com.melvevel.model.WallpaperCategory

/**
 * The DAO of APIDatabase (APIDatabase.getDao()). Kind 0 of InsertListCallable/DeleteAllCallable works
 * on search_engine (firstDao/firstDeleteStatement), any other kind on wallpaper_category.
 */
class AppDao(@JvmField val database: APIDatabase) {
    /** Same converter WallpaperCategoryCallable reads categoryData with. */
    @JvmField val preferenceHelper = RoomConverters
    @JvmField val firstDao = HomeEntityInsertAdapter(this, database, 1)
    @JvmField val secondDao = HomeEntityInsertAdapter(this, database, 0)
    @JvmField val firstDeleteStatement = DeleteQuery(database, 2)
    @JvmField val secondDeleteStatement = DeleteQuery(database, 1)

    /**
     * A null result from the count callable is read as 0.
     */
    suspend fun getWallpaperDataCount(): Int =
        (DatabaseCalls.execute(database, false, WallpaperCategoryCallable(this, RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM wallpaper_category", 0), 1)) as Int?) ?: 0

    /**
     * The unchecked cast relies on kind 0 of WallpaperCategoryCallable returning the rows as a
     * list, already sorted by orderId in ascending order.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getAllWallpaperData(): List<WallpaperCategory> =
        DatabaseCalls.execute(database, false, WallpaperCategoryCallable(this, RoomSQLiteQuery.acquire("SELECT * FROM wallpaper_category ORDER BY orderId ASC", 0), 0)) as List<WallpaperCategory>

    suspend fun deleteWallpaperData() {
        DatabaseCalls.execute(database, true, DeleteAllCallable(this, 1))
    }

    suspend fun insertWallpaperData(list: List<WallpaperCategory>) {
        DatabaseCalls.execute(database, true, InsertListCallable(this, list, 1))
    }
}
