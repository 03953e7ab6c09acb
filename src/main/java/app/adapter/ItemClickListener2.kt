/*
 * Sends a click on an offline page row to its HistorySearchAdapter: kind 0 calls onMoreClick with
 * the view, other kinds call onItemClick.
 */
package app.adapter

import android.view.View
import app.data.OfflinePage

class OfflinePageClickListener(val owner: HistorySearchAdapter, val model: OfflinePage, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> owner.onMoreClick.invoke(model, view)
            else -> owner.onItemClick.invoke(model)
        }
    }
}
