/*
 * Shows wallpaper categories as image cards and marks the category stored as the daily wallpaper
 * choice. Each bind compares the stored name with the category's name and styles the card to
 * match. It then loads the image from a stored base URL plus the category image, and attaches a
 * ClickListener carrying the category.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.google.android.material.card.MaterialCardView
import androidx.recyclerview.widget.RecyclerView
import app.binding.DialogOrItemBinding
import com.google.common.reflect.PreferenceHelper
import app.ui.handlers.ClickListener
import app.ui.helper.UiCallback
import app.util3.ThemeColorApplier
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.melvevel.model.WallpaperCategory
import com.google.common.reflect.i_2

class WallpaperCategoryAdapter(
    itemList: MutableList<WallpaperCategory>,
    onItemClick: UiCallback
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    val onItemClick: UiCallback
    val items: MutableList<WallpaperCategory>

    init {
        this.items = itemList
        this.onItemClick = onItemClick
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = DialogOrItemBinding.inflateWallpaperItem(
            LayoutInflater.from(parent.context), parent
        )
        return CategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val categoryViewHolder = holder as CategoryViewHolder
        val categoryModel = items.get(position)

        val binding = categoryViewHolder.item
        val checkedIcon: ImageView = binding.actionView as ImageView

        // The stored name is read on every bind, so after it changes the list must be rebound to
        // move the check mark.
        val isSelected = PreferenceHelper.getString("daily_wallpaper_category_name", "") == categoryModel.name

        // Selected cards get a primary stroke and a tinted, visible check icon. Unselected cards
        // get stroke width 0 and a hidden icon, which also clears styling kept from a recycled
        // card.
        if (isSelected) {
            ThemeColorApplier.applyCardPrimaryStroke(binding.cardView)
            ThemeColorApplier.applyPrimaryBackgroundTint(binding.actionView)
            ThemeColorApplier.applyIconContrastTint(binding.actionView)
            checkedIcon.visibility = View.VISIBLE
        } else {
            (binding.cardView as MaterialCardView).setStrokeWidth(0)
            checkedIcon.visibility = View.GONE
        }

        // bind category name
        binding.titleView.visibility = View.VISIBLE
        binding.titleView.text = categoryModel.name

        // bind category image
        val img: ImageView = binding.checkedView as ImageView
        // The URL is the value stored under "img_URL" followed by the category's image name.
        // DiskCacheStrategy.ALL keeps both the original and the transformed data on disk.
        Glide.with(img.context)
            .load(
                i_2.n().getString("img_URL", "")
                    .toString() + categoryModel.image
            )
            .diskCacheStrategy(DiskCacheStrategy.ALL).into(img)

        // handle click
        val insets = binding.constraintRoot
        // Clicks are taken on constraintRoot, and each one hands this row's category to
        // ClickListener.
        insets.setOnClickListener(ClickListener(4, this, categoryModel))
    }
}
