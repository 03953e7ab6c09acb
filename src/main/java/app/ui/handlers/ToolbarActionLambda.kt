/*
 * Serves the history screen as a no-argument lambda. Mode 0 returns the intent's "flag" extra, or
 * 0 when it is absent. Any other mode shows the search toolbar, clears its field, opens the
 * keyboard and resets both adapter filters, returning Unit, which is why the result type is Any.
 */
package app.ui.handlers

import app.binding.HistoryActivityBindingBase
import app.util.AppUtils
import com.melvevel.ui.activity.HistoryActivity

class ToolbarActionLambda(
    private val activity: HistoryActivity,
    private val mode: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (mode) {
            0 -> {
                activity.intent.getIntExtra("flag", 0)
            }

            else -> {
                AppUtils.animateViewIn((activity.binding as HistoryActivityBindingBase).viewToolbar)
                (activity.binding as HistoryActivityBindingBase).etSearch.text!!.clear()
                AppUtils.setKeyboardVisible((activity.binding as HistoryActivityBindingBase).etSearch, true)
                activity.historyAdapter?.filter("")
                activity.searchAdapter?.filter("")
                Unit
            }
        }
    }
}
