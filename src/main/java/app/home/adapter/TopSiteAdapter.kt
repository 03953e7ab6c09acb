/*
 * Binds top sites into squircle tiles that show a name and an icon. Each tile has a check icon
 * that inserts or deletes the site through BrowserViewModel. Selected state comes from url matches
 * against selectedSites at bind time.
 */
package app.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.SquircleItemBinding
import app.data.DefaultSites
import app.util3.ThemeColorApplier
import app.viewmodel.BrowserViewModel
import com.bumptech.glide.Glide
import com.melvevel.AppLifeCycle
import com.melvevel.R
import com.melvevel.model.TopData

class TopSiteAdapter(
    val dbViewModel: BrowserViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var topSites: List<TopData> = ArrayList()
    var selectedSites: List<DefaultSites> = ArrayList()

    override fun getItemCount() = topSites.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val host = holder as TopSiteViewHolder
        val item = topSites[position]
        val binding = host.binding

        binding.titleText.text = item.name
        // The site's icon is loaded into addButton, while iconView carries the selected state.
        Glide.with(binding.root.context)
            .load(AppLifeCycle.getPrefs().getString("icon_URL", "")+item.icon)
            .into(binding.addButton)

        binding.iconView.apply {
            isVisible = true
            // The click listener captures this value, so a tap inserts or deletes based on the
            // state at bind time. The row changes only after selectedSites is replaced and the row
            // is rebound.
            val isSelected = selectedSites.any { top -> top.url == item.url }
            ThemeColorApplier.applyCheckIconState(binding.iconView, isSelected)
            setOnClickListener {
                if (isSelected) {
                    dbViewModel.deleteSite(DefaultSites(name = item.name, url = item.url))
                } else {
                    // The site is inserted with only name and url, without an icon.
                    dbViewModel.insert(DefaultSites(name = item.name, url = item.url))
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The layout is inflated through DataBindingUtil instead of binding a view that was
        // already inflated.
        val binding = DataBindingUtil.inflate<SquircleItemBinding>(
            inflater, R.layout.item_default_sites, parent, false
        )
        return TopSiteViewHolder(binding)
    }
}
