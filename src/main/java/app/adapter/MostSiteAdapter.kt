/*
 * Lists TopSite entries as titled tiles with a favicon loaded through Glide, and reports a tile
 * tap to the SearchLambda. sites starts null, and assigning it does not refresh the list, so the
 * caller must notify the adapter after setting it.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.TitleItemBinding
import app.data.TopSite
import app.ui.handlers.SearchLambda
import app.util.AppUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.melvevel.R

class MostSiteAdapter(
    ctx: Context, itemClick: SearchLambda,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var sites: List<TopSite>? = null
    val context: Context = ctx
    val onItemClick: SearchLambda = itemClick

    override fun getItemCount(): Int {
        // A null or empty list yields 0 rows, which is why onBindViewHolder can use !! without its
        // own null check.
        return if (sites.isNullOrEmpty()) 0 else sites!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        val binder: TitleItemBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.item_search_most_sites, parent, false)
        return MostSiteViewHolder(binder)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val site = sites!![position]
        val title = site.name
        val binder = (holder as MostSiteViewHolder).binding
         binder.setTitle(title)

        // Favicons are cached on disk in all forms, and a grey colour shows until the image loads.
        Glide.with(binder.icon.context).load(
            AppUtils.buildFaviconUrl(site.url)
        ).diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.color.color_light_grey)
            .into(binder.icon)

        holder.itemView.setOnClickListener {
            onItemClick.invoke(site)
        }
    }
}
