/*
 * Binds site categories into tiles that show a background image, colours from the category's
 * comma-separated colour string, a name, an icon and a badge. The badge counts how many of the
 * category's sites appear in selectedSites. The caller sets categories and selectedSites, and each
 * bind reads both lists. Tapping a tile passes that category to onItemClick.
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

class MainCategoryAdapter(
    val onItemClick: (SiteCategory) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning a new list does not refresh rows on its own. Rows rebind only when the adapter is
     * notified.
     */
    var categories: List<SiteCategory> = ArrayList()
    var selectedSites: List<DefaultSites> = ArrayList()


    override fun getItemCount() = categories.size

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates MainCategoryViewHolder.
        val viewHolder = holder as MainCategoryViewHolder
        val item = categories[position]
        val color = item.bgColor?.replace(" ", "")?.split(",")
        val binding = viewHolder.binding
        if (item.bgImage != null) {
            // The image path is appended to the stored "icon_URL" base. When bgImage is null, the
            // view's image is cleared so a recycled holder shows no earlier image.
            Glide.with(binding.constraintRoot.context)
                .load(AppLifeCycle.getPrefs().getString("icon_URL", "") + item.bgImage)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.bgcat1)
                .into(binding.imgBackground)
        } else {
            Glide.with(binding.constraintRoot.context).clear(binding.imgBackground)
        }
        // Spaces are stripped and the string is split on commas. Split always yields at least one
        // entry, so colors[0] exists. With two or more entries the first is the fill and the
        // second the stroke, so "#112233, #445566" gives fill #112233 and stroke #445566. Each
        // entry must be a string Color.parseColor accepts.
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

        // Each site of the category counts once if its url matches any selected site's url. For
        // example, 3 sites with 2 of their urls selected shows "2", and a count of 0 hides the
        // badge.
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
        Glide.with(binding.constraintRoot.context)
            .load(AppLifeCycle.getPrefs().getString("icon_URL", "") + item.icon)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(binding.imgIcon)

        // The listener is set on every bind so a recycled holder reports its current category.
        binding.main.setOnClickListener {
            onItemClick(item)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder =
        MainCategoryViewHolder(
            SiteTileBinding.bind(
                LayoutInflater.from(
                    parent.context
                ).inflate(R.layout.item_main_category, parent, false)
            )
        )
}
