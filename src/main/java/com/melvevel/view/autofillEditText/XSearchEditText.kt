/*
 * Edit text that hands each text change after the first to an AutoCompleter built over its own
 * suggestions list, as long as the autocomplete preference is on or unset.
 */
package com.melvevel.view.autofillEditText

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import autocomplete.AutoCompleter
import com.google.common.reflect.PreferenceHelper
import app.data.BrowseHistory

class XSearchEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {
    val autoCompleter: AutoCompleter?
    val suggestions: ArrayList<BrowseHistory?> = ArrayList<BrowseHistory?>()
    private var ignoreChange = false
    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        // The first change arrives while the view is still being constructed
        if (!ignoreChange) {
            // The flag flips only once, so every later change passes through. The preference is
            // reread on each change, so toggling it takes effect on the next keystroke.
            ignoreChange = true
            return
        }
        if (autoCompleter != null && PreferenceHelper.getPreferences().getBoolean("autocomplete", true)) {
            autoCompleter?.onTextChanged(text.toString())
        }
    }

    init {
        autoCompleter = AutoCompleter(this, suggestions)
    }
}
