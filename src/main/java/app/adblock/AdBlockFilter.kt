package app.adblock

/**
 * The blocked ad hosts. A host is blocked when it, or a domain it belongs to, is in the list:
 * with "doubleclick.net" listed, "ad.doubleclick.net" is blocked too.
 */
object AdBlockFilter {
    @Volatile
    private var hosts: Set<String> = emptySet()

    /** Replaces the list (lower-cased hosts). */
    @JvmStatic
    fun setHosts(newHosts: Set<String>) {
        hosts = newHosts
        AdBlockCache.cache.clear()
    }

    @JvmStatic
    fun isAdHost(host: String?): Boolean {
        if (host.isNullOrEmpty()) return false
        var candidate = host.lowercase()
        val list = hosts
        while (true) {
            if (candidate in list) return true
            val dot = candidate.indexOf('.')
            if (dot < 0) return false
            candidate = candidate.substring(dot + 1)
        }
    }
}
