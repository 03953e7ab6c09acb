/*
 * View holder that just keeps its inflated DownloadItemBinding as a public binding property.
 */
package app.download.ui

import androidx.recyclerview.widget.RecyclerView
import app.binding.DownloadItemBinding

class PlaceholderViewHolder(binding: DownloadItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    val binding: DownloadItemBinding = binding
}
