package app.status

import android.view.View
import android.widget.EditText
import android.content.Context
import android.view.inputmethod.InputMethodManager
import app.binding.FragmentVideoDownloaderBinding

/**
 * The type of binding depends on index: FragmentVideoDownloaderBinding for 0, and an EditText array otherwise.
 */
class EditTextFocusListener(
        private val binding: Any,
        private val index: Int
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when(index) {
            0 -> (binding as FragmentVideoDownloaderBinding).apply {
                // The cursor shows only while the field has focus.
                inputLink.isCursorVisible = hasFocus
            }
            // Hides the keyboard once none of the fields has focus.
            else -> if ((binding as Array<EditText>).none { it.hasFocus() } && v != null) {
                (v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .hideSoftInputFromWindow(v.windowToken, 0)
            }
        }

    }
}
