/*
 * Once the permission request is granted, shows the listener's download dialog with the stored
 * size, URL, file name and MIME type.
 */
package app.download

import com.melvevel.browser.download.LightningDownloadListener
import com.melvevel.permission.PermissionsResultAction

/**
 * Used for download
 */

class DownloadPermissionCallback(
    private val listener: LightningDownloadListener,
    private val url: String,
    private val fileName: String?,
    private val mimeType: String?,
    private val contentLength: Long
) :
    PermissionsResultAction() {


    override fun onGranted() {
        listener.showDownloadDialog(contentLength, url, fileName, mimeType)

    }

    /**
     * Denial does nothing.
     */
    override fun onDenied(permission: String) {
    }
}
