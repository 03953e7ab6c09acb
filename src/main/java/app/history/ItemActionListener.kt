package app.history

import android.view.View
import app.data.BookmarkSite

class ItemActionListener(
    private val adapter: MultiSelectHistoryAdapter,
    private val item: BookmarkSite,
    private val action: Int,
) : View.OnClickListener {
    /**
     * Non-zero actions use the clicked view as the menu anchor, so v must be non-null.
     */
    override fun onClick(v: View?) {
        // 0 opens the item, anything else opens its "more" menu anchored to the clicked view
        when (action) {
            0 -> adapter.onItemClick(item)
            else -> adapter.onMoreClick(item, v!!)
        }
    }
}
