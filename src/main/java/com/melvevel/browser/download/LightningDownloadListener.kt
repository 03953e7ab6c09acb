/*
 * Handles WebView downloads by working out a file name and target path and then asking the user to
 * confirm in a dialog. On API 33 and above, onDownloadStart goes straight to showDownloadDialog.
 * On older versions it first asks for storage permissions and passes the download details to
 * DownloadPermissionCallback. Both showDownloadDialog and startDownload save into an app-named
 * folder under the public Downloads directory. They pass the URL and file to
 * DownloadClickListener, which handles both dialog buttons.
 */
package com.melvevel.browser.download

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.text.format.Formatter
import android.util.Log
import android.webkit.DownloadListener
import android.webkit.MimeTypeMap
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.melvevel.R
import com.melvevel.permission.PermissionsManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.download.DownloadClickListener
import app.download.DownloadPermissionCallback
import app.util.AppUtils
import app.db.DownloadViewModel
import java.io.File
import java.io.UnsupportedEncodingException

class LightningDownloadListener(private val mActivity: AppCompatActivity) : BroadcastReceiver(), DownloadListener {


    val activity get() = mActivity
    /**
     * This creates a new DownloadViewModel per listener by calling the factory directly, so the
     * instance is not kept in any ViewModelStore.
     */
    val viewModel: DownloadViewModel
    init {
        viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(mActivity.application).create(DownloadViewModel::class.java)



    }

