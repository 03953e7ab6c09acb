/*
 * Writes home-screen model objects into one of five Room tables, chosen once by tableIndex.
 * createQuery and bind must agree: the same index picks the SQL text and also the cast and column
 * order that bind uses to fill its placeholders. An entity whose type does not match the index
 * throws ClassCastException in bind.
 */
package app.home2

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.melvevel.api.database.APIDatabase
import com.melvevel.model.SearchEngine
import com.melvevel.model.SiteCategory
import com.melvevel.model.TopData
import com.melvevel.model.TrendingSearch
import com.melvevel.model.WallpaperCategory
import com.google.gson.Gson

class HomeEntityInsertAdapter(private val dao: AppDao, database: APIDatabase, private val tableIndex: Int) : EntityInsertionAdapter<Any>(database) {

    /**
     * Indexes 0 to 3 map to wallpaper_category, search_engine, site_category and top_site. Any
     * other value, negatives included, targets trending_search. With OR REPLACE, a row that
     * clashes on a unique key replaces the stored one.
     */
    public override fun createQuery(): String = when (tableIndex) {
        // nullif(?, 0) stores NULL when the bound orderId is 0 and keeps any other value, so 7 is
        // stored as 7.
        0 -> "INSERT OR REPLACE INTO `wallpaper_category` (`name`,`image`,`colors`,`categoryData`,`orderId`) VALUES (?,?,?,?,nullif(?, 0))"
        1 -> "INSERT OR REPLACE INTO `search_engine` (`name`,`icon`,`url`,`orderId`) VALUES (?,?,?,nullif(?, 0))"
        2 -> "INSERT OR REPLACE INTO `site_category` (`id`,`name`,`icon`,`bgColor`,`bgImage`,`description`,`categoryData`,`orderId`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))"
        3 -> "INSERT OR REPLACE INTO `top_site` (`id`,`icon`,`name`,`url`,`status`,`orderId`) VALUES (?,?,?,?,?,nullif(?, 0))"
        else -> { "INSERT OR REPLACE INTO `trending_search` (`id`,`name`,`orderId`) VALUES (?,?,nullif(?, 0))" }
    }

    /**
     * Placeholder indexes start at 1 and follow the column order in createQuery. categoryData is
     * stored as Gson JSON text.
     */
    public override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        when (tableIndex) {
            0 -> (entity as WallpaperCategory).also { bindText(statement, 1, it.name); bindText(statement, 2, it.image); bindText(statement, 3, it.colors)
                bindText(statement, 4, Gson().toJson(it.categoryData)); statement.bindLong(5, it.orderId) }
            // Binds 0 for orderId, which nullif turns into NULL.
            1 -> (entity as SearchEngine).also { bindText(statement, 1, it.name); bindText(statement, 2, it.icon); bindText(statement, 3, it.url); statement.bindLong(4, 0L) }
            2 -> (entity as SiteCategory).also { statement.bindLong(1, it.id.toLong()); bindText(statement, 2, it.name); bindText(statement, 3, it.icon); bindText(statement, 4, it.bgColor)
                bindText(statement, 5, it.bgImage); bindText(statement, 6, it.description); bindText(statement, 7, Gson().toJson(it.categoryData)); statement.bindLong(8, it.orderId) }
            3 -> (entity as TopData).also { statement.bindLong(1, it.id.toLong()); bindText(statement, 2, it.icon); bindText(statement, 3, it.name); bindText(statement, 4, it.url)
                // status is stored as 1 for true and 0 for false.
                statement.bindLong(5, if (it.status) 1L else 0L); statement.bindLong(6, 0L) }
            else -> (entity as TrendingSearch).also { statement.bindLong(1, it.id.toLong()); bindText(statement, 2, it.name); statement.bindLong(3, 0L) }
        }
    }

    // Binds NULL for a missing value instead of passing null to bindString
    private fun bindText(statement: SupportSQLiteStatement, index: Int, value: String?) {
        if (value == null) statement.bindNull(index) else statement.bindString(index, value)
    }
}
