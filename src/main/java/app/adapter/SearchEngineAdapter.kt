/*
 * Lists a fixed set of search engines, each with its name, a Glide-loaded icon and a selected
 * state. A row counts as selected when the stored default_search_engine string equals its url.
 * Taps go to a ClickListener built with code 8, the engine and this adapter.
 */
package app.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.IconItemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.ui.handlers.ClickListener
import com.google.common.reflect.PreferenceHelper
import com.melvevel.R
import com.melvevel.model.SearchEngine
import com.google.common.reflect.i_2

class SearchEngineAdapter(
    list: List<SearchEngine>, itemClick: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val engines: List<SearchEngine> = list
    val onItemClick: () -> Unit = itemClick

    override fun getItemCount(): Int {
        return if (engines.isEmpty()) 0 else engines.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = engines[position]
        // The cast holds because onCreateViewHolder only ever creates SearchEngineViewHolder.
        val binder = (holder as SearchEngineViewHolder).binding
        binder.label.text = item.name
        // With no stored value the default is the Google query URL, so the engine whose url equals
        // that string shows as selected.
        binder.setSelected(
            PreferenceHelper.getString(
                "default_search_engine",
                "https://www.google.com/search?q="
            ) == item.url
        )
        Glide.with(binder.root.context)
            .load(i_2.n().getString("icon_URL", "") + item.icon)
            .diskCacheStrategy(DiskCacheStrategy.ALL).into(binder.avatar)
        // Color.parseColor throws on a malformed color_primary value. The catch leaves the tint
        // unchanged and still lets the click listener below be set.
        try {
            binder.icon.backgroundTintList = ColorStateList.valueOf(
                Color.parseColor(
                    i_2.n().getString(
                        "color_primary",
                        "#8F27C9"
                    ).toString()
                )
            )
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        binder.root.setOnClickListener(ClickListener(8, item, this))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binder: IconItemBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.item_search_engine, parent, false)
        return SearchEngineViewHolder(binder)
    }
}
