/*
 * Receives results for the wallpaper settings screen, with eventType choosing how the Any? result
 * is read. For 0 it is a String, and whether it is non-empty sets the daily-change switch and its
 * label. For any other value it is a list of WallpaperCategory, which gets a new
 * CategoryListAdapter.
 */
package app.ui.handlers

import app.adapter.CategoryListAdapter
import app.binding.WallpaperSettingsBaseBinding
import app.ui.helper.UiCallback
import com.melvevel.R
import com.melvevel.model.WallpaperCategory
import com.melvevel.ui.activity.WallpaperActivity

class WallpaperLiveListAction(private val binding: WallpaperSettingsBaseBinding, private val activity: WallpaperActivity, private val eventType: Int
) : Function1<Any?, Unit> {

    override fun invoke(result: Any?) {
        when (eventType) {
            0 -> {
                // The switch is on and clickable only for a non-empty value
                val value = result as String?
                val switchWallpaper = binding.switchChangeDaily
                // A null result throws NullPointerException at value!!; an empty string gives an
                // unchecked, unclickable switch and the disabled label.
                switchWallpaper.setChecked(value!!.length > 0)
                val enabled = value.length > 0
                binding.switchChangeDaily.setClickable(enabled)
                val string = activity.getString(
                    if (value.length > 0) R.string.enabled else R.string.disabled
                )
                binding.txtChangeDaily.setText(string)
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val liveList = result as MutableList<WallpaperCategory>
                binding.apply {
                    // The progress bar becomes GONE (8). The new adapter, built with UiCallback id
                    // 11, is stored on the activity and also set on the binding.
                    this.progressBar.setVisibility(8)
                    val adapter = CategoryListAdapter(liveList,
                        UiCallback(activity, 11))
                    activity.wallpaperAdapter = adapter
                    binding.setItems(adapter)
                }

            }
        }
    }
}
