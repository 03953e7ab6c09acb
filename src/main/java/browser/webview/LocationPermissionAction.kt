/*
 * Handles the result of a runtime permission request for one of two flows, chosen by constructor:
 * kind 0 answers a WebView geolocation prompt, and kind 1 resumes a page download from a menu
 * dialog. The untyped owner and target fields are cast back according to kind, so each kind works
 * only when built through its matching constructor. When the permission is granted, the
 * geolocation flow shows a confirm dialog whose buttons answer the callback through
 * GeolocationClickListener. When it is denied, that flow shows a toast and refuses.
 */
package browser.webview

import android.app.Activity
import android.content.Context
import android.webkit.GeolocationPermissions
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import app.menu.PageMenuDialog

import com.melvevel.R
import com.melvevel.permission.PermissionsResultAction
import com.google.android.material.dialog.MaterialAlertDialogBuilder

internal class LocationPermissionAction : PermissionsResultAction {

    /**
     * Set to 0 for the geolocation flow and 1 for the download flow; every cast of owner and
     * target below depends on it.
     */
    private val kind: Int
    private val owner: Any
    /**
     * In the kind 0 constructor this receives the page origin, not a permission name, which is why
     * onGranted shows it and passes it to the callback.
     */
    private val permission: String
    private val target: Any

    constructor(
        chromeClient: WebPageChromeClient,
        permission: String,
        callback: GeolocationPermissions.Callback
    ) {
        this.kind = 0
        this.owner = chromeClient
        this.permission = permission
        this.target = callback
    }

    constructor(
        dialog: PageMenuDialog,
        activity: AppCompatActivity,
        permission: String
    ) {
        this.kind = 1
        this.owner = dialog
        this.target = activity
        this.permission = permission
    }

    /**
     * Only kind 0 reacts: it denies the origin with retain set to false, so the decision is not
     * remembered and the page can ask again. Kind 1 does nothing on denial.
     */
    override fun onDenied(permission: String) {
        if (kind == 0) {
            Toast.makeText(
                (owner as WebPageChromeClient).activity,
                "Permission denied",
                Toast.LENGTH_SHORT
            ).show()
            (target as GeolocationPermissions.Callback).invoke(this.permission, false, false)
        }
    }

    override fun onGranted() {
        when (kind) {
            0 -> {
                val chromeClient = owner as WebPageChromeClient
                val builder = MaterialAlertDialogBuilder(chromeClient.activity)
                val callback = target as GeolocationPermissions.Callback
                val context: Context = chromeClient.activity
                builder.setTitle(context.getString(R.string.location))
                // An origin longer than 50 chars keeps its first 50 plus "...": a 70-char origin
                // is shown as 53 chars, and one of exactly 50 is shown whole.
                val originPart = if (permission.length > 50)
                    permission.subSequence(0, 50).toString() + "..."
                else
                    permission
                builder.setMessage(
                    StringBuilder(originPart)
                        .append(context.getString(R.string.message_location))
                        .toString()
                )
                builder.setCancelable(true)
                builder.setPositiveButton(
                    context.getString(R.string.action_allow),
                    GeolocationClickListener(callback, permission, 0)
                )
                builder.setNegativeButton(
                    context.getString(R.string.action_dont_allow),
                    GeolocationClickListener(callback, permission, 1)
                )
                builder.show()
            }
            else -> {
                // Kind 1 resumes the menu dialog's download with the activity and the string it
                // was built with.
                val dialog = owner as PageMenuDialog
                val activity = target as Activity
                dialog.downloadPage(activity, permission)
            }
        }
    }
}
