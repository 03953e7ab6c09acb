/*
 * Handles the folder-picker screen's buttons by action code. Codes 0 and 2 close the screen with
 * no result, and code 1 opens a FolderEditDialog with an empty title and parent 0. Any other code
 * returns the chosen folder to the caller.
 */
package app.ui.callbacks

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.view.View
import android.widget.Toast
import com.melvevel.ui.bookmarks.activity.BookmakrFolderActivity
import app.menu.FolderEditDialog

class FolderActionListener(
    private val activity: BookmakrFolderActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> activity.finish()
            1 -> FolderEditDialog("", 0, false).show(activity.supportFragmentManager, "Add Bookmark folder")
            2 -> activity.finish()
            else -> {
                // -1 means no folder is chosen. The activity stays open until one is picked, then
                // returns its id and name under "folder_id" and "folder_title".
                if (activity.parentFolderId == -1) {
                    Toast.makeText(activity, "Please select folder", Toast.LENGTH_SHORT).show()
                    return
                }
                // The name comes from the adapter item at selectedPosition, so that position must
                // point at the same folder as parentFolderId.
                Intent().apply { putExtra("folder_id", activity.parentFolderId); putExtra("folder_title", activity.folderAdapter!!.run { items[selectedPosition].name }) }
                    .also { activity.setResult(RESULT_OK, it) }
                activity.finish()
            }
        }
    }
}
