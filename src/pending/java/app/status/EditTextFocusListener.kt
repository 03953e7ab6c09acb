package app.status

import android.view.View
import android.widget.EditText
import app.binding.EditCardBinding
import com.google.android.material.datepicker.DateSelector

/**
 * The type of binding depends on index: EditCardBinding for 0, and an EditText array otherwise.
 */
class EditTextFocusListener(
        private val binding: Any,
        private val index: Int
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when(index) {
            0 -> (binding as EditCardBinding).apply {
                // The cursor shows only while the field has focus.
                inputField.isCursorVisible = hasFocus
            }
            else -> DateSelector.f(binding as Array<EditText>, v, hasFocus)
        }

    }
}
