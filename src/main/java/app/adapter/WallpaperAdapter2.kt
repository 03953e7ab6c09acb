/*
 * Binds Wallpaper items into cards and highlights the one whose path equals the saved "wallpaper"
 * preference. Items marked fromFile load and compare their image string as given. Other items load
 * from the "img_URL" preference prefix plus the image name and compare against a path under the
 * "Wallpaper" files subdirectory. Clicks go through a ClickListener of kind 11 built with this
 * adapter and the item.
 */
package app.adapter

import android.view.View
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemBinding
import app.ui.handlers.ClickListener
import app.ui.helper.UiCallback
import app.util.AppUtils
import app.util3.ThemeColorApplier
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.melvevel.model.Wallpaper
import com.google.android.material.card.MaterialCardView
import com.google.common.reflect.i_2
import java.io.File

class WallpaperAdapter2(val list: List<Wallpaper>, val onItemClick: UiCallback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return if (list.isEmpty()) 0 else list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        val cb = (holder as RelativeLayoutViewHolder).binding
        val filesSubdir: File = AppUtils.getFilesSubdir(cb.rootView.context, "Wallpaper")
        val file = File(filesSubdir, item.image).absolutePath
        // finalStr is the key compared with the saved preference. For image "b.jpg" without
        // fromFile it is the Wallpaper subdirectory path ending in "/b.jpg".
        var finalStr = file
        if (item.fromFile) {
            finalStr = item.image
        }
        val imgWallpaper = cb.fifth as ImageView
        Glide.with(imgWallpaper.context).load(if (item.fromFile) (item.image) else (i_2.n().getString("img_URL", "") + item.image)).diskCacheStrategy(
            DiskCacheStrategy.ALL).into(imgWallpaper)

        val imgChecked = cb.second as ImageView
        // Unlike CategoryAdapter, no item is selected by default. A card is checked only when its
        // key equals the stored string.
        val equals = (finalStr == i_2.n().getString("wallpaper", "").toString())
        var visibility = View.VISIBLE
        val card = cb.first as MaterialCardView
        if (equals) {
            ThemeColorApplier.applyCardPrimaryStroke(card)
            ThemeColorApplier.applyPrimaryBackgroundTint(imgChecked)
        } else {
            // Unchecked cards drop the stroke and hide the tick, undoing any highlight left on a
            // recycled holder.
            card.strokeWidth = 0
            visibility = View.GONE
        }
        imgChecked.visibility = visibility
        cb.rootView.setOnClickListener(ClickListener(11, this, item))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Rows use the sub-wallpaper item layout wrapped in a RelativeLayoutViewHolder, which the
        // bind method casts back to reach its views.
        return RelativeLayoutViewHolder(ItemBinding.inflateSubWallpaper(LayoutInflater.from(parent.context), parent))
    }
}
