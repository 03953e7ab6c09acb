/*
 * Holds an inflated history item binding, using its root view as the item.
 */
package app.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.HistoryItemBindingBase

class HistoryViewHolder(val item: HistoryItemBindingBase) : RecyclerView.ViewHolder(item.root)
