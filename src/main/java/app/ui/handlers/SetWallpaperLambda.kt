/*
 * Supplies values and actions for the wallpaper screen, chosen by mode. Modes 0 and 1 both show a
 * success toast, post a sticky wallpaper_update ThemeUpdateRequest and finish the activity. Mode 2
 * returns the fileName extra, mode 3 the fromFile flag, and any other mode the color extra.
 */
package app.ui.handlers

import android.widget.Toast
import com.melvevel.ui.activity.SetWallpaperActivity
import org.greenrobot.eventbus.EventBus
import theme.ThemeUpdateRequest

class SetWallpaperLambda(
    private val activity: SetWallpaperActivity,
    private val mode: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (mode) {
            0 -> {
                showSuccessAndFinish()
            }

            1 -> {
                showSuccessAndFinish()
            }

            2 -> {
                invokeString()
            }

            3 -> {
                activity.intent.getBooleanExtra("fromFile", false)
            }

            else -> {
                 invokeString()
            }
        }
    }

    /**
     * The cast to String throws when the extra is absent, so any mode routed here needs that extra
     * set on the intent.
     */
    private fun invokeString(): String {
        return when (mode) {
            2 -> {
                activity.intent.getStringExtra("fileName") as String
            }

            else -> {
                activity.intent.getStringExtra("color") as String
            }
        }
    }

    fun showSuccessAndFinish() {
        when (mode) {
            0 -> {
                Toast.makeText(activity, "Wallpaper set successfully", Toast.LENGTH_SHORT)
                    .show()
                // A sticky post keeps the request for subscribers that register after this
                // activity has finished.
                EventBus.getDefault()
                    .postSticky(ThemeUpdateRequest(null, "wallpaper_update", null, null, null))
                activity.finish()
            }

            else -> {
                Toast.makeText(activity, "Wallpaper set successfully", Toast.LENGTH_SHORT)
                    .show()
                EventBus.getDefault()
                    .postSticky(ThemeUpdateRequest(null, "wallpaper_update", null, null, null))
                activity.finish()
            }
        }
    }
}
