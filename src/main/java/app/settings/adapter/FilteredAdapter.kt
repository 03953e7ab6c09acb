/*
 * Inflates an item_settings row for each settings entry and passes taps on, through onItemClick,
 * to the function given at construction. Swapping the list does not notify the adapter, so the
 * caller must trigger the redraw.
 */
package app.settings.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.SettingsModel
import app.ui.handlers.ClickListener
import com.melvevel.R

/**
 * The settings rows (icon, title, subtitle). [items] is the list shown: SettingsActivity sets the
 * full list and its search box sets the matching part. A tapped row goes to [onClick].
 */
class FilteredAdapter(private val onClick: (Any?) -> Any?) : RecyclerView.Adapter<FilteredAdapter.RowHolder>() {
    var items: List<SettingsModel?> = emptyList()
    var context: Context? = null

    class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.img_icon)
        val title: TextView = view.findViewById(R.id.txt_title)
        val subtitle: TextView = view.findViewById(R.id.txt_sub)
    }

    /**
     * The items property already generates a JVM method setItems(List), so this function needs
     * another JVM name, and Java callers see it as replaceItems.
     */
    @JvmName("replaceItems")
    fun setItems(list: List<SettingsModel?>) {
        items = list
    }

    fun onItemClick(item: SettingsModel) {
        onClick(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
        // Holds the parent's context from the latest row created, and stays null until the first
        // row is created.
        context = parent.context
        return RowHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_settings, parent, false))
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        // A null entry returns early, so a recycled holder keeps the previous row's icon, text and
        // click listener.
        val item = items[position] ?: return
        holder.icon.setImageResource(item.icon)
        holder.title.text = item.title
        holder.subtitle.text = item.subTitle
        holder.itemView.setOnClickListener(ClickListener(20, this, item))
    }
}
