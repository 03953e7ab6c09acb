/*
 * Inflates the wallpaper settings layout and returns its data binding.
 */
package app.ui.handlers

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.melvevel.R
import app.binding.WallpaperSettingsBaseBinding

object WallpaperInflater : (LayoutInflater) -> WallpaperSettingsBaseBinding {
    override fun invoke(inflater: LayoutInflater): WallpaperSettingsBaseBinding {
        // A null parent with attachToRoot false returns a binding whose root view is not attached
        // to any parent.
        val inflated = DataBindingUtil.inflate<WallpaperSettingsBaseBinding>(inflater, R.layout.activity_wallpaper, null, false)
        return inflated
    }
}
