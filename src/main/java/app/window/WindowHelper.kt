package app.window

import android.view.Window

/** The same window helpers as [WindowUtils] under the names some callers use. */
object WindowHelper {
    @JvmStatic fun applyBackground(color: Int, window: Window) = WindowUtils.setWindowBackground(color, window)
    @JvmStatic fun applyBackgroundColor(color: Int, window: Window) = WindowUtils.setWindowBackground(color, window)
    @JvmStatic fun configure(color: Int, window: Window) = WindowUtils.setWindowBackground(color, window)
}
