package display

import android.view.Window

/** Gives a dialog window a plain background in the given colour (see [app.window.WindowUtils]). */
object WindowUtils {
    @JvmStatic fun applyWindowFlags(color: Int, window: Window) = app.window.WindowUtils.setWindowBackground(color, window)
}
