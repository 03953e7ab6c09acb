package com.melvevel.api.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.melvevel.model.SearchEngine
import com.melvevel.model.SiteCategory
import com.melvevel.model.TopData
import com.melvevel.model.TrendingSearch
import com.melvevel.model.WallpaperCategory
import com.google.common.reflect.i_2
import app.home2.AppDao

/**
 * Changing any of these entities' columns needs version raised past 2. With exportSchema = false,
 * no schema file is written to compare versions against.
 */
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
@TypeConverters(i_2::class)
abstract class APIDatabase : RoomDatabase() {

    abstract fun getDao(): AppDao

    companion object {

        private var instance: APIDatabase? = null

    }

}
