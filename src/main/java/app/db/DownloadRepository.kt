/*
 * Fetches DownloadDatabase through getDatabase(application) when constructed and exposes that
 * database's downloadDao() as dao.
 */
package app.db

import android.app.Application
import com.melvevel.ui.download.db.DownloadDatabase

class DownloadRepository(
    application: Application,
) {
    val dao: DownloadDao =
        DownloadDatabase.Companion.getDatabase(
            application,
        ).downloadDao()
}
