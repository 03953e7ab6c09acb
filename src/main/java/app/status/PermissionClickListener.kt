/*
 * Handles the permission button of SavedStatusFragment in one of three modes set at construction.
 * MODE_NORMAL logs an analytics event, then loads statuses if permission is held or asks for it
 * otherwise. MODE_DENIED asks again, and any other mode opens the app's system settings page so
 * access can be granted there.
 */
package app.status

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View

class PermissionClickListener(private val context: SavedStatusFragment, val mode: Int) : View.OnClickListener {

    override fun onClick(v: View?) {

        when (mode) {

            MODE_NORMAL -> {
                context.analytics?.logEvent("Button - Allow Permissions");
                if (context.hasPermissions()) {
                    context.mediaLoaded = true
                    Log.d("--permission--", ": permission already approved")
                    context.loadStatuses()
                } else {
                    context.mediaLoaded = false
                    Log.d("--permission--", ": permission request")
                    context.requestPermissions()
                }
            }

            MODE_DENIED -> {
                context.requestPermissions()
            }

            else -> {
                val intent = Intent()
                intent.action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                val uri: Uri = Uri.fromParts("package", context.requireActivity().packageName, null)
                intent.data = uri
                context.startActivity(intent)
            }
        }

    }

    companion object {
        /**
         * These are vars, so reassigning one changes which branch every existing listener's mode
         * matches.
         */
        var MODE_NORMAL = 0
        var MODE_DENIED = 1
    }

}
