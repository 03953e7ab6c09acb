package app.adapter

import android.view.View
import app.ui.handlers.ClickListener

/**
 * Receives the colour chosen in ColorPickerDialog and stores it the same way as a tap on a preset
 * tile (ClickListener 3). item is the colour the picker was opened with.
 */
class ThemeSelectCallback(val viewHolder: ItemViewHolder, val item: String) {
    fun onColorSelected(view: View, color: Int) {
        val hex = String.format("#%06X", 0xFFFFFF and color)
        ClickListener(3, viewHolder, hex).onClick(view)
    }
}
