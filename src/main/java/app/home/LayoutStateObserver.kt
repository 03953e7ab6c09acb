package app.home

import app.binding.CoverFlowBinding

/**
 * Selection listener of the tabs cover flow: the snapping tab list below follows the selected
 * position. Its own scroll listener is taken off meanwhile, so the move does not echo back.
 */
class LayoutStateObserver(private val fragment: TabsFragment) : (Int) -> Unit {
    override fun invoke(position: Int) {
        val binding = fragment.binding as CoverFlowBinding
        binding.recyclerView.removeOnScrollListener(fragment.scrollListener)
        binding.recyclerView.smoothScrollToPosition(position)
        binding.recyclerView.addOnScrollListener(fragment.scrollListener)
    }
}
