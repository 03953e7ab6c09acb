package app.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.DialogOrItemBinding

/**
 * Holds the inflated wallpaper item binding for CategoryAdapter rows.
 */
class CategoryViewHolder(val item: DialogOrItemBinding) : RecyclerView.ViewHolder(item.constraintRoot)
