/*
 * Keeps the TitleItemBinding of a most-visited tile for MostSiteAdapter to bind.
 */
package app.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.TitleItemBinding

class MostSiteViewHolder(
    item: TitleItemBinding
) :
    RecyclerView.ViewHolder(item.root) {
    val binding: TitleItemBinding = item
}
