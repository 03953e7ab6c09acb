/*
 * Holds a DialogOrItemBinding so wallpaper category rows can reach their views.
 */
package app.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.DialogOrItemBinding

class CategoryViewHolder2(
     item: DialogOrItemBinding
) :
    RecyclerView.ViewHolder(item.constraintRoot) {
    val binding: DialogOrItemBinding = item
    }
