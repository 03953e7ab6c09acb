/*
 * Builds every tab card in code rather than from a layout: a FrameLayout holding a full-size
 * thumbnail, a one-line title across the top and a close button in the top-end corner. The caller
 * fills items and notifies the adapter. Each bind reads the tab at its position and wires both
 * listeners to that tab.
 */
package app.adapter

import android.graphics.BitmapFactory
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.data.BrowseTabs
import com.melvevel.R
import java.io.File

/**
 * Snapping list of open tabs: each card shows the tab's thumbnail and title. A tap passes
 * (position, tab) to onSiteClick; the close button passes (position, view, tab) to onRemove.
 */
class SiteClickHandler(
    val onRemove: (Any, Any, Any) -> Unit,
    val onSiteClick: (Any?, Any?) -> Unit
) : RecyclerView.Adapter<SiteClickHandler.TabHolder>() {

    /**
     * Read by index in onBindViewHolder and by size in getItemCount, so any change must be
     * followed by the matching RecyclerView notify call.
     */
    var items: MutableList<BrowseTabs> = ArrayList()

    class TabHolder(val card: FrameLayout, val thumb: ImageView, val title: TextView, val close: ImageButton) :
        RecyclerView.ViewHolder(card)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabHolder {
        val context = parent.context
        val width = context.resources.getDimension(R.dimen.tab_width).toInt()
        val margin = context.resources.getDimension(R.dimen.tab_margin).toInt()
        val card = FrameLayout(context)
        // Cards keep a 9:16 portrait shape taken from the tab_width dimension; with integer maths
        // a width of 180 px gives 180 * 16 / 9 = 320 px.
        card.layoutParams = ViewGroup.MarginLayoutParams(width, width * 16 / 9).apply {
            setMargins(margin, margin, margin, margin)
        }
        val thumb = ImageView(context)
        thumb.scaleType = ImageView.ScaleType.CENTER_CROP
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the thumbnail fills the card and the
        // title spans its width.
        card.addView(thumb, FrameLayout.LayoutParams(-1, -1))
        val title = TextView(context)
        title.maxLines = 1
        // The title sits on the page's thumbnail: give it the card colours so it reads on any page.
        title.setBackgroundResource(R.color.color_card_bg)
        title.setTextColor(context.getColor(R.color.color_text_primary))
        card.addView(title, FrameLayout.LayoutParams(-1, -2, Gravity.TOP))
        val close = ImageButton(context)
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
        close.setBackgroundColor(0)
        card.addView(close, FrameLayout.LayoutParams(-2, -2, Gravity.TOP or Gravity.END))
        return TabHolder(card, thumb, title, close)
    }

    override fun onBindViewHolder(holder: TabHolder, position: Int) {
        val tab = items[position]
        holder.title.text = tab.title
        val file = File(tab.tabThumb)
        // Clearing the image when there is no thumbnail file keeps a recycled holder from showing
        // the previous tab's picture.
        if (tab.tabThumb.isNotEmpty() && file.exists()) {
            holder.thumb.setImageBitmap(BitmapFactory.decodeFile(file.absolutePath))
        } else {
            holder.thumb.setImageDrawable(null)
        }
        holder.card.setOnClickListener(ClickActionListener(tab, this, holder.bindingAdapterPosition))
        // The close listener reads bindingAdapterPosition when tapped, so it gets the card's
        // current position. The card listener receives the position fixed at bind time.
        holder.close.setOnClickListener { v: View -> onRemove(holder.bindingAdapterPosition, v, tab) }
    }

    override fun getItemCount(): Int = items.size
}
