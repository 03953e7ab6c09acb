/*
 * Binds one entity into a prepared INSERT OR REPLACE statement for Room's EntityInsertionAdapter.
 * The constructor's switchIndex fixes a single table for the adapter's whole lifetime: createQuery
 * returns that table's SQL, and bind casts each entity to the matching class and fills the
 * placeholders by position. One instance therefore handles one entity type, and another type needs
 * a second adapter built with a different index. Both methods branch on the same index, so they
 * must be changed together.
 */
package app.viewmodel

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.melvevel.database.AppDatabase
import app.data.BlockAds
import app.data.BookmarkSite
import app.data.BrowseHistory
import app.data.BrowseTabs
import app.data.DefaultSites
import app.data.OfflinePage
import app.data.RecentSearches
import app.data.TopSite
import app.model.FavWallpaper

// switchIndex selects which table and entity type this adapter inserts.
class MultiEntityInsertAdapter(private val dao: BrowserDatabase, appDb: AppDatabase, private val switchIndex: Int) : EntityInsertionAdapter<Any?>(appDb) {

    /**
     * Each statement lists its columns in the order that bind fills placeholders 1 to n. The
     * nullif(?, 0) wrapper turns a bound id of 0 into NULL. With OR REPLACE, an insert whose key
     * matches an existing row deletes that row first.
     */
    private val bookmark_site: String = "INSERT OR REPLACE INTO `bookmark_site` (`id`,`name`,`parentId`,`url`,`isFolder`,`timeStamp`) VALUES (nullif(?, 0),?,?,?,?,?)"
    private val block_ads: String = "INSERT OR REPLACE INTO `block_ads` (`id`,`siteDomain`,`blockCount`) VALUES (nullif(?, 0),?,?)"
    private val offline_page: String = "INSERT OR REPLACE INTO `offline_page` (`id`,`title`,`url`,`filePath`,`timeStamp`) VALUES (nullif(?, 0),?,?,?,?)"
    private val default_sites: String = "INSERT OR REPLACE INTO `default_sites` (`id`,`url`,`name`,`icon`) VALUES (nullif(?, 0),?,?,?)"
    private val most_visited: String = "INSERT OR REPLACE INTO `most_visited` (`id`,`url`,`domain`,`name`,`count`) VALUES (nullif(?, 0),?,?,?,?)"
    /**
     * This statement has ten placeholders, matched by the ten bindings in case 5 of bind.
     */
    private val browse_tabs: String = "INSERT OR REPLACE INTO `browse_tabs` (`id`,`title`,`url`,`htmlContent`,`isPrivate`,`isDesktopMode`,`isRecent`,`tabThumb`,`timeStamp`,`uniqueSet`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)"
    private val browse_history: String = "INSERT OR REPLACE INTO `browse_history` (`id`,`title`,`url`,`timeStamp`,`isGroupLabel`) VALUES (nullif(?, 0),?,?,?,?)"
    private val recent_searched: String = "INSERT OR REPLACE INTO `recent_searched` (`id`,`name`,`timeStamp`) VALUES (nullif(?, 0),?,?)"
    private val favorite_wallpaper: String = "INSERT OR REPLACE INTO `favorite_wallpaper` (`id`,`categoryId`,`image`,`colors`,`fromFile`) VALUES (nullif(?, 0),?,?,?,?)"

