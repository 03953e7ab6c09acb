/*
 * Switches the browse screen's bars by mode. Mode 0 animates the nav bar in and passes false for
 * the keyboard on its text field. Any other mode animates the bottom bar in, passes true, empties
 * that field and clears the web view's find matches.
 */
package app.ui.handlers

import android.widget.EditText
import app.binding.WebBrowserBaseBinding
import app.util.AppUtils

class SearchToggleLambda(
    private val binding: WebBrowserBaseBinding,
    private val mode: Int
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                AppUtils.animateViewIn(binding.navBar.asLinearLayout())
                AppUtils.setKeyboardVisible(binding.navBar.fourth as EditText, false)
            }

            else -> {
                AppUtils.animateViewIn(binding.bottomBar)
                AppUtils.setKeyboardVisible(binding.navBar.fourth as EditText, true)
                (binding.navBar.fourth as EditText).text.clear()
                binding.webView.clearMatches()
            }
        }
    }
}
