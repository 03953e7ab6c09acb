package app.ui.handlers

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.melvevel.R
import app.binding.ActivityWallpaperBinding

object WallpaperInflater : (LayoutInflater) -> ActivityWallpaperBinding {
    override fun invoke(inflater: LayoutInflater): ActivityWallpaperBinding {
        // No parent is given and nothing is attached, so the caller must attach the binding's root
        // itself.
        val inflated = DataBindingUtil.inflate<ActivityWallpaperBinding>(inflater, R.layout.activity_wallpaper, null, false)
        return inflated
    }
}
