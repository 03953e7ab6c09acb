/*
 * Handles the wallpaper dialog's buttons: action 0 only closes the dialog, and any other action
 * closes it and then applies the selection.
 */
package app.menu

import android.view.View
import com.melvevel.AppLifeCycle
import app.util3.putPreferenceValue
import org.greenrobot.eventbus.EventBus
import theme.ThemeUpdateRequest

class WallpaperDialogClickListener(
    private val dialog: WallpaperSelectDialog,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> dialog.dismiss()
            else ->  {
                dialog.dismiss()
                // The first entry is "none": clear the wallpaper instead of opening a category
                if (dialog.selectedIndex == 0) {
                    // Both preferences are cleared, and the ThemeUpdateRequest is posted sticky so
                    // that subscribers registering later still receive the reset.
                    AppLifeCycle.getInstance().putPreferenceValue("wallpaper", "")
                    AppLifeCycle.getInstance().putPreferenceValue("wallpaper_theme_color", "")
                    EventBus.getDefault().postSticky(ThemeUpdateRequest(null, "wallpaper_update"))
                } else {
                    // Any other index hands the selected category to the dialog's onClick
                    // callback.
                    val category = dialog.selectedCategory!!
                    dialog.onClick.invoke(category)
                }
            }
        }
    }
}