    /**
     * Chooses the name in this order: the Content-Disposition header, then the last URL path
     * segment, then "unknown". It then adds or corrects the extension using the MIME type.
     */
    fun showDownloadDialog(
        contentLength: Long,
        url: String,
        contentDisposition: String?,
        mimeType: String?
    ) {
        var fileName: String? = null

        // Use the extracted filename as the first priority
        if (contentDisposition != null) {
            // AppUtils.parseFileName is tried first. If it gives null, the extended pattern is
            // tried, where group 2 is the charset and group 3 is the percent-encoded name. A
            // missing group, a failed match, an IllegalStateException or an unknown charset all
            // give null, and the name then falls back to the URL.
            val extractedFileName: String? = try {
                AppUtils.parseFileName(contentDisposition) ?: run {
                    val mightyMatcher =
                        AppUtils.CONTENT_DISPOSITION_EXT_PATTERN.matcher(contentDisposition)
                    if (mightyMatcher.find()) {
                        val encoding = mightyMatcher.group(2)
                        if (encoding != null) {
                            val encodedDispositionFileName = mightyMatcher.group(3)
                            if (encodedDispositionFileName != null) {
                                AppUtils.percentDecode(encodedDispositionFileName, encoding)
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                }
            } catch (ignore: IllegalStateException) {
                null
            } catch (ignore: UnsupportedEncodingException) {
                null
            }

            if (extractedFileName != null) {
                // Only the part after the last slash is kept, so a header name cannot point into
                // another directory.
                fileName = extractedFileName.substringAfterLast('/')
            }
        }

        if (fileName == null) {
            val decodedUrl = Uri.decode(url)?.substringBefore('?')
            if (decodedUrl != null && !decodedUrl.endsWith('/')) {
                fileName = decodedUrl.substringAfterLast('/')
            }
        }
        fileName = fileName ?: "unknown"

        // Add an extension to files that have none, based on the mimetype
        if (!fileName.contains('.')) {
            var newExtension: String? = null
            val tentativeMimeType = mimeType?.substringBefore(";")?.trim()
            if (tentativeMimeType != null) {
                newExtension = MimeTypeMap.getSingleton()
                    .getExtensionFromMimeType(tentativeMimeType)
                newExtension = newExtension?.let { ".$it" }
            }
            if (newExtension == null) {
                newExtension = if (tentativeMimeType?.startsWith("text/") == true) {
                    if (tentativeMimeType.startsWith("text/html")) {
                        ".html"
                    } else {
                        ".txt"
                    }
                } else {
                    ".bin"
                }
            }

            fileName += newExtension
        } else if (!AppUtils.OCTET_STREAM_TYPES.contains(mimeType)) {
            val extension = fileName.lastIndexOf('.')
            val underlyingMimeType = mimeType?.substringBefore(";")?.trim()

            var newExtension: String? = null

            // Check the name for any mimetype
            if (underlyingMimeType != null) {
                val singleton = MimeTypeMap.getSingleton()
                val nameMimeType =
                    singleton.getMimeTypeFromExtension(fileName.substringAfterLast('.'))
                // The extension is replaced only if the name's own extension maps to no MIME type
                // or to the same one. A clashing known type leaves the name as it is. For example,
                // "data.xyz" with an unmapped ".xyz" and the type application/pdf becomes
                // "data.pdf".
                if (nameMimeType == null || nameMimeType.equals(
                        underlyingMimeType,
                        ignoreCase = true
                    )
                ) {
                    // The mimetypes are equal or the mimetype is unknown, so lets go with it
                    newExtension =
                        singleton.getExtensionFromMimeType(underlyingMimeType)?.let { ".$it" }
                }
            }

            if (newExtension != null && !fileName.endsWith(newExtension)) {
                // The text from the last dot onward is replaced. The endsWith check skips names
                // that already carry the preferred extension.
                fileName = fileName.substring(0, extension) + newExtension
            }
        }

        // A length of zero or less, which WebView reports when the size is not known, shows the
        // unknown-size text.
        val sizeString = if (contentLength > 0) {
            Formatter.formatFileSize(mActivity, contentLength)
        } else {
            mActivity.getString(R.string.unknown_size)
        }

        // The result of mkdirs is not checked, so the target path is built even if the folder
        // could not be created.
        val dir = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
            mActivity.getString(R.string.app_name)
        )
        if (!dir.exists()) {
            dir.mkdirs()
        }

        val downloadTo = File(dir, fileName)

        val downloadClickListener = DownloadClickListener(
            this,
            url,
            downloadTo,
            fileName
        )

        MaterialAlertDialogBuilder(mActivity)
            .setTitle(fileName)
            .setMessage(mActivity.getString(R.string.dialog_download, sizeString))
            .setPositiveButton(
                mActivity.resources.getString(R.string.action_download),
                downloadClickListener
            )
            .setNegativeButton(
                mActivity.resources.getString(R.string.action_cancel),
                downloadClickListener
            )
            .show()

    }
    /**
     * Shows the same confirmation dialog for a name the caller already has, without any header or
     * MIME handling, and always with the unknown-size text.
     */
    fun startDownload(url: String, fileName: String) {
        // The size is not known here
        val verboseSize = mActivity.getString(R.string.unknown_size)

        // Create the directory if it doesn't exist
        val dir = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
            mActivity.getString(R.string.app_name)
        )
        if (!dir.exists()) {
            dir.mkdirs()
        }

        // DownloadClickListener gets the URL before the listener here, the reverse of
        // showDownloadDialog, so this call resolves to a different constructor.
        val destination = File(dir, fileName)
        Log.i("TAG", "startDownload: ==========1=========$url")

        // Prepare a click listener for the dialog
        val downloadClickListener = DownloadClickListener(
            url,
            this,
            destination,
            fileName
        )

        // Create and show a Material AlertDialog
        MaterialAlertDialogBuilder(mActivity)
            .setTitle(fileName)
            .setMessage(mActivity.getString(R.string.dialog_download, verboseSize))
            .setPositiveButton(
                mActivity.resources.getString(R.string.action_download),
                downloadClickListener
            )
            .setNegativeButton(
                mActivity.resources.getString(R.string.action_cancel),
                downloadClickListener
            )
            .show()
    }


    override fun onDownloadStart(
        url: String,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        Log.i("TAG", "onDownloadStart: ======url===" + url+"===mimetype==="+mimetype)
        // From API 33 on, no storage permission is requested before the dialog is shown. Below API
        // 33, read and write external storage are requested, and the download details are handed
        // to DownloadPermissionCallback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Log.i("TAG", "onDownloadStart: ===========1")
            showDownloadDialog(contentLength, url, contentDisposition, mimetype)

        } else {
            Log.i("TAG", "onDownloadStart: ===========2")
            // for below tiramisu version
            PermissionsManager.getInstance()
                .requestPermissionsIfNecessaryForResult(
                    mActivity,
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ),
                    DownloadPermissionCallback(
                        this,
                        url,
                        contentDisposition,
                        mimetype,
                        contentLength
                    )
                )
        }


    }

    override fun onReceive(context: Context?, intent: Intent?) {

    }


}
