/*
 * Binds WallpaperCategory items into wallpaper cards and marks one of them as the selected
 * wallpaper. Each bind builds the item's path under the app's "Wallpaper" files subdirectory and
 * compares it with the saved "wallpaper" preference to get the checked state. It then picks one of
 * three layouts from the category's image value: "none", "more", or a real image loaded with
 * Glide. Clicks go to a ClickActionListener built with the row position, this adapter, the
 * category and kind 2.
 */
package app.adapter

import android.view.View
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.DialogOrItemBinding
import app.ui.helper.ChoiceCallback
import app.ui.helper.UiCallback
import app.util.AppUtils
import app.util3.ThemeColorApplier
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.melvevel.model.WallpaperCategory
import com.google.android.material.card.MaterialCardView
import com.google.common.reflect.i_2
import java.io.File

class CategoryAdapter(val list: ArrayList<WallpaperCategory>, val onMoreClick: ChoiceCallback, val onItemClick: UiCallback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return if (list.isEmpty()) 0 else list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val category = list[position]
        val cb = (holder as CategoryViewHolder).item
        val context = cb.constraintRoot.context
        val wallpaperSubdir: File = AppUtils.getFilesSubdir(context, "Wallpaper")
        val wallpaperRoot = wallpaperSubdir.absolutePath
        val file = File(wallpaperRoot, category.image)

        // The first item counts as selected while no wallpaper is saved
        var checked = false
        // Because && binds tighter than ||, the second way to be checked applies at any position:
        // the saved path must equal this item's path, such as the Wallpaper subdirectory path plus
        // "/a.jpg" for image "a.jpg".
        if (i_2.n().getString("wallpaper", "").toString().length == 0 && position == 0 || file.absolutePath == i_2.n().getString("wallpaper", "").toString()) {
            checked = true
        }
        val imgChecked = cb.actionView as ImageView
        if (checked) {
            // A checked card gets the primary stroke and a tinted tick. The else branch resets the
            // stroke to 0 so a recycled holder does not keep an earlier highlight.
            ThemeColorApplier.applyCardPrimaryStroke(cb.cardView as MaterialCardView)
            ThemeColorApplier.applyPrimaryBackgroundTint(imgChecked)
            ThemeColorApplier.applyIconContrastTint(imgChecked)
        } else {
            (cb.cardView as MaterialCardView).strokeWidth = 0
        }

        // 0 and 8 are the values of View.VISIBLE and View.GONE, so the tick shows only on the
        // checked card.
        imgChecked.visibility = if (checked) 0 else 8
        val image: String = category.image
        val equals = (image == "none")
        val rootGroup = cb.rootGroup
        val emptyText = cb.emptyText
        val checkedView = cb.checkedView
        // "none" shows only the empty text, "more" shows only rootGroup, and any other value hides
        // both and shows the image view.
        if (equals) {
            (emptyText as TextView).visibility = View.VISIBLE
            (checkedView as ImageView).visibility = View.GONE
            rootGroup.visibility = View.GONE
        } else if (image == "more") {
            (emptyText as TextView).visibility = View.GONE
            rootGroup.visibility = View.VISIBLE
            (checkedView as ImageView).visibility = View.GONE
        } else {
            (emptyText as TextView).visibility = View.GONE
            rootGroup.visibility = View.GONE
            val wallpaperImage = checkedView as ImageView
            wallpaperImage.visibility = View.VISIBLE
            // The picture loads from the "img_URL" preference prefix plus the image name, while
            // the checked test above uses the local file path.
            Glide.with(wallpaperImage.context).load(i_2.n().getString("img_URL", "") + category.image).diskCacheStrategy(DiskCacheStrategy.ALL).into(wallpaperImage)
        }
        // A new listener is attached on every bind, so it carries the position and category of the
        // current binding.
        cb.constraintRoot.setOnClickListener(ClickActionListener(position, this, category, 2))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CategoryViewHolder(DialogOrItemBinding.inflateWallpaperItem(LayoutInflater.from(parent.context), parent))
    }
}
