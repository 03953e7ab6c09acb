/*
 * Room database holding download items in "status_download.db". It is handed out as one
 * process-wide instance, and getDatabase is a second entry point to getInstance.
 */
package com.melvevel.ui.download.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.db.DownloadDao
import app.db.DownloadItem

@Database(entities = [DownloadItem::class], version = 2, exportSchema = false)
internal abstract class DownloadDatabase : RoomDatabase() {
    abstract fun downloadDao(): DownloadDao

    companion object {
        @Volatile
        internal var instance: DownloadDatabase? = null

        internal fun getInstance(context: Context): DownloadDatabase {
            // Double-checked locking: the volatile read skips the lock once the database is built,
            // and the second check inside synchronized stops two threads from each building one.
            return instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    DownloadDatabase::class.java, "status_download.db"
                ).fallbackToDestructiveMigration().build().also { instance = it }
            }
        }

        /** The name DownloadRepository uses: the same single instance. */
        internal fun getDatabase(context: Context): DownloadDatabase = getInstance(context)
    }
}
