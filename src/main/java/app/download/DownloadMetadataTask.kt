/*
 * Reads a URL's response headers on its own thread and records the download in the listener's view
 * model. DownloadClickListener constructs it after writing the download record and runs it with a
 * new Thread. The mode selects a branch, and both branches open a connection, read the length and
 * content type, disconnect and insert a DownloadItem that describes rootDir.
 */
package app.download

import android.util.Log
import app.db.DownloadItem
import com.melvevel.browser.download.LightningDownloadListener
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * Used for download
 */
class DownloadMetadataTask : Runnable {

    private val mode: Int
    private val url: String
    private val rootDir: File
    private val listener: LightningDownloadListener

    /**
     * DownloadClickListener passes 0 from its listener-first constructor and 1 from its url-first
     * one.
     */
    constructor(url: String, rootDir: File, listener: LightningDownloadListener, mode: Int) : super() {
        this.mode = mode
        this.url = url
        this.rootDir = rootDir
        this.listener = listener
    }

    override fun run() {
        when (mode) {
            0 -> {


                try {
                    val httpCon = URL(url).openConnection()
                    httpCon.connect()
                    // URLConnection reports -1 when the length is unknown, and that value is
                    // stored as the size.
                    val contentLength = httpCon.contentLength.toLong();
                    val mimeType = httpCon.contentType
                    (httpCon as? HttpURLConnection)?.disconnect()
                    Log.d("--download--", "mimeType: $mimeType")

                    // Name and path are those of rootDir, and createdAt is the time of this lookup
                    // rather than a file time.
                    val downloadItem = DownloadItem(
                        id = null,
                        name = rootDir.name,
                        path = rootDir.absolutePath,
                        createdAt = System.currentTimeMillis(),
                        size = contentLength,
                    )

                    val mDownloadViewModel = listener.viewModel
                    mDownloadViewModel.insert(downloadItem)

                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
            else -> {
                try {
                    val httpCon = URL(url).openConnection()
                    httpCon.connect()
                    val contentLength = httpCon.contentLength.toLong();
                    val mimeType = httpCon.contentType
                    (httpCon as? HttpURLConnection)?.disconnect()
                    Log.d("--download--", "mimeType: $mimeType")

                    val downloadItem = DownloadItem(
                        id = null,
                        name = rootDir.name,
                        path = rootDir.absolutePath,
                        createdAt = System.currentTimeMillis(),
                        size = contentLength,
                    )

                    val mDownloadViewModel = listener.viewModel
                    mDownloadViewModel.insert(downloadItem)

                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
        }
    }
}
