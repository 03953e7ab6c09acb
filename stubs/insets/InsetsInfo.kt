// Stand-in for the palette result handed to a palette listener: color() is the palette's dominant colour.
package insets

import androidx.palette.graphics.Palette

class InsetsInfo(val palette: Palette) {
    fun color(): Int = palette.getDominantColor(0)
}
