/*
 * Reacts for a TabsFragment to tab state values, with kind choosing how each value is read. Kind 0
 * takes a BrowseTabs, clears the view model's selection, selects the tab by id and caches it. Kind
 * 1 takes an index and scrolls both tab lists to it. Any other kind takes a Boolean that shows or
 * hides the close button.
 */
package app.home

import android.view.View
import com.melvevel.coverflow.CoverFlowLayoutManger
import app.data.BrowseTabs
import app.binding.CoverFlowBinding
import app.util.AppUtils

/**
 * Reacts to tab state changes; [kind] selects selected tab, scroll position or delete button visibility.
 */
class TabStateHandler(
    owner: TabsFragment,
    kind: Int
) : Function1<Any?, Unit> {

    val owner: TabsFragment = owner
    val kind: Int = kind


    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                it as BrowseTabs?
                if (it == null)
                    // A null tab is ignored, leaving the previous selection and cache in place.
                    return
                owner.viewModel.clearSelection()
                owner.viewModel.selectTab(it.id)
                AppUtils.cachedHelper = it
            }
            1 -> {
                // Any Number works, for example a Long 3 becomes index 3. A non-number throws
                // here, outside the try.
                val index: Int = (it as Number).toInt()

                try {
                    // The scroll and item-selected listeners are detached around the two scroll
                    // calls and attached again after them. An exception anywhere in the block is
                    // reported under the NormalTabFragment tag.
                    val scrollListener = owner.scrollListener
                    (owner.binding as CoverFlowBinding).coverFlow.setOnItemSelectedListener(null)
                    (owner.binding as CoverFlowBinding).recyclerView.removeOnScrollListener(
                        scrollListener
                    )
                    (owner.binding as CoverFlowBinding).recyclerView.smoothScrollToPosition(
                        index
                    )
                    ((owner.binding as CoverFlowBinding).coverFlow.layoutManager as CoverFlowLayoutManger).smoothScrollToPosition(
                        (owner.binding as CoverFlowBinding).coverFlow,
                        null,
                        index
                    )
                    (owner.binding as CoverFlowBinding).recyclerView.addOnScrollListener(
                        scrollListener
                    )
                    (owner.binding as CoverFlowBinding).coverFlow.setOnItemSelectedListener(
                        owner.itemSelectedListener
                    )
                } catch (e: Exception) {
                    AppUtils.reportTabValue(
                        "NormalTabFragment",
                        "Exception: $e"
                    )
                }
            }
            else -> {
                // true shows the close button, and false removes it from layout with GONE. A
                // non-Boolean value throws ClassCastException.
                val isVisible = it as Boolean
                (owner.binding as CoverFlowBinding).closeButton.visibility =
                    if (isVisible) View.VISIBLE else View.GONE
            }
        }
    }

}
