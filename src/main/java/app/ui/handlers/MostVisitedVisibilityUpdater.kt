/*
 * Shows the most-visited section only when the received list has entries and hasData is false, and
 * hides it otherwise; both modes apply this same rule.
 */
package app.ui.handlers

import android.view.View
import app.binding.PageSettingsBinding

class MostVisitedVisibilityUpdater(
    private val binding: PageSettingsBinding,
    private val hasData: Boolean,
    private val mode: Int
) : (List<Any?>) -> Unit {
    override fun invoke(p1: List<Any?>) {
        when (mode) {
            0 -> {
                binding.mostVisitedView.visibility =
                    if (p1.isNotEmpty() && !hasData) View.VISIBLE else View.GONE
            }

            else -> {
                binding.mostVisitedView.visibility =
                    if (p1.isNotEmpty() && !hasData) View.VISIBLE else View.GONE
            }
        }
    }
}
