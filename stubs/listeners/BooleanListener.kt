// Stand-in for a keyboard/cursor visibility listener interface (one Boolean).
package listeners

fun interface BooleanListener {
    fun onCursorVisibilityChanged(visible: Boolean)
}
