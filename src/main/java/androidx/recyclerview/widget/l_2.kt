package androidx.recyclerview.widget

import app.home.TabsFragment

/**
 * The tab screen's scroll listener ([kind] 1): when the tab strip stops scrolling, the cover flow
 * above it moves to the tab now in the middle of the strip.
 */
class l_2(private val target: Any?, private val kind: Int) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (kind != 1 || newState != RecyclerView.SCROLL_STATE_IDLE) return
        val middle = recyclerView.width / 2f
        var position = RecyclerView.NO_POSITION
        var best = Float.MAX_VALUE
        for (i in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(i)
            val distance = Math.abs((child.left + child.right) / 2f - middle)
            if (distance < best) {
                best = distance
                position = recyclerView.getChildAdapterPosition(child)
            }
        }
        if (position != RecyclerView.NO_POSITION) {
            (target as TabsFragment).binding.coverFlow.smoothScrollToPosition(position)
        }
    }
}
