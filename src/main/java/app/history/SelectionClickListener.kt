/*
 * Toggles one item in the adapter's selection based on the state captured at bind time. It then
 * updates the counter and rebinds all rows, so the next listener reflects the new state.
 */
package app.history

import android.view.View
import app.data.BookmarkSite

class SelectionClickListener(
    private val isSelected: Boolean,
    private val adapter: MultiSelectHistoryAdapter,
    private val item: BookmarkSite,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!isSelected) {
            adapter.selectedItems.add(item)
        } else {
            adapter.selectedItems.remove(item)
        }
        adapter.counter.text = "${adapter.selectedItems.size} Select"
        adapter.notifyDataSetChanged()
    }
}
