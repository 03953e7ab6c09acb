package com.melvevel.coverflow

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.min

/**
 * Horizontal cover-flow layout: the item at the centre is shown in full, the others shrink,
 * fade and turn away (each effect switched by the list) with their distance from the centre.
 * When a scroll comes to rest the centred position is reported to the listener.
 */
class CoverFlowLayoutManger(context: Context) : LinearLayoutManager(context, HORIZONTAL, false) {

    /** Told which position is at the centre once scrolling stops. */
    fun interface OnSelected {
        fun onItemSelected(position: Int)
    }

    var is3DItem = false
    var isAlphaItem = false
    var isFlatFlow = false
    var onSelected: OnSelected? = null
    private var selectedPosition = RecyclerView.NO_POSITION

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        transformChildren()
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
        transformChildren()
        return scrolled
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            val position = centerPosition()
            if (position != RecyclerView.NO_POSITION && position != selectedPosition) {
                selectedPosition = position
                onSelected?.onItemSelected(position)
            }
        }
    }

    /** The adapter position of the child nearest the centre, or NO_POSITION when empty. */
    fun centerPosition(): Int {
        val center = width / 2f
        var best = RecyclerView.NO_POSITION
        var bestDistance = Float.MAX_VALUE
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            val distance = abs((getDecoratedLeft(child) + getDecoratedRight(child)) / 2f - center)
            if (distance < bestDistance) {
                bestDistance = distance
                best = getPosition(child)
            }
        }
        return best
    }

    private fun transformChildren() {
        if (width == 0) return
        val center = width / 2f
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            val offset = ((getDecoratedLeft(child) + getDecoratedRight(child)) / 2f - center) / width
            val distance = min(1f, abs(offset) * 2f)
            val scale = if (isFlatFlow) 1f else 1f - 0.2f * distance
            child.scaleX = scale
            child.scaleY = scale
            child.alpha = if (isAlphaItem) 1f - 0.5f * distance else 1f
            child.rotationY = if (is3DItem) -30f * distance * Math.signum(offset) else 0f
        }
    }
}
