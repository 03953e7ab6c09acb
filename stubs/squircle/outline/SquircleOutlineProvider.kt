// Stand-in for the SquircleView library's shadow outline provider (library not served): a rounded outline with the given shadow alpha in percent.
package squircle.outline

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class SquircleOutlineProvider(private val alphaPercent: Int) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        val radius = minOf(view.width, view.height) * 0.3f
        outline.setRoundRect(0, 0, view.width, view.height, radius)
        outline.alpha = alphaPercent / 100f
    }
}
