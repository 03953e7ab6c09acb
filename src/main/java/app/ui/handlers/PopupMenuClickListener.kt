/*
 * Handles a tap on one entry of the browser's popup menu, with the job chosen by the action index
 * fixed at construction. Each branch reads page state from the BrowseActivity: its lastUrl, its
 * lastQuery, or the web view in its binding, which is cast to WebBrowserBaseBinding. A branch
 * either starts an activity or dialog, calls the web view directly, or hands a record to
 * mainViewModel along with an ExistCallback that receives the outcome. Every branch dismisses the
 * popupWindow, some before their work and some after it.
 */
package app.ui.handlers

import android.content.Intent
import android.view.View
import android.widget.PopupWindow
import android.widget.Toast
import com.melvevel.R
import com.melvevel.ui.activity.BrowseActivity
import com.melvevel.ui.download.activity.DownloadActivity
import app.binding.WebBrowserBaseBinding
import app.data.BookmarkSite
import app.data.DefaultSites
import app.data.OfflinePage
import app.menu.AddHomescreenDialog
import java.io.File

class PopupMenuClickListener(
    private val activity: BrowseActivity,
    private val popupWindow: PopupWindow,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Action values 0 to 7 each pick a fixed job, and any other value, including a negative
        // one, falls to the else branch that saves an offline page.
        when(action) {
            0 -> { // Share Site
                activity.analytics?.track("Popup - Share Site")
                val sharingIntent = Intent(Intent.ACTION_SEND).apply{
                    type = "text/plain"
                    // lastUrl goes in as the subject and lastQuery as the body of the plain-text
                    // share.
                    putExtra(Intent.EXTRA_SUBJECT, activity.lastUrl)
                    putExtra(Intent.EXTRA_TEXT, activity.lastQuery)
                }
                activity.startActivity(
                    Intent.createChooser(sharingIntent, activity.getString(R.string.share_via))
                )
                popupWindow.dismiss()
            }
            1 -> { // Translate Site
                activity.analytics?.track("Popup - Translate Site")
                (activity.binding as WebBrowserBaseBinding).webView.translate()
                popupWindow.dismiss()
            }
            2 -> { // Find text
                activity.analytics?.track("Popup - Find Text")
                // The popup is dismissed first, so it is already closed when the bottom bar starts
                // animating out.
                popupWindow.dismiss()
                val appLayout = activity.binding as WebBrowserBaseBinding
                val toolbar_search = appLayout.bottomBar

                app.util.AppUtils.animateViewOut(app.ui.handlers.SearchToggleLambda(appLayout, 0), toolbar_search)
            }
            3 -> { // Download Site
                activity.analytics?.track("Popup - Download Site")
                popupWindow.dismiss()
                // With FLAG_ACTIVITY_CLEAR_TOP, if a DownloadActivity is already in the task, the
                // activities above it are closed rather than another copy being stacked on top.
                activity.startActivity(
                    Intent(activity, DownloadActivity::class.java)
                        .putExtra("position",0)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                )
            }
            4 -> { // Save as PDF Site
                activity.analytics?.track("Popup - Save as PDF Site")
                popupWindow.dismiss()
                // Any Exception from printPage is caught and shown as a short toast, so a failed
                // print does not end the click handling with an exception.
                try {
                    (activity.binding as WebBrowserBaseBinding).webView.printPage()
                }
                catch (e : java.lang.Exception) {
                    Toast.makeText(activity,"Something went wrong",Toast.LENGTH_SHORT).show();
                }
            }
            5 -> { // Save Bookmark Site
                // No analytics event is tracked here or in branch 6, and the bookmark takes
                // lastUrl as its name and lastQuery as its url, with parentId 0.
                activity.mainViewModel.checkBookmarkExist(
                    BookmarkSite(name = activity.lastUrl, parentId = 0, url = activity.lastQuery, isFolder = false),
                    ExistCallback(activity, 3)
                )
                popupWindow.dismiss()
            }
            6 -> { // Add site
                // The site record is built from the web view's current url and title, and toString
                // turns a null value into the text null.
                activity.mainViewModel.checkSiteExists(
                    DefaultSites(0, (activity.binding as WebBrowserBaseBinding).webView.url.toString(), (activity.binding as WebBrowserBaseBinding).webView.title.toString()),
                    ExistCallback(activity, 4))
                popupWindow.dismiss()
            }
            7 -> { // Added to home screen site
                activity.analytics?.track("Popup - Added to Home Screen Site")
                // Inside apply, this refers to the dialog, so the labelled this is needed to reach
                // the activity's fields.
                AddHomescreenDialog().apply {
                    title = this@PopupMenuClickListener.activity.lastUrl
                    url = this@PopupMenuClickListener.activity.lastQuery
                    webView = (this@PopupMenuClickListener.activity.binding as WebBrowserBaseBinding).webView
                }.show(activity.supportFragmentManager, activity.getString(R.string.add_to_home_screen))
                popupWindow.dismiss()
            }
            else -> { //  Save offline page
                activity.apply {
                    val mhtFolder = app.util.AppUtils.getFilesSubdir(this, "Offline")
                    val webViewEx = (binding as WebBrowserBaseBinding).webView
                    // Slashes of both kinds are replaced so the title cannot add folders to the
                    // path, so a/b\c becomes a_b_c.mht, and a null title gives null.mht.
                    val destFileName = "${webViewEx.title}.mht"
                        .replace('/', '_')
                        .replace('\\', '_')
                    val destination = File(mhtFolder.absolutePath, destFileName)

                    // The archive file is written before mainViewModel is asked about the matching
                    // record.
                    webViewEx.saveWebArchive(destination.absolutePath)

                    mainViewModel.checkOfflinePageExists(
                        OfflinePage(
                            title = webViewEx.title.toString(),
                            date = System.currentTimeMillis(),
                            url = webViewEx.url.toString(),
                            location = destination.absolutePath,
                        ),
                        ExistCallback(this, 2)
                    )
                }
                popupWindow.dismiss()
            }
        }
    }
}
