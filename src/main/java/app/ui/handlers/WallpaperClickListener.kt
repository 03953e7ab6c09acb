/*
 * Handles WallpaperActivity taps by action. 0 closes the activity, 1 and 2 log an analytics event
 * and open AlbumActivity or FavoriteActivity, and any other value logs an event and shows
 * ChangeWallpaperDialog. When analytics is null, the event is skipped but the navigation still
 * happens.
 */
package app.ui.handlers

import android.content.Intent
import android.view.View
import app.menu.ChangeWallpaperDialog
import com.melvevel.R
import com.melvevel.ui.activity.AlbumActivity
import com.melvevel.ui.activity.FavoriteActivity
import com.melvevel.ui.activity.WallpaperActivity

/**
 * Click handler for [WallpaperActivity], its work chosen by [action].
 */
class WallpaperClickListener(
    private val activity: WallpaperActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            // finish returns to whatever is below this activity in the back stack.
            0 -> { activity.finish()
         }
            1 -> { activity.analytics?.trackEvent("Button - My Photos")
        // An instance already in the task comes forward and the activities above it finish.
        activity.startActivity(Intent(activity, AlbumActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
         }
            2 -> { activity.analytics?.trackEvent("Button - Favorites")
        activity.startActivity(Intent(activity, FavoriteActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
         }
            else -> { activity.analytics?.trackEvent("Switch - Change Wallpaper Daily")
        // The fragment tag is the localized string, so looking the dialog up by tag depends on the
        // current language.
        ChangeWallpaperDialog().show(activity.supportFragmentManager, activity.getString(R.string.change_wallpaper_daily))
         }
        }
    }
}
