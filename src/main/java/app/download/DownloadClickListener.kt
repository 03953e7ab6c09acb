/*
 * Reacts to the positive button of a download confirmation dialog by either queuing a network
 * download or saving an inline base64 image. The constructor's argument order picks the mode: url
 * first gives mode 1, listener first gives mode 0. Queued downloads are built with
 * DownloadRequestBuilder, handed to the DownloadService for the listener's activity and recorded
 * through DBController. A DownloadMetadataTask thread then reads size information and inserts a
 * DownloadItem into the listener's view model. The image path writes a JPEG into the public
 * Downloads folder and inserts the DownloadItem itself, and any other button does nothing.
 */
package app.download

import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Environment
import android.util.Base64
import android.util.Log
import android.widget.Toast
import app.db.DownloadItem
import app.util.AppUtils
import com.melvevel.R
import com.melvevel.browser.download.LightningDownloadListener
import com.melvevel.database.download.DBController
import com.melvevel.database.download.MyBusinessInfLocal
import com.ixuea.android.downloader.DownloadService
import request.DownloadRequestBuilder
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.sql.SQLException

/**
 * Listener used for download
 */
class DownloadClickListener : DialogInterface.OnClickListener {

    /**
     * Chooses the branch in onClick and is set only by which constructor was called, 0 or 1.
     */
    private val mode: Int
    private val listener: LightningDownloadListener
    private val url: String
    private val rootDir: File
    private val fileName: String

    /**
     * In mode 1 the URL is checked with AppUtils.isWebUrl, and a value that is not a web URL is
     * treated as base64 image data.
     */
    constructor(url: String, listener: LightningDownloadListener, rootDir: File, fileName: String) : super() {
        this.mode = 1
        this.listener = listener
        this.url = url
        this.rootDir = rootDir
        this.fileName = fileName
    }

    /**
     * In mode 0 the URL is always queued as a network download, with no web URL check.
     */
    constructor(listener: LightningDownloadListener, url: String, rootDir: File, fileName: String) : super() {
        this.mode = 0
        this.listener = listener
        this.url = url
        this.rootDir = rootDir
        this.fileName = fileName
    }

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (mode) {
            0 -> {
                // Only BUTTON_POSITIVE acts, in both modes, so other buttons just let the dialog
                // close.
                if (which == DialogInterface.BUTTON_POSITIVE) {

                    val mDownloadService = DownloadService.a(listener.activity)
                    val builder = DownloadRequestBuilder()
                    builder.url = url

                    // The request gets the directory path only, and fileName is not passed to the
                    // builder.
                    builder.path = rootDir.absolutePath
                    val request = builder.build()

                    mDownloadService.downloads.add(request)
                    mDownloadService.enqueue(request)

                    var myBusinessInfLocal = MyBusinessInfLocal(url, fileName, "", url)

                    val databaseController = DBController.getInstance(listener.activity)
                    try {
                        // The toast appears before the database write, so it shows even if that
                        // write throws.
                        Toast.makeText(listener.activity, "Download started", Toast.LENGTH_SHORT).show()
                        databaseController.createOrUpdateMyDownloadInfo(myBusinessInfLocal)

                        // This starts only after the database write succeeds, and it runs on its
                        // own thread because the metadata lookup opens a network connection, which
                        // Android does not allow on the main thread.
                        val task = DownloadMetadataTask(url, rootDir, listener, 0)
                        Thread(task).start()

                        Log.d("--download--", "doDownloadStart: success")
                    } catch (exception: SQLException) {
                        Log.d("--download--", "doDownloadStart: $exception")

                        exception.printStackTrace()
                    }

                }
            }
            else -> {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    //use client download manager
                    if (AppUtils.isWebUrl(url)) {
                        Log.i("TAG", "startDownload: =======url=====$url")


                        val mDownloadService = DownloadService.a(listener.activity)
                        val builder = DownloadRequestBuilder()
                        builder.url = url
                        builder.path = rootDir.absolutePath
                        val request = builder.build()
                        // Any exception from adding or enqueuing is dropped, and the database
                        // record and metadata thread still follow.
                        try {
                            mDownloadService.downloads.add(request)

                            mDownloadService.enqueue(request)
                        } catch (e: Exception) {

                        }
                        var myBusinessInfLocal = MyBusinessInfLocal(url, fileName, "", url)


                        val databaseController = DBController.getInstance(listener.activity)
                        try {
                            Toast.makeText(listener.activity, "Download started", Toast.LENGTH_SHORT).show()
                            databaseController.createOrUpdateMyDownloadInfo(myBusinessInfLocal)

                            val task = DownloadMetadataTask(url, rootDir, listener, 1)
                            Thread(task).start()

                        } catch (exception: SQLException) {
                            exception.printStackTrace()
                        }


                    } else {
                        //convert base64 and save it as an image
                        val bytes = Base64.decode(url.split(",")[1], Base64.DEFAULT)
                        // If the bytes are not a decodable image, the click ends quietly with
                        // nothing saved.
                        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: return
                        val path =
                            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                        // Images go to a subfolder of the public Downloads directory named after
                        // the app_name string.
                        val directory = File(path, listener.activity.getString(R.string.app_name))
                        if (!directory.exists()) {
                            directory.mkdirs()
                        }

                        // Only the last path segment of fileName is kept, so any directories in it
                        // are dropped.
                        val file = File(directory, File(fileName).name)
                        Log.i("TAG", "saveImage: ==============" + file.absolutePath)

                        try {
                            val fos = FileOutputStream(file)
                            // The image is saved as JPEG at quality 100, whatever the source
                            // format.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                            fos.close()
                            Toast.makeText(listener.activity, "Download completed", Toast.LENGTH_SHORT)
                                .show()

                            // This is built after the stream is closed, so size and lastModified
                            // reflect the finished file.
                            val downloadItem = DownloadItem(
                                id = null,
                                name = file.name,
                                path = file.absolutePath,
                                createdAt = file.lastModified(),
                                size = file.length(),
                            )
                            val mDownloadViewModel = listener.viewModel
                            mDownloadViewModel.insert(downloadItem)
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }
}
