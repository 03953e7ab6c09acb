/*
 * Holds the inflated row binding so BookmarkAdapter can reach its views.
 */
package app.history

import androidx.recyclerview.widget.RecyclerView
import app.binding.HistoryItemBindingBase

class BookmarkViewHolder(val binding: HistoryItemBindingBase) : RecyclerView.ViewHolder(binding.root)
