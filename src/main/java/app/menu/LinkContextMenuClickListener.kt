/*
 * Handles one row of the link context menu in PageMenuDialog, where the action index fixed at
 * construction decides what happens to linkUrl. Actions 0 and 1 store the link as a BrowseTabs
 * entry through the dialog's dbViewModel and differ only in the private flag; the new_tabs
 * preference decides whether the link opens now or stays in the background. Action 2 downloads the
 * link, 3 shares it as text and 4 copies it. Any other value calls downloadPage directly on
 * Android 13 and later, and below that passes the request through PermissionsManager for storage
 * permissions. Every branch dismisses the dialog; the !! uses need dbViewModel, activity and a
 * non-null host from extractHost, or they throw.
 */
package app.menu

import android.Manifest
import android.content.Intent
import android.os.Build
import android.util.Log
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.Toast
import app.data.BrowseTabs
import app.util.AppUtils
import browser.webview.LocationPermissionAction
import com.melvevel.R
import com.melvevel.browser.download.LightningDownloadListener
import com.melvevel.permission.PermissionsManager
import com.google.common.reflect.PreferenceHelper
import java.net.URL

class LinkContextMenuClickListener(
    private val dialog: PageMenuDialog,
    private val linkUrl: String,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // new_tabs is read with a default of 1, so when it has never been set the link
                // opens in the foreground; any value other than 1 selects the background branch.
                if (PreferenceHelper.getPreferences().getInt("new_tabs",1)==1) {
                    // The current tab is unmarked before the new tab entry is stored and the URL opened.
                    dialog.dbViewModel!!.deleteAllHistory()
                    dialog.dbViewModel!!.updateSite(
                        BrowseTabs(
                            title = AppUtils.extractHost(linkUrl)!!, url = linkUrl!!, isPrivate = false, isRecent = true
                        )
                    )
                    PreferenceHelper.openUrl(dialog.activity!!,linkUrl)
                }else{
                    dialog.dbViewModel!!.updateSite(
                        BrowseTabs(
                            title = AppUtils.extractHost(linkUrl)!!, url = linkUrl!!, isPrivate = false, isRecent = false
                        )
                    )
                    // In the background case nothing is opened; the stored entry with isRecent
                    // false and the toast are the only results.
                    Toast.makeText(dialog.context,"Tab open in background",Toast.LENGTH_SHORT).show()
                }
                // The dialog is dismissed on both branches, after the entry is stored.
                dialog.dismiss()
            }

            1 -> {
                if (PreferenceHelper.getPreferences().getInt("new_tabs",1)==1) {
                    dialog.dbViewModel!!.deleteAllHistory()
                    // Same as action 0 except that the third BrowseTabs argument is true, both here
                    // and in the background branch.
                    dialog.dbViewModel!!.updateSite(
                        BrowseTabs(
                            title = AppUtils.extractHost(linkUrl)!!, url = linkUrl!!, isPrivate = true, isRecent = true
                        )
                    )
                    PreferenceHelper.openUrl(dialog.activity!!,linkUrl)
                }else{
                    dialog.dbViewModel!!.updateSite(BrowseTabs(
                        title = AppUtils.extractHost(linkUrl)!!, url = linkUrl!!, isPrivate = true, isRecent = false
                    ))
                    Toast.makeText(dialog.context,"Tab open in background",Toast.LENGTH_SHORT).show()
                }
                dialog.dismiss()
            }

            2 -> {
                /// download function
                val downloadListener = LightningDownloadListener(dialog.activity!!)
                // Only links that pass isWebUrl are parsed with URL. Any other link skips parsing
                // and gets the fixed IMG_ name.
                if (AppUtils.isWebUrl(linkUrl)) {
                    val path = URL(linkUrl).path
                    val fileName = path.substringAfterLast('/')
                    val fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(linkUrl)
                    val mimeTypeFromExtension = MimeTypeMap
                        .getSingleton()
                        .getMimeTypeFromExtension(fileExtensionFromUrl)

                    val (fileName1, contentType) = Pair(fileName, mimeTypeFromExtension)
                    AppUtils.reportTabValue("WebDialog",contentType.toString())

                    Log.i("TAG", "onCreate: ============000===$fileName1======$contentType")
                    // getMimeTypeFromExtension returns null for an unknown extension, and its
                    // toString is "null". In that case the link is saved under the IMG_ name. A
                    // known type keeps the URL's own name, prefixed with the time in milliseconds,
                    // e.g. 1700000000000_a.pdf.
                    if (!contentType.toString().contains("null")){
                        Log.i("TAG", "onCreate: 1111111111111")
                        downloadListener.startDownload(
                            linkUrl,
                            "${System.currentTimeMillis()}_${fileName1}"
                        )
                    }else{
                        Log.i("TAG", "onCreate: 2222222222222222")
                        downloadListener.startDownload(
                            linkUrl,
                            "IMG_${System.currentTimeMillis()}.jpg"
                        )
                    }

                }else{
                    downloadListener.startDownload(
                        linkUrl,
                        "IMG_${System.currentTimeMillis()}.jpg"
                    )
                }
                dialog.dismiss()
            }
            3 -> {
                // The link is sent as plain text, with the dialog's title as the subject, through
                // a system chooser.
                val intent = Intent(Intent.ACTION_SEND)
                intent.type ="text/plain"
                intent.putExtra(Intent.EXTRA_SUBJECT, dialog.title)
                intent.putExtra(Intent.EXTRA_TEXT, linkUrl)
                dialog.context.startActivity(Intent.createChooser(intent, dialog.context.getString(R.string.share_via)))
                dialog.dismiss()
            }
            4 -> {
                AppUtils.copyToClipboard(dialog.context,linkUrl)
                dialog.dismiss()
            }
            else -> {
                // activity!! throws if the dialog is no longer attached to an activity.
                val activity = dialog.activity!!
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // TIRAMISU ki upar
                    dialog.downloadPage(activity,linkUrl)
                } else {
                    // TIRAMISU ke niche
                    PermissionsManager.getInstance()
                        .requestPermissionsIfNecessaryForResult(
                            activity,
                            arrayOf(
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ),
                            LocationPermissionAction(dialog, activity, linkUrl)
                        )
                }

                // The dismiss runs as soon as the request is issued and does not wait for the
                // permission result.
                dialog.dismiss()
            }

        }


    }

}
