/*
 * Keeps a history item binding; its root view becomes the item view.
 */
package app.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.HistoryItemBindingBase

class BindingViewHolder(item: HistoryItemBindingBase) :
    RecyclerView.ViewHolder(item.getRoot()) {
    val binding: HistoryItemBindingBase = item
}
