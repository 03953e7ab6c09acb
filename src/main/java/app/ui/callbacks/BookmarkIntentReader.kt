package app.ui.callbacks

import app.util.AppUtils
import com.melvevel.ui.bookmarks.activity.BookmarkActivity

class BookmarkIntentReader(
    private val activity: BookmarkActivity,
    private val kind: Int
) : kotlin.jvm.functions.Function0<Any?> {
    /**
     * Kind 0 returns the "name" extra, which may be null. Kind 1 animates the selection bar in.
     * Any other kind returns the "id" extra, defaulting to 0.
     */
    override fun invoke(): Any? {
        if (kind == 0) {
            return activity.intent.getStringExtra("name")
        } else if (kind == 1) {
            AppUtils.currentSettings
            AppUtils.animateViewIn(activity.binding.viewSelection)
            return Unit
        } else {
            return activity.intent.getIntExtra("id", 0)
        }
    }
}
