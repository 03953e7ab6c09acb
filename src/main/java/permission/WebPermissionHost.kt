package permission

/**
 * A page host that can make sure Android permissions are held before a site gets a resource.
 */
interface WebPermissionHost {
    fun ensurePermissions(permissions: Set<String>, onGrant: (Boolean) -> Unit)
}
