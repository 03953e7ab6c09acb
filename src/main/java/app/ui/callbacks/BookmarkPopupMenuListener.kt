/*
 * Carries out one entry of a bookmark-screen popup, chosen by the action code, and dismisses the
 * popup it belongs to. Codes 0 and 1 swap the list source the activity observes. Code 0 runs a
 * Room query on bookmark_site sorted with folders first and then by name; code 1 uses the view
 * model's getBookmarks. Both go through replaceSortedData, so the old LiveData stops feeding the
 * screen before the new one is observed. Code 2 opens a FolderEditDialog for the current folder, 3
 * turns on selection mode, 4 selects every item and any other code clears the selection.
 */
package app.ui.callbacks

import android.view.View
import android.widget.PopupWindow
import androidx.lifecycle.LiveData
import androidx.room.RoomSQLiteQuery
import com.melvevel.ui.bookmarks.activity.BookmarkActivity
import app.viewmodel.DaoQueryCallable
import app.ui.handlers.FunctionObserver
import app.menu.FolderEditDialog
import app.util.AppUtils

class BookmarkPopupMenuListener : View.OnClickListener {
    private val action: Int
    private val popupWindow: PopupWindow
    private val activity: BookmarkActivity

    /**
     * Both constructors set the same three fields and differ only in parameter order.
     */
    constructor(activity: BookmarkActivity, popupWindow: PopupWindow, action: Int) {
        this.action = action
        this.activity = activity
        this.popupWindow = popupWindow
    }

    constructor(popupWindow: PopupWindow, activity: BookmarkActivity, action: Int) {
        this.action = action
        this.popupWindow = popupWindow
        this.activity = activity
    }

    /**
     * Removes the activity's observers from the previous source before storing the new one.
     * Without this, the old and new LiveData would both keep pushing lists to the screen.
     */
    private fun replaceSortedData(data: LiveData<*>) {
        activity.listData?.removeObservers(activity)
        activity.listData = data
    }

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val viewModel = activity.viewModel
                val parentId = activity.folderId
                val bookmarkDao = viewModel.repository.bookmarkDao
                // folders first, then by name
                val query = RoomSQLiteQuery.acquire(
                    "SELECT * FROM bookmark_site WHERE parentId = ? ORDER BY isFolder DESC, name ASC",
                    1
                )
                // Binds the folder id to the single ? placeholder at index 1, since SQLite
                // arguments are 1-based.
                query.bindLong(1, parentId.toLong())
                // LiveData from the invalidation tracker re-runs the query whenever bookmark_site
                // changes, so the sorted list stays current while it is observed.
                val data = bookmarkDao.database.invalidationTracker
                    .createLiveData(arrayOf("bookmark_site"), DaoQueryCallable(bookmarkDao, query, 15))
                replaceSortedData(data)
                data.observe(activity, FunctionObserver(11, BookmarkListLambda(activity, 1)))
                popupWindow.dismiss()
            }
            1 -> {
                val parentId = activity.folderId
                val data = activity.viewModel.getBookmarks(parentId)
                replaceSortedData(data)
                data.observe(activity, FunctionObserver(11, BookmarkListLambda(activity, 2)))
                popupWindow.dismiss()
            }
            2 -> {
                // The popup closes before the dialog is shown, so the two never stack.
                popupWindow.dismiss()
                val parentId = activity.folderId
                val titleValue = activity.folderTitle.toString()
                val dialog = FolderEditDialog(titleValue, parentId, false)
                dialog.show(activity.getSupportFragmentManager(), "Add Bookmark folder")
            }
            3 -> {
                popupWindow.dismiss()
                val adapter = activity.bookmarkAdapter
                // Selection mode is on before the toolbar animates out. getBinding() must be a
                // the bookmark screen's binding.
                adapter!!.setSelectionMode(true)

                AppUtils.animateViewOut(BookmarkIntentReader(activity, 1), activity.binding.viewToolbar)
            }
            4 -> {
                popupWindow.dismiss()
                val adapter = activity.bookmarkAdapter
                // Marks every item selected; the last branch passes false to clear them all.
                adapter!!.selectAll(true)
            }
            else -> {
                popupWindow.dismiss()
                val adapter = activity.bookmarkAdapter
                adapter!!.selectAll(false)
            }
        }
    }
}
