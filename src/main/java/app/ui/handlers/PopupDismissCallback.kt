/*
 * Wraps a PopupWindow as a no-argument callback.
 */
package app.ui.handlers

import android.widget.PopupWindow

// Dismisses the given popup whatever the mode.
class PopupDismissCallback(private val window: PopupWindow, private val mode: Int) : () -> Unit {

    /**
     * Every branch at both levels of the when calls window.dismiss(), so mode never changes the
     * result.
     */
    override fun invoke() {
        when (mode) {
            0 -> {
                when (mode) {
                    0 -> window.dismiss()
                    else -> window.dismiss()
                }
            }
            else -> {
                when (mode) {
                    0 -> window.dismiss()
                    else -> window.dismiss()
                }
            }
        }
    }
}
