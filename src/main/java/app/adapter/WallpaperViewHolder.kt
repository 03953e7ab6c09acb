/*
 * Holds a wallpaper item binding; its root becomes the item view.
 */
package app.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemBinding

class WallpaperViewHolder(item: ItemBinding) :
    RecyclerView.ViewHolder(item.getRoot()) {
    val binding: ItemBinding = item
}
