/*
 * Handles Glide callbacks for the home wallpaper image. A failed load is left to Glide's default
 * handling. A ready drawable is placed in the wallpaper view by hand, and then the cached tab, if
 * one is set, is passed to the view model's site-click handler. Both kinds behave the same way.
 */
package app.home

import android.graphics.drawable.Drawable
import app.util.AppUtils
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Shows a loaded image in the home thumbnail view and then passes the current tab, if any,
 * to the view model.
 */
class ImageLoadListener(private val fragment: HomeFragment, private val kind: Int) :
    RequestListener<Drawable> {
    /**
     * Returning false lets Glide go on with its own failure handling, such as an error placeholder
     * on the target.
     */
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean = when (kind) {
        0 -> false
        else -> false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean = when (kind) {
        0 -> {
            fragment.binding.imgWallpaper.setImageDrawable(resource)
            if (AppUtils.cachedHelper != null) {
                fragment.tabViewModel.handleSiteClick(fragment.binding.root, AppUtils.cachedHelper)
            }
            // Returning true marks the resource as handled, so Glide does not also give the
            // drawable to the target.
            true
        }
        else -> {
            fragment.binding.imgWallpaper.setImageDrawable(resource)
            if (AppUtils.cachedHelper != null) {
                fragment.tabViewModel.handleSiteClick(fragment.binding.root, AppUtils.cachedHelper)
            }
            true
        }
    }
}
