package app.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.SquircleItemBinding

/**
 * Holds the binding so binding code reaches views without lookups.
 */
class DefaultSiteViewHolder(item: SquircleItemBinding) : RecyclerView.ViewHolder(item.getRoot()) {
    val binding: SquircleItemBinding = item
}
