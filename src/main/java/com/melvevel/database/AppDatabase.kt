package com.melvevel.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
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
import app.util2.RoomConverters
import app.viewmodel.BrowserDatabase

/**
 * Any change to the listed entities needs a higher version. With exportSchema = false, no schema
 * file is written to compare versions against.
 */
@Database(
    entities = [DefaultSites::class, TopSite::class, BrowseTabs::class,BrowseHistory::class, RecentSearches::class, OfflinePage::class, BookmarkSite::class, BlockAds::class, FavWallpaper::class], version = 2, exportSchema = false
)
/**
 * Declared at database level, so the converters (GeneralHelper.splitToSet's rule, in RoomConverters)
 * apply to every entity and DAO in this database.
 */
@TypeConverters(RoomConverters::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun getDao(): BrowserDatabase

    companion object {
        // Shared database instance and the lock guarding its creation
        @JvmField
        @Volatile
        var instance: AppDatabase? = null
        @JvmField
        val lock = Any()

        /** The app's database (file app_database.db), one instance per process. */
        @JvmStatic
        fun database(context: Context): AppDatabase = instance ?: synchronized(lock) {
            instance ?: Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "app_database.db")
                .fallbackToDestructiveMigration().build().also { instance = it }
        }
    }
}
