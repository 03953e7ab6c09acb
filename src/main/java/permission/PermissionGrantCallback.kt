package permission

import android.webkit.PermissionRequest

/**
 * The user's answer to a site's permission prompt. Allowing saves the grant for the origin and
 * then makes sure the Android permissions are held before the resources are granted; refusing
 * denies the request.
 */
class PermissionGrantCallback(
    private val activity: WebPermissionHost,
    private val permissions: Set<String>,
    private val request: PermissionRequest,
    private val store: PermissionStore,
    private val originHost: String,
    private val requestedResources: Array<String>
) : (Boolean) -> Unit {
    override fun invoke(allowed: Boolean) {
        if (!allowed) {
            request.deny()
            return
        }
        store.grants.getOrPut(originHost) { HashSet() }.addAll(requestedResources)
        activity.ensurePermissions(permissions) { granted ->
            if (granted) request.grant(requestedResources) else request.deny()
        }
    }
}
