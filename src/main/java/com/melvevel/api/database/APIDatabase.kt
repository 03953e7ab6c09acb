/*
 * Declares the Room database that caches server data in five entity tables and keeps one instance
 * per process. Callers get it through apiDatabase and reach every query through getDao; a schema
 * version change drops and recreates the tables rather than migrating them.
 */
package com.melvevel.api.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.melvevel.model.SearchEngine
import com.melvevel.model.SiteCategory
import com.melvevel.model.TopData
import com.melvevel.model.TrendingSearch
import com.melvevel.model.WallpaperCategory
import app.util2.RoomConverters
import app.home2.AppDao

@Database(
    entities = [
        WallpaperCategory::class,
        SearchEngine::class,
        TrendingSearch::class,
        TopData::class,
        SiteCategory::class
    ],
    version = 2,
    exportSchema = false,
)
@TypeConverters(RoomConverters::class)
abstract class APIDatabase : RoomDatabase() {

    abstract fun getDao(): AppDao

    companion object {

        @Volatile
        private var instance: APIDatabase? = null

        /** The server data cache (file api_database.db), one instance per process. */
        @JvmStatic
        fun apiDatabase(context: Context): APIDatabase = instance ?: synchronized(this) {
            // The second null check inside the lock stops two threads that both saw null from each
            // building a database. The application context is used so that the singleton never
            // holds an Activity.
            instance ?: Room.databaseBuilder(context.applicationContext, APIDatabase::class.java, "api_database.db")
                .fallbackToDestructiveMigration().build().also { instance = it }
        }

    }

}
