/*
 * One-argument callback for MainActivityBinding: actions 0 and 2 pass the value to setCount as a
 * nullable Int, while 1 and any other value show or hide btnExit.
 */
package app.ui.handlers

import app.binding.MainActivityBinding
import kotlin.jvm.internal.Lambda

class VisibilityLambda(
    val target: MainActivityBinding,
    val action: Int,
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    fun applyVisibility(visible: Boolean) {
        // 0 is View.VISIBLE and 8 is View.GONE.
        target.btnExit.setVisibility(if (visible) 0 else 8)
    }

    override fun invoke(p1: Any?) {
        when (action) {
            0 -> {
                target.setCount(p1 as Int?)
            }

            1 -> {
                applyVisibility(p1 as Boolean)
            }

            2 -> {
                target.setCount(p1 as Int?)
            }

            else -> {
                applyVisibility(p1 as Boolean)
            }
        }
    }
}
