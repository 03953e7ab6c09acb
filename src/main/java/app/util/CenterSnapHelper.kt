/*
 * Snaps a RecyclerView so the child nearest the middle of the list area ends up centered, and
 * turns flings into a target adapter position. findSnapView picks the child whose decorated center
 * lies closest to the container center. calculateDistanceToFinalSnap then gives the pixel offset
 * between those two centers along each axis that can scroll. For flings, findTargetSnapPosition
 * estimates how many items the fling covers from the average size of the attached items and adds
 * that to the position of the current snap view. OrientationHelper instances are cached per axis
 * and rebuilt when a different layout manager is passed.
 */
package app.util

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.recyclerview.widget.OrientationHelper
import kotlin.math.max
import kotlin.math.min

/**
 * This class helps to select the view to be snapped to the center
 */
class CenterSnapHelper : SnapHelper() {
    /**
     * Each helper is cached for its axis and replaced whenever its layoutManager is not the same
     * instance as the one passed in.
     */
    private var verticalHelper: OrientationHelper? = null
    private var horizontalHelper: OrientationHelper? = null

    /**
     * Vertical scrolling takes priority, and a layout manager that scrolls in neither direction
     * yields no snap view.
     */
    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        return if (layoutManager.canScrollVertically()) {
            findCenterView(layoutManager, getVerticalHelper(layoutManager))
        } else if (layoutManager.canScrollHorizontally()) {
            findCenterView(layoutManager, getHorizontalHelper(layoutManager))
        } else null
    }

    override fun calculateDistanceToFinalSnap(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View
    ): IntArray? {
        // Index 0 holds the x distance and index 1 the y distance, and an axis that cannot scroll
        // gets 0.
        val out = IntArray(2)
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceToCenter(
                layoutManager,
                targetView, getHorizontalHelper(layoutManager)
            )
        } else {
            out[0] = 0
        }
        if (layoutManager.canScrollVertically()) {
            out[1] = distanceToCenter(
                layoutManager,
                targetView, getVerticalHelper(layoutManager)
            )
        } else {
            out[1] = 0
        }
        return out
    }

    private fun getHorizontalHelper(
        layoutManager: RecyclerView.LayoutManager
    ): OrientationHelper {
        if (horizontalHelper == null || horizontalHelper!!.layoutManager !== layoutManager) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
        }
        return horizontalHelper!!
    }

    private fun getVerticalHelper(
        layoutManager: RecyclerView.LayoutManager
    ): OrientationHelper {
        if (verticalHelper == null || verticalHelper!!.layoutManager !== layoutManager) {
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager)
        }
        return verticalHelper!!
    }

    private fun estimateSnapSteps(
        layoutManager: RecyclerView.LayoutManager, helper: OrientationHelper,
        velocityX: Int, velocityY: Int
    ): Int {
        // SnapHelper.calculateScrollDistance converts the fling velocity into total x and y pixel
        // distances.
        val scrollDistance = calculateScrollDistance(velocityX, velocityY)
        val childCount = layoutManager.childCount
        // falls back to one pixel per item when the item size can't be measured
        var itemSize = 1.0f
        if (childCount != 0) {
            var leftChild: View? = null
            var rightChild: View? = null
            var leftPosition = Integer.MAX_VALUE
            var rightPosition = Integer.MIN_VALUE
            // Children are ranked by adapter position, not by on-screen order, and children that
            // report NO_POSITION are skipped.
            for (i in 0 until childCount) {
                val child = layoutManager.getChildAt(i)!!
                val p = layoutManager.getPosition(child)
                if (p == RecyclerView.NO_POSITION) {
                    continue
                }
                if (p < leftPosition) {
                    leftChild = child
                    leftPosition = p
                }
                if (p > rightPosition) {
                    rightChild = child
                    rightPosition = p
                }
            }
            if (leftChild != null && rightChild != null) {
                // Taking the minimum of the starts and the maximum of the ends covers the span in
                // either order, so reversed layouts measure correctly. Example: positions 4 to 7
                // with starts at 0 and ends at 400 give scrollMax 400 and itemSize 400 / 4 = 100.
                val distance = min(
                    helper.getDecoratedStart(leftChild), helper
                        .getDecoratedStart(rightChild)
                )
                val scrollMax = max(
                    helper.getDecoratedEnd(leftChild), helper
                        .getDecoratedEnd(rightChild)
                ) - distance
                if (scrollMax != 0) {
                    val itemCount = rightPosition - leftPosition + 1
                    itemSize = scrollMax * 1.0f / itemCount
                }
            }
        }
        // A non-positive average size yields zero steps.
        if (itemSize <= 0) {
            return 0
        }
        // The larger absolute component wins, and callers pass 0 for the other axis.
        val diff =
            if (Math.abs(scrollDistance[0]) > Math
                    .abs(scrollDistance[1])
            ) scrollDistance[0] else scrollDistance[1]
        // Example: a 250 px distance with itemSize 100 gives 2.5, which Math.round makes 3 items.
        return Math.round(diff / itemSize)
    }

    /**
     * Returns the adapter position to fling to, or NO_POSITION when no target can be worked out.
     */
    override fun findTargetSnapPosition(
        layoutManager: RecyclerView.LayoutManager, velocityX: Int,
        velocityY: Int
    ): Int {
        // Only a layout manager that implements ScrollVectorProvider can report which direction
        // leads toward the end of the list.
        if (layoutManager !is RecyclerView.SmoothScroller.ScrollVectorProvider) {
            return RecyclerView.NO_POSITION
        }

        val itemCount = layoutManager.itemCount
        if (itemCount == 0) {
            return RecyclerView.NO_POSITION
        }

        val currentView = findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION


        val currentPosition = layoutManager.getPosition(currentView)

        if (currentPosition == RecyclerView.NO_POSITION) {
            return RecyclerView.NO_POSITION
        }

        // The vector toward the last item shows the layout direction. A negative component means a
        // reversed layout, so the step count below is negated.
        val vectorForEnd = layoutManager.computeScrollVectorForPosition(itemCount - 1)

        if (vectorForEnd == null) {
            return RecyclerView.NO_POSITION
        }


        var hDeltaJump = 0
        if (layoutManager.canScrollHorizontally()) {
            hDeltaJump = estimateSnapSteps(
                layoutManager,
                getHorizontalHelper(layoutManager), velocityX,
                0
            )
            if (vectorForEnd.x < 0) {
                hDeltaJump = -hDeltaJump
            }
        }
        var vDeltaJump = 0
        if (layoutManager.canScrollVertically()) {
            vDeltaJump = estimateSnapSteps(
                layoutManager, getVerticalHelper(layoutManager),
                0, velocityY
            )
            if (vectorForEnd.y < 0) {
                vDeltaJump = -vDeltaJump
            }
        }
        // When both axes can scroll, the vertical estimate is used.
        val deltaJump = if (layoutManager.canScrollVertically()) vDeltaJump else hDeltaJump

        // A fling shorter than about half an item rounds to zero steps and returns NO_POSITION.
        if (deltaJump == 0) {
            return RecyclerView.NO_POSITION
        }
        // Example: current position 5 and a jump of 3 with 7 items give 8, which is clamped to the
        // last index, 6. A negative result is clamped to 0.
        var targetPos = currentPosition + deltaJump
        if (targetPos < 0) {
            targetPos = 0
        }
        return if (targetPos >= itemCount) itemCount - 1 else targetPos
    }

    companion object {

        /**
         * A positive result means the child's center lies past the container center. Example:
         * start 100 and size 200 give a child center of 200, startAfterPadding 20 and totalSpace
         * 600 give a container center of 320, and the result is -120.
         */
        private fun distanceToCenter(
            layoutManager: RecyclerView.LayoutManager,
            targetView: View, helper: OrientationHelper
        ): Int {
            val childCenter = helper.getDecoratedStart(targetView) + helper
                .getDecoratedMeasurement(targetView) / 2
            val containerCenter: Int
            // With clipToPadding the center comes from startAfterPadding and totalSpace. Otherwise
            // it comes from end alone.
            if (layoutManager.clipToPadding) {
                containerCenter = helper.startAfterPadding + helper
                    .totalSpace / 2
            } else {
                containerCenter = helper.end / 2
            }
            return childCenter - containerCenter
        }

        /**
         * this method return the closest view to the center of the screen
         *
         * @param layoutManager - recyclerview layout manager
         * @param helper        - orientation helper
         * @return - View that is closet to the center of the screen
         */
        private fun findCenterView(
            layoutManager: RecyclerView.LayoutManager,
            helper: OrientationHelper
        ): View? {
            // For LinearLayoutManager, if the first item is fully visible the first attached child
            // is returned, and if the last item is fully visible the last attached child is
            // returned. So near either end of the list, that end's child is chosen instead of the
            // child nearest the center.
            if (layoutManager is LinearLayoutManager) {
                val a = layoutManager.findFirstCompletelyVisibleItemPosition()
                // When every item fits on screen, this first check wins.
                if (a == 0) {
                    return layoutManager.getChildAt(0)
                }

                val b = layoutManager.findLastCompletelyVisibleItemPosition()

                if (b == layoutManager.itemCount - 1) {
                    return layoutManager.getChildAt(layoutManager.childCount - 1)
                }
            }
            val childCount = layoutManager.childCount
            if (childCount == 0) {
                return null
            }

            var closestChild: View? = null
            var center: Int
            // This uses the same center rule as distanceToCenter, so the chosen view and the
            // computed distance agree.
            if (layoutManager.clipToPadding) {
                center = helper.startAfterPadding + helper.totalSpace / 2
            } else {
                center = helper.end / 2
            }
            var absClosest = Integer.MAX_VALUE

            for (i in 0 until childCount) {
                val child = layoutManager.getChildAt(i)
                val childCenter = helper.getDecoratedStart(child!!) + helper
                    .getDecoratedMeasurement(child) / 2
                val absDistance = Math.abs(childCenter - center)


                // Strict less-than keeps the earlier child when two children are equally close.
                if (absDistance < absClosest) {
                    absClosest = absDistance
                    closestChild = child
                }
            }
            return closestChild
        }
    }
}
