package app.ui.callbacks

import app.util.AppUtils
import com.melvevel.ui.bookmarks.activity.BookmarkActivity

class BookmarkIntentReader(
    private val activity: BookmarkActivity,
    private val kind: Int
) : () -> Any? {
    /**
     * Kind 0 returns the "folder_title" extra, which may be null. Kind 1 animates the selection bar in.
     * Any other kind returns the "folder_id" extra, defaulting to 0.
     */
    override fun invoke(): Any? {
        if (kind == 0) {
            return activity.intent.getStringExtra("folder_title")
        } else if (kind == 1) {
            AppUtils.currentSettings
            AppUtils.animateViewIn(activity.binding.viewSelection)
            return Unit
        } else {
            return activity.intent.getIntExtra("folder_id", 0)
        }
    }
}
