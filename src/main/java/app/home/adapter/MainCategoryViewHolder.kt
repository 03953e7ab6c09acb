/*
 * Holds the tile binding; its constraintRoot becomes the row's item view.
 */
package app.home.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.SiteTileBinding

class MainCategoryViewHolder(val binding: SiteTileBinding) : RecyclerView.ViewHolder(binding.constraintRoot)
