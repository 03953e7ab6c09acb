/*
 * Reacts to clicks on the permission controls of a VideoDownloaderFragment, with the action picked
 * by the index given at construction. Index 0 logs an analytics event, then either sets
 * permissionsGranted and refreshes visibility or clears it and requests permissions. Index 1 only
 * requests, and every other index opens this app's system details screen.
 */
package app.status

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.Log
import android.view.View

class PermissionClickListener2(
        private val fragment: VideoDownloaderFragment, private val index: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (index) {

            0 -> {
                fragment.analytics?.trackEvent("Button - Allow Permission")
                if (fragment.hasPermissions()) {
                    fragment.permissionsGranted = true
                    Log.d("--permission--", ": permission already approved")
                    fragment.updateVisibility()
                } else {
                    fragment.permissionsGranted = false
                    Log.d("--permission--", ": permission request")
                    fragment.requestPermissions()

                }
            }

            1 -> {
                fragment.requestPermissions()
            }

            else -> {
                // Open the app's details settings
                val intent = Intent().apply {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    // The package scheme with this app's package name makes the settings screen
                    // open on this app alone.
                    data = Uri.fromParts("package", fragment.requireActivity().packageName, null)
                }
                fragment.startActivity(intent)
            }
        }
    }
}
