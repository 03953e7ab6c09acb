package app.home.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.DialogOrItemBinding

/**
 * The adapter casts every holder to this type, so it must only create this one.
 */
class MainCategoryViewHolder(val binding: DialogOrItemBinding) : RecyclerView.ViewHolder(binding.constraintRoot)
