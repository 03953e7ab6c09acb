/*
 * Restores the bookmark screen's toolbar after a mode ends: ids 0 and 1 animate it in and turn off
 * the adapter's selection mode, and any other id animates it in and resets the search.
 */
package app.ui.callbacks

import app.binding.ActivityBookmarkBinding
import app.util.AppUtils
import com.melvevel.ui.bookmarks.activity.BookmarkActivity

class ToolbarResetLambda(
    private val binding: ActivityBookmarkBinding,
    private val activity: BookmarkActivity,
    private val lambdaId: Int
) : Function0<Unit> {
    override fun invoke() {
        when (lambdaId) {
            0, 1 -> {
                AppUtils.animateViewIn(binding.viewToolbar)
                activity.bookmarkAdapter!!.setSelectionMode(false)
            }
            else -> {
                AppUtils.animateViewIn(binding.viewToolbar)
                // getText()!! throws if the field holds no text; after clearing it, the keyboard
                // is requested visible and the adapter is filtered with an empty query.
                binding.etSearch.getText()!!.clear()
                AppUtils.setKeyboardVisible(binding.etSearch, true)
                activity.bookmarkAdapter?.filter("")
            }
        }
    }
}
