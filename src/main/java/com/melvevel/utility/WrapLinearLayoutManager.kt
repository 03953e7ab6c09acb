/*
 * Horizontal linear layout manager whose smooth scrolls are carried out by a
 * WrapLinearSmoothScroller built from this manager and the context it was created with.
 */
package com.melvevel.utility

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.WrapLinearSmoothScroller

class WrapLinearLayoutManager(mContext: Context) : LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false) {

    private val context: Context = mContext

    /**
     * The state argument is ignored; only the target position reaches the scroller, and the
     * framework then drives the scroll.
     */
    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        val smoothScroller: RecyclerView.SmoothScroller = WrapLinearSmoothScroller(this, context)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }
}
