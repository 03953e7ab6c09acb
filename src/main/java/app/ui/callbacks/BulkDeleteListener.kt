package app.ui.callbacks

import android.app.Dialog
import android.view.View
import app.binding.ActivityBookmarkBinding
import app.data.BookmarkSite
import app.util.AppUtils
import com.melvevel.ui.bookmarks.activity.BookmarkActivity

class BulkDeleteListener(
    private val list: ArrayList<BookmarkSite>,
    private val activity: BookmarkActivity,
    private val binding: ActivityBookmarkBinding,
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Folders get removeByKind (their children) before the bookmark itself is deleted.
        // The dialog closes only after the whole list is processed.
        for (model in list) {
            if (model.isFolder) {
                activity.viewModel.removeByKind(model.id)
            }
            activity.viewModel.deleteBookmark(model.id)
        }
        AppUtils.currentSettings
        AppUtils.animateViewOut(ToolbarResetLambda(binding, activity, 0), binding.viewSelection)
        dialog.dismiss()
    }
}
