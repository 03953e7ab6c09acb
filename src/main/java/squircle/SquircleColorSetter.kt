/*
 * Changes a squircle's fill color by updating both the stored color and the fill paint, then
 * redrawing the view.
 */
package squircle

import android.content.Context
import android.view.View

class SquircleColorSetter(
    private val context: Context,
    private val view: View,
    private val core: SquircleCore
) {
    fun setFillColor(color: Int) {
        core.fillColor = color
        core.fillPaint.color = color
        // Changing the paint alone does not redraw, so invalidate is needed.
        view.invalidate()
    }
}
