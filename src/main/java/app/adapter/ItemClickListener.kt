/*
 * Routes a history row click to its HistoryAdapter. Action 0 calls moreClick with the entry and
 * the clicked view; any other action calls itemClick with the entry only.
 */
package app.adapter

import android.view.View
import app.data.BrowseHistory

class ItemClickListener(owner: HistoryAdapter, model: BrowseHistory, action: Int) :
    View.OnClickListener {
    val action: Int
    val owner: HistoryAdapter
    val model: BrowseHistory

    init {
        this.owner = owner
        this.model = model
        this.action = action
    }

    override fun onClick(v: View?) {
        when (action) {
            0 -> owner.moreClick.invoke(this.model, v!!)
            else -> owner.itemClick.invoke(this.model)
        }
    }
}
