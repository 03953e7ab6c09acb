/*
 * Sets a wallpaper card's heart button to match a favorite flag and stores the same flag in the
 * activity's isSetting.
 */
package app.ui.handlers

import com.melvevel.R
import com.melvevel.ui.activity.SetWallpaperActivity
import app.binding.ItemCardBinding

class SetFavoriteIconCoroutine(
    private val activity: SetWallpaperActivity,
    private val favorite: Boolean,
    private val binding: ItemCardBinding
) {
    fun run() {
        // The flag is stored before the icon changes, so isSetting matches the heart shown.
        activity.isSetting = favorite
        // The colour filter must be cleared for the selected heart, since the same button may
        // still carry the primary-text tint set by an earlier false call.
        if (favorite) {
            binding.addButton.setImageResource(R.drawable.ic_heart_select)
            binding.addButton.clearColorFilter()
        } else {
            binding.addButton.setImageResource(R.drawable.ic_heart)
            binding.addButton.setColorFilter(activity.getColor(R.color.color_text_primary))
        }
    }
}
