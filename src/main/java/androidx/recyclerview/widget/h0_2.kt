package androidx.recyclerview.widget

import android.view.View

/**
 * The orientation helper under the short names CenterSnapHelper calls: [a] is the layout manager
 * it measures, e/b/c the decorated start/end/size of a child, i/j/f the start after padding, the
 * total space and the end of the container.
 */
open class h0_2(@JvmField val a: RecyclerView.LayoutManager, private val helper: OrientationHelper) {
    fun e(view: View): Int = helper.getDecoratedStart(view)
    fun b(view: View): Int = helper.getDecoratedEnd(view)
    fun c(view: View): Int = helper.getDecoratedMeasurement(view)
    fun i(): Int = helper.startAfterPadding
    fun j(): Int = helper.totalSpace
    fun f(): Int = helper.end
}

/** The helper for one orientation (0 horizontal, 1 vertical) of a layout manager. */
class g0_2(layoutManager: RecyclerView.LayoutManager, orientation: Int) :
    h0_2(layoutManager, OrientationHelper.createOrientationHelper(layoutManager, orientation))
