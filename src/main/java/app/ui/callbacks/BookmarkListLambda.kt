/*
 * Serves as a callback in two modes chosen by kind. Kind 0 takes a clicked BookmarkSite and either
 * opens it as a folder or passes its url to i_2.i and finishes. Any other kind takes a whole
 * bookmark list and refreshes the screen with it.
 */
package app.ui.callbacks

import android.content.Intent
import android.view.View
import com.melvevel.ui.activity.BrowseActivity
import com.melvevel.ui.bookmarks.activity.BookmarkActivity
import app.data.BookmarkSite
import com.google.common.reflect.i_2

class BookmarkListLambda(
    private val activity: BookmarkActivity,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p0: Any?): Unit {
        if (kind == 0) {
            // The cast throws ClassCastException if kind 0 receives anything other than a
            // BookmarkSite.
            val model = p0 as BookmarkSite
            if (model.isFolder) {
                // Opening a folder starts a new BookmarkActivity. The "folder_id" and "folder_title" extras are
                // the ones BookmarkIntentReader reads back.
                activity.startActivity(
                    Intent(
                        activity,
                        BookmarkActivity::class.java
                    )
                        .putExtra("folder_id", model.id)
                        .putExtra("folder_title", model.name)
                )
            } else {
                BrowseActivity.instance
                i_2.i(activity, model.url)
                activity.finish()
            }
        } else {
            @Suppress("UNCHECKED_CAST")
            invoke(p0 as List<BookmarkSite>)
        }
    }

    fun invoke(list: List<BookmarkSite>) {
        val viewEmpty = activity.binding.viewEmpty
        viewEmpty.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        // The adapter must already be set, or !! throws. Both displayed and all receive the same
        // list reference.
        val adapter = activity.bookmarkAdapter!!
        adapter.displayed = list
        adapter.all = list
        adapter.notifyDataSetChanged()
    }
}
