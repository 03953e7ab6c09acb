/*
 * Consumes the keyboard's search action by calling AppUtils.setKeyboardVisible on the input field
 * with true.
 */
package app.settings

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.util.AppUtils
import app.binding.EditTextBaseBinding as ActivitySettingsBinding

class SearchActionListener(val binding: ActivitySettingsBinding) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        val handled = false
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            AppUtils.setKeyboardVisible(binding.inputField, true)
            return true
        }
        // Other actions return false, which leaves them to the editor's default handling.
        return handled
    }

}
