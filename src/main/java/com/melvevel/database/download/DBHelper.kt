package com.melvevel.database.download

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper
import com.j256.ormlite.support.ConnectionSource as DbConnection
import com.j256.ormlite.table.TableUtils as TableHelper
import java.sql.SQLException

class DBHelper(context: Context):OrmLiteSqliteOpenHelper(context, DB_NAME, null, DB_VERSION) {
    companion object{
        private const val DB_NAME = "download_data.db"
        private const val DB_VERSION = 3
    }
    /**
     * If creating the first table throws, the second is never attempted. The exception is only
     * printed.
     */
    override fun onCreate(database: SQLiteDatabase, connectionSource: DbConnection) {
        try {
            TableHelper.createTable(connectionSource, MyBusinessInfLocal::class.java)
            TableHelper.createTable(connectionSource, MyDownloadInfLocal::class.java)
        }catch (e:SQLException)
        {
            e.printStackTrace()
        }
    }

    /**
     * Upgrading adds whichever of the two tables is missing; existing rows stay. Both tables are
     * upgraded the same way whatever oldVersion and newVersion are. A failure is
     * only printed.
     */
    override fun onUpgrade(
        database: SQLiteDatabase, connectionSource: DbConnection, oldVersion: Int, newVersion: Int
    ) {
        try {
            TableHelper.createTableIfNotExists(connectionSource, MyBusinessInfLocal::class.java)
            TableHelper.createTableIfNotExists(connectionSource, MyDownloadInfLocal::class.java)
        }catch (e:SQLException)
        {
            e.printStackTrace()
        }
    }
}
