package com.melvevel.permission

/**
 * Answer to a runtime permission request: onGranted once every permission is held, otherwise
 * onDenied with the first permission that was refused.
 */
abstract class PermissionsResultAction {
    abstract fun onGranted()

    abstract fun onDenied(permission: String)
}
