/*
 * Holds the squircle binding; its root becomes the row's item view.
 */
package app.home.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.SquircleItemBinding

class TopSiteViewHolder(val binding: SquircleItemBinding) : RecyclerView.ViewHolder(binding.root)
