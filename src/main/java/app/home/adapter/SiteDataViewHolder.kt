/*
 * Holds the tile binding; its rootView becomes the row's item view.
 */
package app.home.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.SiteTileBinding

class SiteDataViewHolder(val binding: SiteTileBinding) : RecyclerView.ViewHolder(binding.rootView)
