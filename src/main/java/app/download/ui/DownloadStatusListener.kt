/*
 * Reacts to download refreshes by deleting the stored record when the status is 7, and by
 * rebinding the captured view holder while its soft reference is still live.
 */
package app.download.ui

import android.util.Log
import com.melvevel.database.download.MyDownloadListener
import com.google.gson.Gson
import downloads.DownloadInfo
import java.lang.ref.SoftReference
import java.sql.SQLException

class DownloadStatusListener(
    val viewHolder: DownloadViewHolder,
    val download: DownloadInfo,
    reference: SoftReference<DownloadViewHolder>
) : MyDownloadListener(reference) {

    override fun onRefresh() {
        if (download.status == 7) {
            Log.d("--remove--", "notifyDownloadStatus: " + Gson().toJson(download))
            try {
                DownloadDbHolder.dbController!!.deleteMyDownloadInfo(download.uri)
            } catch (ex: SQLException) {
                ex.printStackTrace()
            }
        }
        // Skips the rebind when userTag is null or its soft reference has been cleared.
        if (userTag != null && userTag!!.get() != null) {
            viewHolder.bindDownload(download)
        }
    }
}
