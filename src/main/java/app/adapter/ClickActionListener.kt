/*
 * Routes a row tap to the right callback for three kinds of list: wallpaper categories, most
 * visited tabs and daily wallpaper categories. Each listener is built at bind time with the row
 * position, the owning adapter or tab, the model and a type code. onClick casts array and model
 * back according to that code. In both category lists, position 0 clears the stored wallpaper
 * choice and the last position opens the more action.
 */
package app.adapter

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.data.BrowseTabs
import theme.ThemeUpdateRequest
import app.util3.CommonUtils
import com.melvevel.model.WallpaperCategory
import com.google.common.reflect.i_2
import org.greenrobot.eventbus.EventBus

class ClickActionListener : View.OnClickListener {
    val position: Int
    val model: Any
    val array: Any
    // 0: wallpaper category item, 1: most visited site, otherwise: daily wallpaper category item
    val type: Int

    /**
     * Used by the two category adapters. type must be 0 for WallpaperCategoryAdapter2, or any
     * value other than 0 and 1 for CategoryAdapter, or the casts in onClick fail.
     */
    constructor(position: Int, array: RecyclerView.Adapter<*>, model: WallpaperCategory, type: Int) {
        this.type = type
        this.position = position
        this.array = array
        this.model = model
    }

    /**
     * Tab taps always get type 1. Here array holds the tab and model holds the click handler, the
     * reverse of the other constructor's roles.
     */
    constructor(array: BrowseTabs, model: SiteClickHandler, position: Int) {
        this.array = array
        this.model = model
        this.position = position
        type = 1
    }

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val wallpaperAdapter = array as WallpaperCategoryAdapter2
                val category = model as WallpaperCategory
                // Position 0 is tested before the last position, so in a one-item list a tap
                // clears the wallpaper rather than opening more.
                if (position == 0) {
                    // The selection is updated and the list redrawn before the callback runs, so
                    // onBindViewHolder moves the highlight to this row.
                    wallpaperAdapter.selectedPosition = position
                    wallpaperAdapter.notifyDataSetChanged()
                    CommonUtils.putPreferenceValue(
                        i_2.n(),
                        "wallpaper",
                        ""
                    )
                    CommonUtils.putPreferenceValue(
                        i_2.n(),
                        "wallpaper_theme_color",
                        ""
                    )
                    wallpaperAdapter.onItemClick.invoke(category, position)
                } else if (position == wallpaperAdapter.categories.size - 1) {
                    wallpaperAdapter.onMoreClick.invoke()
                } else {
                    wallpaperAdapter.selectedPosition = position
                    wallpaperAdapter.notifyDataSetChanged()
                    wallpaperAdapter.onItemClick.invoke(category, position)
                }
            }

            1->{
                val mostSite = array as BrowseTabs
                val itemClick = model as SiteClickHandler
                Log.d("--url--", "onBindViewHolder: " + mostSite.url)
                // The handler receives the row position together with the tab.
                itemClick.onSiteClick.invoke(position, mostSite)
            }

            else-> {
                val category = array as CategoryAdapter
                val categoryData = model as WallpaperCategory
                // Unlike the wallpaper list, position 0 here calls no item callback. It clears
                // three stored values and posts a sticky ThemeUpdateRequest, so subscribers that
                // register later still receive it.
                if (position == 0) {
                    CommonUtils.putPreferenceValue(
                        i_2.n(),
                        "daily_wallpaper_category_name",
                        ""
                    )
                    CommonUtils.putPreferenceValue(
                        i_2.n(),
                        "wallpaper",
                        ""
                    )
                    CommonUtils.putPreferenceValue(
                        i_2.n(),
                        "wallpaper_theme_color",
                        ""
                    )
                    EventBus.getDefault()
                        .postSticky(ThemeUpdateRequest(updateWallpaper = "wallpaper_update"))
                } else if (position == category.list.size - 1) {
                    category.onMoreClick.invoke()
                } else {
                    category.onItemClick.invoke(categoryData)
                }
            }
        }

    }
}
