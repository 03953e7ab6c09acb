/*
 * Runs as a no-argument callback that animates MainSearchBinding buttons into view with
 * AppUtils.animateViewIn: eventType 0 animates btnSearch only, and any other value animates
 * btnScan and btnMicrophone.
 */
package app.ui.handlers

import app.binding.MainSearchBinding
import app.util.AppUtils

class ToolbarHideAction(private val binding: MainSearchBinding,
    private val eventType: Int
) : Function0<Unit> {

    override fun invoke() {
        when (eventType) {
            0 -> {
                animateIn()
            }

            else -> {
                animateIn()
            }
        }
    }

    fun animateIn() {
        when (eventType) {
            0 -> {
                AppUtils.animateViewIn(binding.btnSearch)
            }

            else -> {
                AppUtils.animateViewIn(binding.btnScan)
                AppUtils.animateViewIn(binding.btnMicrophone)
            }
        }
    }
}
