/*
 * Binds a fixed list of sites into tiles showing name, description, icon and optional colours.
 * Each tile has a check button that adds the site to, or removes it from, the stored sites through
 * BrowserViewModel. Selection comes from url matches in selectedSites at bind time. The button
 * therefore changes only after selectedSites is replaced and the row is rebound.
 */
package app.home.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.SiteTileBinding
import app.data.DefaultSites
import app.util3.ThemeColorApplier
import app.viewmodel.BrowserViewModel
import com.bumptech.glide.Glide
import com.melvevel.AppLifeCycle
import com.melvevel.R
import com.melvevel.model.SiteData

class SiteDataAdapter(
    val dbViewModel: BrowserViewModel,
    val itemList: List<SiteData>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var selectedSites: List<DefaultSites> = ArrayList()

    override fun getItemCount() = itemList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val host = holder as SiteDataViewHolder
        val item = itemList[position]
        val binding = host.binding
        binding.txtName.text = item.siteName
        binding.txtCount.text = item.description ?: "exspeed"
        Glide.with(binding.rootView.context)
            .load(AppLifeCycle.getPrefs().getString("icon_URL", "") + item.icon)
            .into(binding.imgIcon)
        // An empty colour string is skipped. A non-empty one goes straight to Color.parseColor and
        // must be a form it accepts.
        item.titleColor?.let {
            if (it.isNotEmpty()) {
                binding.txtName.setTextColor(
                    Color.parseColor(
                        item.titleColor
                    )
                )
            }
        }
        item.descColor?.let {
            if (it.isNotEmpty()) {
                binding.txtCount.setTextColor(
                    Color.parseColor(
                        item.descColor
                    )
                )
            }
        }
        // A single entry sets only the fill. With two or more entries the first is the fill and
        // the second the stroke, and the view is invalidated after each.
        item.fieldColor?.let {
            val color = it.replace(" ", "").split(",")
            if (color.size > 1) {
                binding.main.style.core.fillColor = Color.parseColor(color[0])
                binding.main.style.view.invalidate()
                binding.main.style.core.strokeColor = Color.parseColor(color[1])
                binding.main.style.view.invalidate()
            } else {
                binding.main.style.fillColor = Color.parseColor(color[0])
            }
        }

        binding.btnAdd.isVisible = true
        // This value is computed once per bind and captured by the listener below. A tap therefore
        // acts on the state the row was bound with.
        val isSelected = selectedSites.any { top -> top.url == item.url }
        ThemeColorApplier.applyCheckIconState(binding.btnAdd, isSelected)

        binding.btnAdd.setOnClickListener {
            if (isSelected) {
                // Deletion passes only name and url, while insertion also passes the icon path.
                dbViewModel.deleteSite(DefaultSites(name = item.siteName, url = item.url))
            } else {
                dbViewModel.insert(DefaultSites(name = item.siteName, url = item.url, icon = item.icon))

            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder =
        SiteDataViewHolder(
            SiteTileBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.item_site_data, parent, false)
            )
        )
}
