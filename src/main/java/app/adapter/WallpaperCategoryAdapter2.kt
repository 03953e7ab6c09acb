/*
 * Shows wallpaper categories as cards and highlights the one at selectedPosition with a stroke and
 * tints from ThemeColorApplier plus a visible action icon. Each item's image string picks one of
 * three looks: an empty label, a more tile, or an image fetched with Glide. Taps go to a
 * ClickActionListener of type 0. That listener changes selectedPosition, calls
 * notifyDataSetChanged and invokes onItemClick or onMoreClick.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.binding.DialogOrItemBinding
import app.ui.callbacks.MenuActionLambda
import app.ui.helper.ChoiceCallback
import app.util3.ThemeColorApplier
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.melvevel.model.WallpaperCategory
import com.google.android.material.card.MaterialCardView
import com.google.common.reflect.i_2

class WallpaperCategoryAdapter2(
    list: List<WallpaperCategory>,
    val onMoreClick: ChoiceCallback,
    val onItemClick: MenuActionLambda,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Starts at 0, so the first category is highlighted until a tap moves it.
     */
    var selectedPosition: Int = 0
    val categories: List<WallpaperCategory> = list


    override fun getItemCount(): Int {
        return if (categories.isEmpty()) 0 else categories.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = categories[position]
        val binder = (holder as CategoryViewHolder2).binding

        // Example with 6 categories and selectedPosition 2: row 2 gets the stroke and action icon,
        // and every other row gets strokeWidth 0. If selectedPosition were 5, the last tile, no
        // row would be highlighted.
        var isFocus = false
        if (selectedPosition == position) {
            isFocus = true
            if (selectedPosition != categories.size - 1) {
                ThemeColorApplier.applyCardPrimaryStroke(binder.cardView as MaterialCardView)
                ThemeColorApplier.applyPrimaryBackgroundTint(binder.actionView as ImageView)
                ThemeColorApplier.applyIconContrastTint(binder.actionView as ImageView)
            } else {
                (binder.cardView as MaterialCardView).strokeWidth = 0
                isFocus = false
            }
        } else {
            (binder.cardView as MaterialCardView).strokeWidth = 0
        }
        binder.actionView.visibility = if (isFocus) View.VISIBLE else View.GONE

        // Every branch sets the visibility of all three views, because holders are reused and
        // would otherwise keep the previous row's state.
        if (item.image == "none") {
            binder.emptyText.visibility = View.VISIBLE
            binder.checkedView.visibility = View.GONE
            binder.rootGroup.visibility = View.GONE
        } else if (item.image == "more") {
            binder.emptyText.visibility = View.GONE
            binder.rootGroup.visibility = View.VISIBLE
            binder.checkedView.visibility = View.GONE
        } else {
            binder.emptyText.visibility = View.GONE
            binder.rootGroup.visibility = View.GONE
            binder.checkedView.visibility = View.VISIBLE
            // The address is the img_URL string, empty by default, followed by the item's image
            // value.
            Glide.with(binder.checkedView.context).load(
                i_2.n()
                    .getString(
                        "img_URL",
                        ""
                    ) + item.image
            ).diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binder.checkedView as ImageView)
        }
        // The position captured here decides in the listener whether the tap clears the wallpaper
        // (0), opens more (last) or selects the item.
        binder.constraintRoot.setOnClickListener(
            ClickActionListener(position, this, item, 0)
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binder =
            DialogOrItemBinding.inflateWallpaperItem(layoutInflater, parent)
        return CategoryViewHolder2(binder)
    }

}
