package app.util

import android.view.Window

object WindowUtils {
    /** Gives a dialog window a plain background in the given colour (see [app.window.WindowUtils]). */
    @JvmStatic fun setWindowBackground(color: Int, window: Window) = app.window.WindowUtils.setWindowBackground(color, window)

    /** A speed value followed by its unit, e.g. ("12.5", " Mb/s") gives "12.5 Mb/s". */
    @JvmStatic fun formatSpeed(value: String, unit: String): String = value + unit
}
