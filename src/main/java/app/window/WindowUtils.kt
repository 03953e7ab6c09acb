package app.window

import android.graphics.drawable.ColorDrawable
import android.view.Window

/**
 * Dialog window helpers, called as X(color, window): each gives the window a plain background in
 * the given colour, so 0 (transparent) lets the dialog's own rounded layout show.
 */
object WindowUtils {
    @JvmStatic
    fun setWindowBackground(color: Int, window: Window) = window.setBackgroundDrawable(ColorDrawable(color))

    @JvmStatic fun setupWindow(color: Int, window: Window) = setWindowBackground(color, window)
    @JvmStatic fun applyFlags(color: Int, window: Window) = setWindowBackground(color, window)
    @JvmStatic fun applyBackground(color: Int, window: Window) = setWindowBackground(color, window)
    @JvmStatic fun applyStyle(color: Int, window: Window) = setWindowBackground(color, window)
    @JvmStatic fun applyColor(color: Int, window: Window) = setWindowBackground(color, window)
    @JvmStatic fun applyWindowFlags(color: Int, window: Window) = setWindowBackground(color, window)
    @JvmStatic fun configureWindow(color: Int, window: Window) = setWindowBackground(color, window)
}

/** Extension form: `dialog?.window?.applyFlags(NO_FLAGS)`. */
fun Window.applyFlags(color: Int) = WindowUtils.setWindowBackground(color, this)
