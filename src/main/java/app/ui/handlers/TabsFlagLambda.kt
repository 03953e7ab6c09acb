/*
 * Reads a boolean extra from the activity's intent: type 0 gives isHome and any other type gives
 * isPrivate, both defaulting to false.
 */
package app.ui.handlers

import com.melvevel.ui.activity.TabsActivity

class TabsFlagLambda(
    private val activity: TabsActivity,
    private val type: Int
) : () -> Boolean {
    override fun invoke(): Boolean = when (type) {
        0 -> activity.intent.getBooleanExtra("isHome", false)
        else -> activity.intent.getBooleanExtra("isPrivate", false)
    }
}
