/*
 * Holds the tile binding; its root becomes the row's item view.
 */
package app.home.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.SiteTileBinding

class SiteCategoryViewHolder(val binding: SiteTileBinding) : RecyclerView.ViewHolder(binding.root)
