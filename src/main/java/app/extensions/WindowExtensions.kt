package app.extensions

import android.view.Window
import app.window.WindowUtils

/** `dialog.window?.setBackgroundColor(Color.TRANSPARENT)`: a plain background in that colour. */
fun Window.setBackgroundColor(color: Int) = WindowUtils.setWindowBackground(color, this)
