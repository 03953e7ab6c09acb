package app.listener

/**
 * Receives the search field's focus changes.
 */
interface BooleanListener {
    fun onSearchFocusChanged(hasFocus: Boolean)
}
