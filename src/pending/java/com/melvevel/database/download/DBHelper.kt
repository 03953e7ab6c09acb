package com.melvevel.database.download

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import app.ormsupport.DbConnection
import app.ormtable.TableHelper
import com.j256.ormlite.android.apptools.b_2
import java.sql.SQLException

class DBHelper(context: Context):b_2(context) {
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
     * Both tables are upgraded the same way whatever oldVersion and newVersion are. A failure is
     * only printed.
     */
    override fun onUpgrade(
        database: SQLiteDatabase, connectionSource: DbConnection, oldVersion: Int, newVersion: Int
    ) {
        try {
            TableHelper.upgradeTable(connectionSource, MyBusinessInfLocal::class.java)
            TableHelper.upgradeTable(connectionSource, MyDownloadInfLocal::class.java)
        }catch (e:SQLException)
        {
            e.printStackTrace()
        }
    }
}
