/*
 * Writes one observed value into the detail binding's text view chosen by caseId. Case 0 appends
 * MB/s to the raw string, case 1 shows an Int as a percent, and all other cases format through
 * formatSpeed.
 */
package app.home

import app.binding.DetailBinding2
import app.util.WindowUtils

/**
 * Writes a speed or progress value into the text view selected by [caseId].
 */
internal class ProgressTextLambda(private val binding: DetailBinding2, private val caseId: Int) : (Any?) -> Unit {
    override fun invoke(id: Any?) {
        when (caseId) {
            0 -> {
                val helpers = id as String
                binding.statusText.text = "$helpers MB/s"
            }

            1 -> {
                // Case 1 expects an Int, so 42 becomes "42%"; every other case expects a String.
                binding.nameText.text = "${id as Int}%"
            }

            2 -> {
                val helpers = id as String
                binding.sizeText.text = WindowUtils.formatSpeed(helpers, " Mb/s")
            }

            else -> {
                val helpers = id as String
                binding.dateText.text = WindowUtils.formatSpeed(helpers, " Mb/s")
            }
        }
    }

}
