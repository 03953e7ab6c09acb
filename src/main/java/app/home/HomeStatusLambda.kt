/*
 * Routes one observed value into a settings binding, where the caseId fixed at construction picks
 * both the expected value type and the target view.
 */
package app.home

import androidx.core.view.isVisible
import app.binding.PageSettingsBinding
import app.util.WindowUtils

/**
 * Updates the speed texts (cases 0 to 2) or a view's visibility (any other case).
 */
internal class HomeStatusLambda(private val binding: PageSettingsBinding, private val caseId: Int) : (Any?) -> Unit {
    /**
     * The value's type must match caseId: a String for 0 to 2 and a Boolean for any other value; a
     * mismatch throws ClassCastException.
     */
    override fun invoke(id: Any?) {
        when (caseId) {
            1 -> {
                val helpers = id as String
                // formatSpeed gets the raw string and the unit suffix, while case 2 writes its
                // string unchanged.
                binding.txtUpload.text = WindowUtils.formatSpeed(helpers, " Mb/s")
            }

            2 -> {
                val helpers = id as String
                binding.txtSpeed.text = helpers
            }

            0 -> {
                val helpers = id as String
                binding.txtDownload.text = WindowUtils.formatSpeed(helpers, " Mb/s")
            }

            3 -> binding.btnAppearance.isVisible = id as Boolean

            else -> applyVisibility(id as Boolean)
        }
    }

    /**
     * When called directly, caseId 3 targets the appearance button and every other value targets
     * the main view.
     */
    fun applyVisibility(id: Boolean) {
        when (caseId) {
            3 -> binding.btnAppearance.isVisible = id
            else -> binding.viewMain.isVisible = id
        }
    }
}
