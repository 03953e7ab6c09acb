package app.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.SquircleItemBinding

/**
 * Wraps the site tile binding, whose root becomes the holder's itemView.
 */
class DefaultSiteViewHolder(val item: SquircleItemBinding) : RecyclerView.ViewHolder(item.root)
