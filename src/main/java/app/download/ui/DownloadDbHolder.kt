package app.download.ui

import com.melvevel.database.download.DBController

/** Holds the download DBController that the download adapter opens for its rows and listeners. */
object DownloadDbHolder {
    @JvmField
    var dbController: DBController? = null
}
