/*
 * Holds the inflated item binding; its root must be a RelativeLayout.
 */
package app.download.ui

import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemBinding

class MediaViewHolder(val binding: ItemBinding) :
    RecyclerView.ViewHolder(binding.rootView as RelativeLayout)
