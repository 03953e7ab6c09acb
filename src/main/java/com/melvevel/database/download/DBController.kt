package com.melvevel.database.download

import android.content.Context
import com.j256.ormlite.dao.Dao
import java.sql.SQLException

/**
 * The one access point to download_data.db (DBHelper): the records of started downloads
 * (MyBusinessInfLocal, keyed by id).
 */
class DBController private constructor(context: Context) {
    private val helper = DBHelper(context.applicationContext)
    private val businessDao: Dao<MyBusinessInfLocal, String> = helper.getDao(MyBusinessInfLocal::class.java)

    @Throws(SQLException::class)
    fun createOrUpdateMyDownloadInfo(info: MyBusinessInfLocal) {
        businessDao.createOrUpdate(info)
    }

    @Throws(SQLException::class)
    fun findMyDownloadInfoById(id: String?): MyBusinessInfLocal? = businessDao.queryForId(id)

    @Throws(SQLException::class)
    fun deleteMyDownloadInfo(id: String?) {
        businessDao.deleteById(id)
    }

    companion object {
        @Volatile
        private var instance: DBController? = null

        /** One controller (and one open helper) per process. */
        @JvmStatic
        fun getInstance(context: Context): DBController =
            instance ?: synchronized(this) { instance ?: DBController(context).also { instance = it } }
    }
}
