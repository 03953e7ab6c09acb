package adblock

import android.content.Context
import android.util.Log
import app.adblock.AdBlockFilter
import java.io.IOException
import java.util.concurrent.Executors

/**
 * Reads the ad host list shipped in the app's assets into AdBlockFilter, off the main thread.
 * Once loaded it is not read again.
 */
class AdBlockLoader(context: Context) {
    private val appContext = context.applicationContext

    fun execute() {
        if (loaded) return
        executor.execute {
            if (loaded) return@execute
            try {
                val hosts = appContext.assets.open(HOSTS_FILE).bufferedReader().useLines { lines ->
                    lines.map { it.substringBefore('#').trim().lowercase() }
                        .filter { it.isNotEmpty() }
                        .toHashSet()
                }
                AdBlockFilter.setHosts(hosts)
                loaded = true
            } catch (e: IOException) {
                Log.w("AdBlockLoader", "ad host list not readable", e)
            }
        }
    }

    companion object {
        const val HOSTS_FILE = "adblock_hosts.txt"

        @Volatile
        private var loaded = false
        private val executor = Executors.newSingleThreadExecutor()
    }
}
