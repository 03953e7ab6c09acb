/*
 * Binds site categories into home tiles from item_site_cat_home. The background image goes into
 * btnAdd, and the colour string styles the tile, name and icon. A badge counts the category's
 * sites found in selectedSites, and a tap hands the category to onItemClick. Both lists are read
 * on every bind.
 */
package app.home.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.SiteTileBinding
import app.data.DefaultSites
import app.util3.ThemeColorApplier
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.melvevel.AppLifeCycle
import com.melvevel.R
import com.melvevel.model.SiteCategory

class SiteCategoryAdapter(
    val onItemClick: (SiteCategory) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only url is compared, against each category's sites, to build the badge count. Replacing the
     * list refreshes nothing until the adapter is notified.
     */
    var categories: List<SiteCategory> = ArrayList()
    var selectedSites: List<DefaultSites> = ArrayList()


    override fun getItemCount() = categories.size

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only returns SiteCategoryViewHolder.
        val viewHolder = holder as SiteCategoryViewHolder
        val item = categories[position]
        val color = item.bgColor?.replace(" ", "")?.split(",")
        val binding = viewHolder.binding
        // When bgImage is null, btnAdd is cleared and shows the placeholder.
        if (item.bgImage != null) {
            Glide.with(binding.root.context)
                .load(AppLifeCycle.getPrefs().getString("icon_URL", "") + item.bgImage)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.bgcat1)
                .into(binding.btnAdd)
        } else {
            Glide.with(binding.root.context).clear(binding.btnAdd)
            binding.btnAdd.setImageResource(R.drawable.bgcat1)
        }
        // After spaces are removed, split gives at least one entry, so colors[0] is always
        // present. With two or more entries the first sets the fill and the second the stroke, for
        // example "#101010,#202020". Each entry must parse with Color.parseColor.
        color?.let { colors ->
            if (colors.size > 1) {
                binding.main.style.core.strokeColor = Color.parseColor(colors[1])
                binding.main.style.view.invalidate()
                binding.main.style.core.fillColor = Color.parseColor(colors[0])
                binding.main.style.view.invalidate()
            } else if (colors.isNotEmpty()) {
                binding.main.style.fillColor = Color.parseColor(colors[0])
            }
            ThemeColorApplier.applyTextTint(binding.txtName, colors[0])
            ThemeColorApplier.applyIconTint(binding.imgIcon, colors[0])
        }

        var selectedCount = 0

        // Sites of the category are counted when any selected site shares their url. Two matches
        // out of five sites shows "2", and zero hides the badge.
        item.categoryData.forEach {
            if (selectedSites.any { top -> top.url == it.url }) {
                selectedCount++
            }
        }

        binding.txtCount.isVisible = selectedCount != 0
        binding.txtCount.text = "$selectedCount"
        ThemeColorApplier.applyPrimaryBackgroundTint(binding.txtCount)
        ThemeColorApplier.applyTextContrastColor(binding.txtCount)
        binding.txtName.text = item.name
        Glide.with(binding.root.context)
            .load(AppLifeCycle.getPrefs().getString("icon_URL", "") + item.icon)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(binding.imgIcon)

        // The listener is replaced on each bind so a reused holder reports its current item.
        binding.main.setOnClickListener {
            onItemClick(item)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder =
        SiteCategoryViewHolder(
            SiteTileBinding.bind(
                LayoutInflater.from(
                    parent.context
                ).inflate(R.layout.item_site_cat_home, parent, false)
            )
        )
}
