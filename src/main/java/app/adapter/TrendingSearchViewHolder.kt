/*
 * Holds the trending search row binding; its root becomes the item view.
 */
package app.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageTextBaseBinding

// TrendingSearchAdapter
class TrendingSearchViewHolder(item: ImageTextBaseBinding) :
    RecyclerView.ViewHolder(item.getRoot()) {
    val binding: ImageTextBaseBinding = item
}
