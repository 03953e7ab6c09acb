/*
 * Binds a grid of media Uris, loading each thumbnail with Glide, marking videos with a play icon
 * and, when selectionMode is set, showing a selection indicator whose look depends on whether the
 * Uri is in selectedItems. Each row's click is handed to MediaClickListener with this adapter, the
 * Uri, its position and the resolved file, and every bind reads the selection state again.
 */
package app.download.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.adapter.MediaClickListener
import app.binding.ItemBinding
import app.status.UriFileResolver
import com.bumptech.glide.Glide
import com.melvevel.R
import com.google.common.reflect.PreferenceHelper
import java.net.URLConnection

class MediaSelectAdapter(
    val selectionMode: Boolean,
    val onItemSelection: (Uri) -> Any?,
    val onItemClick: (Uri) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: MutableList<Uri> = mutableListOf()
    /**
     * Matched against each row's Uri with contains; a Uri in this list gets the tick and the
     * filled background on its next bind.
     */
    val selectedItems = arrayListOf<Uri>()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as MediaViewHolder
        val currentMedia = items[position]
        Log.d("--path--", "path: ${currentMedia.path}")
        viewHolder.binding.apply {
            // The binding's generic views are cast by role: fourth is the select indicator, third
            // the play icon and fifth the thumbnail.
            val imgSelect = fourth as ImageView
            val imgPlay = third as ImageView
            val imgMedia = fifth as ImageView
            imgSelect.isVisible = selectionMode

            val holder = rootView as RelativeLayout
            Glide.with(holder.context).load(currentMedia).placeholder(R.color.color_light_grey)
                .into(imgMedia)

            // Show the play icon only when the file is a video
            val mediaFile = UriFileResolver.getFile(holder.context, currentMedia)
            // Reset first because views are recycled, so a Uri that resolves to no file keeps the
            // icon hidden instead of inheriting the previous row's state.
            imgPlay.isVisible = false
            mediaFile?.let {
                val mimeType = URLConnection.guessContentTypeFromName(it.path)
                // Only the video branch matters below: a type such as video/mp4 shows the icon,
                // while image, audio, unknown or null types hide it.
                val mediaType = when {
                    mimeType == null -> ""
                    mimeType.startsWith("video") -> "video"
                    mimeType.startsWith("image") -> "image"
                    mimeType.startsWith("audio") -> "audio"
                    else -> ""
                }
                imgPlay.isVisible = mediaType == "video"
            }
            val isSelected = selectedItems.contains(currentMedia)


            //  Changing background based on isSelected
            try {
                val grdDrawableUnSelect = GradientDrawable()
                grdDrawableUnSelect.setStroke(
                    imgSelect.resources.getDimensionPixelSize(R.dimen.stroke_width),
                    Color.parseColor("#FFFFFF")
                )
                grdDrawableUnSelect.cornerRadius = 100f

                // selected = filled with the primary color
                val grdDrawableSelect = GradientDrawable()
                // The fill comes from the color_primary preference, with a default string as
                // fallback; a malformed value makes parseColor throw, the catch below absorbs it,
                // and the indicator keeps its previous image and background.
                grdDrawableSelect.setColor(
                    Color.parseColor(
                        PreferenceHelper.getPreferences()
                            .getString("color_primary", "#8F27C9").toString()
                    )
                )
                grdDrawableSelect.cornerRadius = 100f

                if (isSelected) {
                    imgSelect.setImageResource(R.drawable.ic_tick_circle)
                    imgSelect.background = grdDrawableSelect
                } else {
                    imgSelect.setImageDrawable(ColorDrawable(Color.TRANSPARENT))
                    imgSelect.background = grdDrawableUnSelect
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }

            // A new listener is built on every bind so it carries this row's current position and
            // resolved file.
            viewHolder.itemView.setOnClickListener(
                MediaClickListener(
                    this@MediaSelectAdapter,
                    currentMedia,
                    position,
                    mediaFile
                )
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemBinding.inflateSubWallpaper(LayoutInflater.from(parent.context), parent)
        return MediaViewHolder(binding)
    }
}
