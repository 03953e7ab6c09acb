/*
 * Builds an AlertDialog around a single packed ARGB int that three SeekBars edit one 8-bit channel
 * at a time. Each slider move rewrites its channel in place and repaints the preview View. The OK
 * listener reads the int only when tapped, so the callback gets the last slider values.
 */
package app.dialog

import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar
import app.adapter.ThemeSelectCallback

/**
 * Picks a colour with three sliders (red, green, blue) over a preview strip. OK hands the colour
 * to the callback; Cancel changes nothing. Show it through [dialog].
 */
class ColorPickerDialog(context: Context, initialColor: Int, private val callback: ThemeSelectCallback) {
    val dialog: AlertDialog

    init {
        // Sets the alpha byte to 0xFF so the preview is opaque, e.g. 0x00336699 becomes
        // 0xFF336699. No slider touches alpha afterwards.
        var color = initialColor or 0xFF000000.toInt()
        val density = context.resources.displayMetrics.density
        val pad = (16 * density).toInt()
        val preview = View(context)
        preview.setBackgroundColor(color)
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        layout.setPadding(pad, pad, pad, 0)
        layout.addView(preview, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (48 * density).toInt()))
        // Shifts 16, 8 and 0 pick the red, green and blue bytes, and each listener captures its
        // own shift.
        for (shift in intArrayOf(16, 8, 0)) {
            val bar = SeekBar(context)
            bar.max = 255
            // For example, with 0xFF336699 and shift 8 the middle bar starts at 0x66, which is
            // 102.
            bar.progress = (color shr shift) and 0xFF
            bar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    // Clears this channel with the inverted mask, then ORs in the new value.
                    // Because max is 255, progress never spills into a neighbouring byte.
                    color = (color and (0xFF shl shift).inv()) or (progress shl shift)
                    preview.setBackgroundColor(color)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}

                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            })
            layout.addView(bar, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        }
        dialog = AlertDialog.Builder(context)
            .setView(layout)
            .setPositiveButton(android.R.string.ok) { _, _ -> callback.onColorSelected(preview, color) }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }
}
