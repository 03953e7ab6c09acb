/*
 * Smooth scroller that asks WrapLinearLayoutManager for the scroll direction and moves at 50 ms
 * per inch, which at 400 dpi is 0.125 ms per pixel.
 */
package app.util

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics

import androidx.recyclerview.widget.LinearSmoothScroller

import com.melvevel.utility.WrapLinearLayoutManager

class WrapLinearSmoothScroller(val layoutManager: WrapLinearLayoutManager, context: Context?) :
    LinearSmoothScroller(context) {

    override fun computeScrollVectorForPosition(targetPosition: Int): PointF? =
        layoutManager.computeScrollVectorForPosition(targetPosition)

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics) =
        50f / displayMetrics.densityDpi
}
