/*
 * Hides a view by setting it to GONE and then invokes the listener. The mode selects a branch, but
 * both branches run these same two steps.
 */
package app.util

import android.view.View

class ViewHideRunnable : Runnable {

    private val mode: Int
    private val view: View
    private val listener: () -> Unit

    constructor(view: View, listener: () -> Unit, mode: Int) : super() {
        this.mode = mode
        this.view = view
        this.listener = listener
    }

    override fun run() {
        when (mode) {
            0 -> {
                // Visibility changes first, so the listener runs with the view already gone.
                view.visibility = View.GONE
                view.let {
                    listener.invoke()
                }
            }
            else -> {
                view.visibility = View.GONE
                view.let {
                    listener.invoke()
                }
            }
        }
    }
}
