/*
 * Callback passed to countBookmarks that writes the received total into the row's txtUrl, e.g. 4
 * gives "4 Bookmark".
 */
package app.history

import app.binding.HistoryItemBindingBase

class CountTextUpdater(
    private val binding: HistoryItemBindingBase,
    private val action: Int,
) : (Int) -> Unit {
    override fun invoke(total: Int) {
        when (action) {
            0 -> {
                binding.txtUrl.text = "$total Bookmark"
            }

            else -> {
                binding.txtUrl.text = "$total Bookmark"
            }
        }
    }
}
