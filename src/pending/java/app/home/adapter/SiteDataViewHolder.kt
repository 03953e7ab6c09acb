package app.home.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemBinding

/**
 * The row view is binding.rootView, and SiteDataAdapter casts holders to this type.
 */
class SiteDataViewHolder(val binding: ItemBinding) : RecyclerView.ViewHolder(binding.rootView)
