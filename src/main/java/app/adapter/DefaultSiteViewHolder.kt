package app.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.SquircleItemBinding

/**
 * Holds the binding so binding code reaches views without lookups.
 * Wraps the site tile binding, whose root becomes the holder's itemView.
 */
class DefaultSiteViewHolder(val item: SquircleItemBinding) : RecyclerView.ViewHolder(item.getRoot()) {
    val binding: SquircleItemBinding = item
}
