/*
 * Opens a downloaded file from one of two list types, picking how to read the argument by the
 * actionId fixed at construction. Both cases log the same analytics event and open the file at the
 * item's path through DownloadsFragment.openFile.
 */
package app.status

import app.db.DownloadItem
import app.downloader.DownloadInfo
import java.io.File

class FileOpenAction(
    private val fragment: DownloadsFragment,
    private val actionId: Int
) : Function1<Any?, Unit> {
    override operator fun invoke(p1: Any?) {
        when (actionId) {
            0 -> {
                // The cast throws ClassCastException if a listener built with actionId 0 receives
                // anything other than a DownloadInfo.
                val info = p1 as DownloadInfo
                fragment.analytics?.logEvent("Button - Download File Open")
                DownloadsFragment.openFile(fragment, File(info.path))
            }
            else -> {
                // Every actionId other than 0 expects a DownloadItem.
                val item = p1 as DownloadItem
                fragment.analytics?.logEvent("Button - Download File Open")
                DownloadsFragment.openFile(fragment, File(item.path))
            }
        }
    }
}
