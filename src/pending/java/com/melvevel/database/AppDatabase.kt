package com.melvevel.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.data.BlockAds
import app.data.BookmarkSite
import app.data.BrowseHistory
import app.data.BrowseTabs
import app.data.DefaultSites
import app.data.OfflinePage
import app.data.RecentSearches
import app.data.TopSite
import app.model.FavWallpaper
import app.util2.GeneralHelper
import app.viewmodel.BrowserDatabase
import com.google.common.reflect.i_2

/**
 * Any change to the listed entities needs a higher version. With exportSchema = false, no schema
 * file is written to compare versions against.
 */
@Database(
    entities = [DefaultSites::class, TopSite::class, BrowseTabs::class,BrowseHistory::class, RecentSearches::class, OfflinePage::class, BookmarkSite::class, BlockAds::class, FavWallpaper::class], version = 2, exportSchema = false
)
/**
 * Declared at database level, so GeneralHelper's converters apply to every entity and DAO in this
 * database.
 */
@TypeConverters(GeneralHelper::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun getDao(): BrowserDatabase

    companion object {
        // Shared database instance and the lock guarding its creation
        @JvmField
        var instance: AppDatabase? = null
        @JvmField
        val lock = i_2()
    }
}
