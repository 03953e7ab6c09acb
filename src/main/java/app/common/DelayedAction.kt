package app.common

import com.google.common.reflect.i_2

/**
 * Runnable posted by the quick-options sheet. Kind 3 closes the open browser screen, so a
 * private-mode switch made from the browser lands on the home page of the new mode.
 */
class DelayedAction(private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            3 -> i_2.closeBrowseActivity()
        }
    }
}
