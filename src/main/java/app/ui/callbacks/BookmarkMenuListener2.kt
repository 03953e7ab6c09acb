/*
 * Handles a tap on one bookmark's popup menu, where kind selects the action, and every branch
 * dismisses the popup first. Kinds 0 and 1 call deleteAllHistory, store a fresh new-tab BrowseTabs
 * through updateSite, pass the bookmark url to i_2.i and finish the activity; the two differ only
 * in isPrivate. Kind 2 deletes the bookmark, kind 3 edits it, kind 4 copies its url, and any other
 * kind shares it.
 */
package app.ui.callbacks

import android.content.Intent
import android.view.View
import android.widget.PopupWindow
import app.data.BookmarkSite
import app.data.BrowseTabs
import app.util.AppUtils
import com.melvevel.R
import com.melvevel.ui.activity.BrowseActivity
import com.melvevel.ui.bookmarks.activity.BookmarkActivity
import com.melvevel.ui.bookmarks.activity.EditBookmarkActivity
import com.google.common.reflect.i_2
import app.menu.FolderEditDialog

class BookmarkMenuListener2(
    private val popupWindow: PopupWindow,
    private val activity: BookmarkActivity,
    private val model: BookmarkSite,
    private val kind: Int
) : View.OnClickListener {

    /**
     * Behaves like the primary constructor with model and activity swapped, so callers can pass
     * those two in either order.
     */
    constructor(
        popupWindow: PopupWindow,
        model: BookmarkSite,
        activity: BookmarkActivity,
        kind: Int
    ) : this(popupWindow, activity, model, kind)

    override fun onClick(view: View) {
        val id = model.id
        if (kind == 0) {
            popupWindow.dismiss()
            activity.viewModel.deleteAllHistory()
            val viewModel = activity.viewModel
            val title = activity.getString(R.string.new_tab)
            val browseTabs =
                BrowseTabs(title = title, url = "home", isPrivate = false, isRecent = true)
            viewModel.updateSite(browseTabs)
            BrowseActivity.instance
            i_2.i(activity, model.url)
            activity.finish()
        } else if (kind == 1) {
            popupWindow.dismiss()
            activity.viewModel.deleteAllHistory()
            val viewModel2 = activity.viewModel
            val title2 = activity.getString(R.string.new_tab)
            val browseTabs2 = BrowseTabs(title = title2, url = "home", isPrivate = true, isRecent = true)
            viewModel2.updateSite(browseTabs2)
            BrowseActivity.instance
            i_2.i(activity, model.url)
            activity.finish()
        } else if (kind == 2) {
            popupWindow.dismiss()
            if (model.isFolder) {
                // For a folder, removeByKind runs with the folder's id before the row itself is
                // deleted, which is the same order BulkDeleteListener uses.
                activity.viewModel.removeByKind(id)
            }
            activity.viewModel.deleteBookmark(id)
        } else if (kind == 3) {
            popupWindow.dismiss()
            if (model.isFolder) {
                val folderName = model.name
                FolderEditDialog(folderName, id, true)
                    .show(activity.supportFragmentManager, "Add Bookmark folder")
            } else {
                // EditBookmarkActivity receives the bookmark through this companion field rather
                // than an intent extra, so the field must be set before startActivity. With
                // CLEAR_TOP, if an EditBookmarkActivity is already in the task, the activities
                // above it are closed.
                EditBookmarkActivity.Companion.pendingBookmark = model
                activity.startActivity(
                    Intent(
                        activity,
                        EditBookmarkActivity::class.java
                    ).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                )
            }
        } else if (kind == 4) {
            popupWindow.dismiss()
            AppUtils.currentSettings
            AppUtils.copyToClipboard(activity, model.url)
        } else {
            popupWindow.dismiss()
            // The share intent is ACTION_SEND with type text/plain, carrying the bookmark name as
            // the subject and its url as the text; the chooser title comes from share_via.
            val intent = Intent("android.intent.action.SEND")
            intent.setType("text/plain")
            intent.putExtra("android.intent.extra.SUBJECT", model.name)
            intent.putExtra("android.intent.extra.TEXT", model.url)
            activity.startActivity(
                Intent.createChooser(
                    intent,
                    activity.getString(R.string.share_via)
                )
            )
        }
    }
}
