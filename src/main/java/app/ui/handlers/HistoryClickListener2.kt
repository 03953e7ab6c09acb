/*
 * Click handler for the history screen whose behaviour depends on which public constructor built
 * it. Mode 0 logs a search-history analytics event and animates the toolbar out with a
 * ChoiceCallback. Mode 1 animates the search view out with a DeferredAction.
 */
package app.ui.handlers

import android.view.View
import app.binding.HistoryActivityBindingBase
import app.store.DeferredAction
import app.ui.helper.ChoiceCallback
import app.util.AppUtils
import com.melvevel.ui.activity.HistoryActivity

class HistoryClickListener2 private constructor(
    private val mode: Int,
    private val binding: HistoryActivityBindingBase,
    private val activity: HistoryActivity,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                activity.apply {
                    analytics?.trackEvent("Button - Search History")
                    AppUtils.animateViewOut(ChoiceCallback(binding, 7), binding.viewToolbar)
                }
            }

            else -> {
                activity.apply {
                    AppUtils.animateViewOut(DeferredAction(2, binding, activity), binding.viewSearch)
                }
            }
        }
    }
    /**
     * Only the argument order picks the mode: activity first gives mode 0, binding first gives
     * mode 1.
     */
    constructor(activity: HistoryActivity, binding: HistoryActivityBindingBase) : this(
        mode = 0, binding = binding, activity = activity
    )

    constructor(binding: HistoryActivityBindingBase, activity: HistoryActivity) : this(
        mode = 1, binding = binding, activity = activity
    )
}
