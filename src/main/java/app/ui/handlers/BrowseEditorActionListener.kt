package app.ui.handlers

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.binding.WebBrowserBaseBinding
import com.melvevel.ui.activity.BrowseActivity

class BrowseEditorActionListener(
    private val activity: BrowseActivity,
    private val binding: WebBrowserBaseBinding
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        var handled = false
        // The IME search action and the Enter key's press start a search and are consumed; other
        // actions return false so default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || event?.action == KeyEvent.ACTION_DOWN) {
            BrowseActivity.performSearch(activity, binding.addressBar.text.toString())
            handled = true
        }
        return handled
    }
}
