// Stand-in for androidx.palette.graphics.Palette.PaletteAsyncListener under the name the code uses.
package insets

fun interface InsetsListener {
    fun onInsetsChanged(point: InsetsInfo?)
}
