package core

import android.content.Context

/**
 * Keeps the application context the browser screen hands over before the ad-block list loads.
 * Every instance reads and writes the same shared value.
 */
class ContextHolder(val kind: Int, val flags: Int) {
    var context: Context?
        get() = shared
        set(value) {
            shared = value?.applicationContext
        }

    companion object {
        @Volatile
        private var shared: Context? = null
    }
}
