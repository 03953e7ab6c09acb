/*
 * Shows favorite wallpapers as cards and marks the one currently set. Each item's image comes
 * either from a local path or from a stored base URL plus the image name. A path built the same
 * way is compared with the stored "wallpaper" value to pick the selected style.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.google.android.material.card.MaterialCardView
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemBinding
import app.model.FavWallpaper
import app.ui.helper.UiCallback
import app.util.AppUtils
import app.util3.ThemeColorApplier
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.common.reflect.i_2
import app.ui.handlers.ClickListener
import java.io.File

class WallpaperAdapter(list: MutableList<FavWallpaper>, onItemClick: UiCallback) :
    RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    val items: MutableList<FavWallpaper>
    val onItemClick: UiCallback

    init {
        this.items = list
        this.onItemClick = onItemClick
    }

    override fun getItemCount(): Int {
        return if (items.isEmpty()) 0 else items.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemBinding.inflateSubWallpaper(
            LayoutInflater.from(parent.context),
            parent
        )

        return WallpaperViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val wallpaperViewHolder = holder as WallpaperViewHolder
        val favWallpaper = items.get(position)

        val binding = wallpaperViewHolder.binding
        val context = binding.getRoot().context

        val wallpaperDirectory = AppUtils.getFilesSubdir(context, "Wallpaper")

        var imgUrl = favWallpaper.image

        // By default the path is the image name inside the "Wallpaper" files subdirectory:
        // directory D and image "a.jpg" give "D/a.jpg". File items use their image value directly
        // as the path.
        val downloadedFile = File(wallpaperDirectory, favWallpaper.image)
        var path = downloadedFile.absolutePath

        // File items also pass that value to Glide as is. Other items load the value stored under
        // "img_URL" with the image name appended.
        if (favWallpaper.fromFile) {
            imgUrl = favWallpaper.image
            path = imgUrl
        }

        // bind image
        Glide.with(binding.fifth.context)
            .load(
                if (favWallpaper.fromFile)
                    imgUrl
                else i_2.n()
                    .getString("img_URL", "") + imgUrl
            )
            .diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.fifth as ImageView)

        // Update UI
        val selectedWallpaper = i_2.n().getString("wallpaper", "").toString()
        val selectionIcon = binding.second

        var visibility = View.GONE
        // An item counts as selected only on an exact string match with the stored "wallpaper"
        // value, which is read on every bind.
        if (path == selectedWallpaper) visibility = View.VISIBLE

        // apply selection style
        if (visibility == View.VISIBLE) {
            // The other branch sets the stroke width to 0, so a recycled card drops a stroke left
            // from a selected item.
            ThemeColorApplier.applyCardPrimaryStroke(binding.first)
            ThemeColorApplier.applyPrimaryBackgroundTint(binding.second)
        } else {
            (binding.first as MaterialCardView).setStrokeWidth(0)
        }
        selectionIcon.visibility = visibility

        // Handle item click
        binding.getRoot().setOnClickListener(ClickListener(6, this, favWallpaper))
    }
}
