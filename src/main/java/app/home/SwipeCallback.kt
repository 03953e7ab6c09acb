/*
 * Handles swipes on the tab list in TabsFragment: only upward swipes are allowed and dragging is
 * off. Each draw frame reports to the TabStateHandler whether the item is still being touched,
 * lifts the item above its siblings once, and moves it by the swipe offset. A finished swipe hands
 * the view holder and direction to a runnable that runs at once.
 */
package app.home

import android.graphics.Canvas
import android.util.Log
import androidx.activity.i_2
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.v_2
import androidx.recyclerview.widget.y_2
import com.melvevel.R

class SwipeCallback(
    val swipeHost: TabsFragment,
    isSwiped: TabStateHandler
) : ItemTouchHelper.Callback() {

    /**
     * Called on every draw frame, so the handler receives the same value many times during one
     * gesture.
     */
    private val onActiveChanged: (Boolean) -> Unit = isSwiped

    // Swipe up only, no dragging
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // makeFlag shifts the directions by 8 bits per action state: UP (1) idle gives 1, UP swipe
        // gives 256, so the result is 257, with no drag bits.
        return makeFlag(0, 1) or makeFlag(1, 1)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Never accepts a move; with no drag flags set, no drag starts anyway.
        return false
    }

    /**
     * A finished swipe removes the swiped tab (androidx.activity.i_2 kind 5, once no recover
     * animation is running).
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // The runnable is built and run synchronously inside the callback, on the same thread as
        // the swipe.
        i_2(y_2(this).apply { r = swipeHost.binding.recyclerView }, v_2(viewHolder), direction).run()
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        offsetX: Float,
        offsetY: Float,
        actionState: Int,
        currentlyActive: Boolean
    ) {

        Log.d("--swipe--", "onChildDraw: "+currentlyActive)
        // The super implementation is not called, so the elevation and translation below replace
        // the library's default drawing.
        onActiveChanged(currentlyActive)

        val holder = viewHolder
        val dX = offsetX
        val dY = offsetY
        val isCurrentlyActive = currentlyActive

        val itemView = holder.itemView
        if (isCurrentlyActive) {
            // The tag marks that the item was already raised, so elevation is changed only once
            // per active gesture; the library's default clearView, not overridden here, reads this
            // tag back to restore it.
            if (itemView.getTag(R.id.item_touch_helper_previous_elevation) == null) {
                val originalElevation = ViewCompat.getElevation(itemView)
                var maxElevation = 0.0f
                val childCount = recyclerView.getChildCount()
                // Scans every other visible child for the highest elevation, e.g. siblings at 2
                // and 4 put the swiped item at 5.
                for (i in 0..<childCount) {
                    val child = recyclerView.getChildAt(i)
                    if (child != itemView) {
                        val childElevation = ViewCompat.getElevation(child)
                        if (childElevation > maxElevation) {
                            maxElevation = childElevation
                        }
                    }
                }
                ViewCompat.setElevation(itemView, maxElevation + 1.0f)
                itemView.setTag(
                    R.id.item_touch_helper_previous_elevation,
                    originalElevation
                )
            }
        }

        // Moves the item directly by the swipe offsets, so it follows the finger until the swipe
        // ends or is undone.
        itemView.setTranslationX(dX)
        itemView.setTranslationY(dY)


    }

}
