/*
 * Handles clicks on the bookmark edit screen: ids 0 and 1 only finish the activity, and any other
 * id first deletes the pending bookmark by its id, then finishes.
 */
package app.ui.callbacks

import android.view.View
import com.melvevel.ui.bookmarks.activity.EditBookmarkActivity

class BookmarkEditClickListener(
    private val activity: EditBookmarkActivity,
    private val lambdaId: Int
) : View.OnClickListener {
    override fun onClick(p1: View) {
        when (lambdaId) {
            0, 1 -> {
                activity.finish()
            }
            else -> {
                // pendingBookmark!! throws when no bookmark is pending, and then finish is never
                // reached.
                activity.viewModel.deleteBookmark(EditBookmarkActivity.pendingBookmark!!.id)
                activity.finish()
            }
        }
    }
}
