package app.ui.handlers

import com.melvevel.ui.activity.BrowseActivity

/**
 * Delayed step of the browser screen. Kinds 4 and 5 end the 1000 ms pause after an intent link
 * was routed (the next such link may be dispatched again); the other kinds close the screen after
 * an exit.
 */
class BrowseActivityTask(private val activity: BrowseActivity, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            4, 5 -> activity.deferredAction = null
            else -> activity.finish()
        }
    }
}
