/*
 * Holds the inflated row binding for MultiSelectHistoryAdapter rows.
 */
package app.history

import androidx.recyclerview.widget.RecyclerView
import app.binding.HistoryItemBindingBase

class HistoryViewHolder(val binding: HistoryItemBindingBase) : RecyclerView.ViewHolder(binding.root)
