/*
 * Each thumbnail is a bare ImageView sized like the tab cards, tab_width wide and 16/9 as tall, so
 * both lists show the same portrait shape. The caller fills items.
 */
package app.adapter

import android.graphics.BitmapFactory
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.data.BrowseTabs
import com.melvevel.R
import java.io.File

/** Cover-flow list of tab thumbnails; a tap passes the item's position to onSelect. */
class SnapAdapter(val onSelect: (Any?) -> Unit) : RecyclerView.Adapter<SnapAdapter.ThumbHolder>() {

    var items: MutableList<BrowseTabs> = ArrayList()

    class ThumbHolder(val thumb: ImageView) : RecyclerView.ViewHolder(thumb)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThumbHolder {
        val context = parent.context
        val width = context.resources.getDimension(R.dimen.tab_width).toInt()
        val thumb = ImageView(context)
        thumb.scaleType = ImageView.ScaleType.CENTER_CROP
        thumb.layoutParams = RecyclerView.LayoutParams(width, width * 16 / 9)
        return ThumbHolder(thumb)
    }

    override fun onBindViewHolder(holder: ThumbHolder, position: Int) {
        val tab = items[position]
        val file = File(tab.tabThumb)
        // Without a stored thumbnail the image is cleared, so a reused view never keeps the bitmap
        // of the tab bound before.
        if (tab.tabThumb.isNotEmpty() && file.exists()) {
            holder.thumb.setImageBitmap(BitmapFactory.decodeFile(file.absolutePath))
        } else {
            holder.thumb.setImageDrawable(null)
        }
        // The position is read when tapped, so it follows the item if the list has changed since
        // this bind.
        holder.thumb.setOnClickListener { onSelect(holder.bindingAdapterPosition) }
    }

    override fun getItemCount(): Int = items.size
}
