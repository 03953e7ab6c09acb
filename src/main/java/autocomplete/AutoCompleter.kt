package autocomplete

import android.widget.EditText
import app.data.BrowseHistory

/**
 * Inline completion for a search field: when the typed text is the start of a known address
 * (without scheme and "www."), the rest of that address is appended and left selected, so typing
 * on replaces it.
 */
class AutoCompleter(private val editText: EditText, private val suggestions: List<BrowseHistory?>) {
    private var lastTyped = ""
    private var completing = false

    fun onTextChanged(text: String) {
        if (completing) return
        // Deleting text never triggers a completion, so backspace can remove the suggested part.
        val growing = text.length > lastTyped.length
        lastTyped = text
        if (!growing || text.isEmpty()) return
        val match = suggestions.asSequence()
            .mapNotNull { it?.url?.let(::stripUrl) }
            .firstOrNull { it.length > text.length && it.startsWith(text, ignoreCase = true) }
            ?: return
        completing = true
        editText.setText(text + match.substring(text.length))
        editText.setSelection(text.length, match.length)
        completing = false
    }

    private fun stripUrl(url: String): String =
        url.substringAfter("://").removePrefix("www.")
}
