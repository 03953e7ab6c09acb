package app.ui

import android.view.Window
import app.window.WindowUtils

/** Gives a dialog window a plain background in the given colour (see [WindowUtils]). */
object WindowHelper {
    @JvmStatic fun setBackgroundColor(color: Int, window: Window) = WindowUtils.setWindowBackground(color, window)
}
