/*
 * Routes a click to one of three actions on DownloadsFragment, chosen by the actionId given at
 * construction: 0 reloads after a permission check, 1 asks for permissions, and any other value
 * opens the system settings page for this app's package.
 */
package app.status

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View

class DownloadClickListener(
    private val fragment: DownloadsFragment,
    private val actionId: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionId) {
            0 -> fragment.checkPermissionAndLoad()
            1 -> fragment.requestPermissions()
            else -> {
                val intent = Intent().apply {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    // The "package" scheme with this app's package name tells the settings screen
                    // which app's details to show.
                    data = Uri.fromParts("package", fragment.requireActivity().packageName, null)
                }
                fragment.startActivity(intent)
            }
        }
    }
}
