/*
 * Shows a filterable list of OfflinePage history entries. submitList stores the full list and
 * filter derives visibleItems from it. Binding always reads visibleItems, while allItems keeps
 * every entry for later queries. Row and more-button taps hand the bound page to the two handlers
 * given at construction.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.HistoryItemBinding
import app.data.OfflinePage
import app.ui.handlers.HistoryActionHandler
import app.ui.handlers.HistoryMenuLambda
import com.melvevel.R

class HistorySearchAdapter(
    itemClick: HistoryActionHandler,
    moreClick: HistoryMenuLambda,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val onItemClick: HistoryActionHandler = itemClick
    val onMoreClick: HistoryMenuLambda = moreClick

    var visibleItems: List<OfflinePage> = mutableListOf()
    var allItems: List<OfflinePage> = mutableListOf()

    /**
     * Resetting to an empty query means any filter applied before a new list arrives is dropped.
     */
    fun submitList(list: List<OfflinePage>) {
        allItems = list
        filter("")
    }

    /**
     * Matching is a case-sensitive substring test on title or url: query "ab" matches title "Tabs"
     * but "Ab" does not.
     */
    fun filter(query: String) {
        if (query.isEmpty()) {
            visibleItems = allItems
        } else {
            val filtered = allItems.filter {
                it.title.contains(query) || it.url.contains(query)
            }
            visibleItems = filtered
        }
        // Every row is refreshed, since the list may have shrunk or grown arbitrarily.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return if (visibleItems.isEmpty()) 0 else visibleItems.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binder: HistoryItemBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.item_history, parent, false)
        return HistoryViewHolder(binder)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = visibleItems[position]
        val binder = (holder as HistoryViewHolder).item
        binder.txtName.text = item.title
        binder.txtUrl.text = item.url
        binder.imgIcon.setImageResource(R.drawable.ic_airplane)
        binder.imgMore.setImageResource(R.drawable.ic_more)
        // Both listeners capture this item, so a tap reports the page shown at bind time.
        binder.imgMore.setOnClickListener { onMoreClick(item, it) }
        binder.root.setOnClickListener { onItemClick(item) }
    }
}
