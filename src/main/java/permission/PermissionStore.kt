package permission

/**
 * The site resources the user has allowed, per origin host, for this session.
 */
class PermissionStore {
    val grants: MutableMap<String, MutableSet<String>> = HashMap()
}
