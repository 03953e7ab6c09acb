/*
 * When the keyboard's search action fires, runs a search with the edit text's current text, then
 * calls AppUtils.setKeyboardVisible on the search field with true.
 */
package app.ui.handlers

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.melvevel.ui.activity.SearchActivity
import com.melvevel.view.autofillEditText.XSearchEditText
import app.binding.MainSearchBinding
import app.util.AppUtils

class SearchEditorActionListener(
    private val searchActivity: SearchActivity,
    private val searchEditText: XSearchEditText,
    private val binding: MainSearchBinding
) : TextView.OnEditorActionListener {
    override fun onEditorAction(
        v: TextView?,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchActivity.searchFor(searchEditText.text.toString())
            AppUtils.setKeyboardVisible(binding.etSearch, true)
            // Returning true marks the action as handled; other action IDs return false, so the
            // default handling still applies.
            return true
        }
        return false
    }
}
