/*
 * Keeps the IconItemBinding of a search engine row for SearchEngineAdapter to bind.
 */
package app.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.IconItemBinding

class SearchEngineViewHolder(
    item: IconItemBinding
) :
    RecyclerView.ViewHolder(item.root) {
    val binding: IconItemBinding = item
}
