package browser.webview

import com.melvevel.permission.PermissionsResultAction

/** Reports a permission request's outcome to [onGrant]: true when granted, false when denied. */
internal class ObserverCallback(private val onGrant: (Boolean) -> Unit) : PermissionsResultAction() {
    override fun onGranted() {
        onGrant(true)
    }

    override fun onDenied(permission: String) {
        onGrant(false)
    }
}
