package app.adblock

import java.util.concurrent.ConcurrentHashMap

/**
 * Whether each requested URL was blocked, so the list is searched once per URL. The web view
 * asks from its network threads, hence a concurrent map.
 */
object AdBlockCache {
    @JvmField
    val cache = ConcurrentHashMap<String, Boolean>()
}