    /**
     * Room calls this once per entity before executing the statement from createQuery. switchIndex
     * must pick the same table in both methods, or the casts and placeholder counts stop lining
     * up. A null entity, or one of the wrong class, makes the cast throw.
     */
    public override fun bind(statement: SupportSQLiteStatement, entity: Any?) {
        when (switchIndex) {
            0 -> {
                val item =  entity as BookmarkSite
                // id and parentId are Int fields widened to Long, because bindLong is the only
                // integer binder.
                statement.bindLong(1, item.id.toLong())
                // Absent strings get bindNull, so every placeholder is set on each call.
                if (item.name == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, item.name)
                }
                statement.bindLong(3, item.parentId.toLong())
                if (item.url == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, item.url)
                }
                // Booleans are stored as 1 or 0, so a folder is written as 1L.
                statement.bindLong(5, if (item.isFolder) 1L else 0L)
                statement.bindLong(6, item.timeStamp)

            }
            1 -> {
                val item =  entity as BlockAds
                // Unlike BookmarkSite, this id is already a Long and is bound without conversion.
                statement.bindLong(1, item.id)
                if (item.siteDomain == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, item.siteDomain)
                }
                statement.bindLong(3, item.blockCount)

            }
            2 -> {
                // Three nullable strings follow in a row, each bound or nulled at its own index
                // from 2 to 4.
                val item =  entity as OfflinePage
                statement.bindLong(1, item.id)
                if (item.title == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, item.title)
                }
                if (item.url == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, item.url)
                }
                if (item.filePath == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, item.filePath)
                }
                statement.bindLong(5, item.timeStamp)

            }
            3 -> {
                // DefaultSites has no numeric field besides id, so placeholders 2 to 4 are all
                // strings or null.
                val item =  entity as DefaultSites
                statement.bindLong(1, item.id)
                if (item.url == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, item.url)
                }
                if (item.name == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, item.name)
                }
                if (item.icon == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, item.icon)
                }

            }
            4 -> {
                // TopSite entities are written to the most_visited table named in createQuery.
                val item =  entity as TopSite
                statement.bindLong(1, item.id)
                if (item.url == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, item.url)
                }
                if (item.domain == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, item.domain)
                }
                if (item.name == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, item.name)
                }
                statement.bindLong(5, item.timeStamp)

            }
            5 -> {
                val item =  entity as BrowseTabs
                statement.bindLong(1, item.id)
                if (item.title == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, item.title)
                }
                if (item.url == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, item.url)
                }
                if (item.htmlContent == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, item.htmlContent)
                }
                // The three flags fill placeholders 5 to 7 as 1 or 0, in the column order
                // isPrivate, isDesktopMode, isRecent.
                statement.bindLong(5, if (item.isPrivate) 1L else 0L)
                statement.bindLong(6, if (item.isDesktopMode) 1L else 0L)
                statement.bindLong(7, if (item.isRecent) 1L else 0L)
                if (item.tabThumb == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindString(8, item.tabThumb)
                }
                statement.bindLong(9, item.timeStamp)
                // The set is flattened into one comma-separated string in its iteration order; for
                // example, a set holding "a" and "b" becomes "a,b". Commas inside elements are not
                // escaped.
                val string: String = item.uniqueSet.joinToString(",")
                if (string == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindString(10, string)
                }

            }
            6 -> {
                val item =  entity as BrowseHistory
                statement.bindLong(1, item.id)
                if (item.title == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, item.title)
                }
                if (item.url == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, item.url)
                }
                statement.bindLong(4, item.timeStamp)
                statement.bindLong(5, if (item.isGroupLabel) 1L else 0L)

            }
            7 -> {
                // This is the smallest layout, with three placeholders for id, name and timeStamp.
                val item =  entity as RecentSearches
                statement.bindLong(1, item.id)
                if (item.name == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, item.name)
                }
                statement.bindLong(3, item.timeStamp)

            }
            else -> {
                // Any switchIndex other than 0 to 7, negatives included, lands here and is treated
                // as a FavWallpaper insert, with its Int categoryId widened to Long.
                val item =  entity as FavWallpaper
                statement.bindLong(1, item.id)
                statement.bindLong(2, item.categoryId.toLong())
                if (item.image == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, item.image)
                }
                if (item.colors == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, item.colors)
                }
                statement.bindLong(5, if (item.fromFile) 1L else 0L)

            }
        }
    }

    /**
     * Uses the same index-to-table mapping as bind; for example, switchIndex 5 returns the
     * browse_tabs statement, and 42 falls through to favorite_wallpaper.
     */
    override fun createQuery(): String {
        return when (switchIndex) {
            0 -> bookmark_site
            1 -> block_ads
            2 -> offline_page
            3 -> default_sites
            4 -> most_visited
            5 -> browse_tabs
            6 -> browse_history
            7 -> recent_searched
            else -> favorite_wallpaper
        }
    }
}
