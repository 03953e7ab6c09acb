package app.home

import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.View
import android.view.Window
import android.widget.PopupWindow
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.graphics.ColorUtils
import androidx.palette.graphics.Palette
import app.util.AppUtils
import com.google.common.reflect.i_2

/**
 * Restores the system bar flags and icon appearance when a popup window is dismissed.
 * Private tabs use dark-content bars, a set wallpaper hands its palette to a callback,
 * otherwise the appearance follows night mode.
 */
class StatusBarDismissListener(
    private val window: Window?,
    private val insetsController: WindowInsetsControllerCompat,
    private val fragment: HomeFragment
) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        // Replaces every earlier visibility flag. Stable fullscreen layout lets content draw under
        // the status bar, so the transparent colour below shows it.
        window?.decorView?.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        window!!.statusBarColor = Color.TRANSPARENT

        // A current tab must be set before dismissal; a null value throws here.
        if (AppUtils.cachedHelper!!.isPrivate) {
            // Private tabs always get light icons on both bars, whatever the wallpaper or night
            // mode.
            insetsController.isAppearanceLightStatusBars = false
            insetsController.isAppearanceLightNavigationBars = false
        } else {
            // A non-empty stored path means a wallpaper is set, and its palette decides the icon
            // appearance instead of night mode.
            if (i_2.n().getString("wallpaper", "").toString().isNotEmpty()) {
                val options = BitmapFactory.Options()
                val imgBitmap = BitmapFactory.decodeFile(
                    i_2.n().getString("wallpaper", "").toString(),
                    options
                )
                // As on the main screen: the bars follow the wallpaper's light vibrant swatch, light
                // icons on a dark swatch; with no such swatch they stay as they are.
                if (imgBitmap != null) Palette.Builder(imgBitmap).generate { palette ->
                    val swatch = palette?.lightVibrantSwatch
                    if (swatch != null) {
                        val isLight = ColorUtils.calculateLuminance(swatch.rgb) >= 0.5
                        insetsController.isAppearanceLightStatusBars = isLight
                        insetsController.isAppearanceLightNavigationBars = isLight
                    }
                }
            } else {
                // Dark icons only outside night mode: masked uiMode equal to UI_MODE_NIGHT_YES
                // gives false.
                insetsController.isAppearanceLightStatusBars =
                    !(fragment.requireContext()
                        .resources.configuration.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK ==
                            android.content.res.Configuration.UI_MODE_NIGHT_YES)
                insetsController.isAppearanceLightNavigationBars =
                    !(fragment.requireContext()
                        .resources.configuration.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK ==
                            android.content.res.Configuration.UI_MODE_NIGHT_YES)
            }
        }
    }
}
