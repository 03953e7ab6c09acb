package palette

import android.graphics.Bitmap
import androidx.palette.graphics.Palette

/**
 * Extracts the colour palette of a bitmap off the main thread and hands it to the listener.
 */
class PaletteHelper(private val bitmap: Bitmap) {
    fun generate(listener: (Palette) -> Unit) {
        Palette.Builder(bitmap).generate { palette -> if (palette != null) listener(palette) }
    }
}
