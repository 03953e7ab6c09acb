/*
 * Shows the open tabs of one mode, private or normal, in two lists: a cover-flow carousel fed by
 * snappingAdapter and a horizontal strip fed by tabAdapter. setup reads the mode and builds both
 * adapters, which onViewReady then attaches before asking the view model to load the tabs.
 * removeTab is the delete path: it removes a tab from storage, disk and both adapters, scrolls to
 * a neighbour, then picks the next current tab or the empty-list outcome.
 */
package app.home

import android.content.res.Resources
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.adapter.SiteClickHandler
import app.adapter.SnapAdapter
import app.binding.CoverFlowBinding
import app.data.BrowseTabs
import app.dispatch.CaseLambda
import app.status.DownloadItemMenuHandler
import app.ui.callbacks.MenuActionLambda
import app.util.AppUtils
import app.util.CenterSnapHelper
import app.viewmodel.BrowserViewModel
import com.melvevel.R
import com.melvevel.coverflow.CoverFlowLayoutManger
import com.melvevel.coverflow.RecyclerCoverFlow
import com.melvevel.utility.WrapLinearLayoutManager
import com.google.common.reflect.i_2
import theme.ThemeUpdateRequest
import java.io.File

class TabsFragment : BaseBindingFragment<CoverFlowBinding>(
    NormalTabBindingInflater
) {

    lateinit var tabAdapter: SiteClickHandler
    lateinit var snappingAdapter: SnapAdapter

    /**
     * Read from the "private" argument; it decides what removeTab does once the list is empty.
     */
    private var privateMode = false
    val isPrivate get() = privateMode

    override fun setup() {
        arguments?.let {
            privateMode = it.getBoolean("private")
            it.getBoolean("home")
        }
        tabAdapter =
            SiteClickHandler(DownloadItemMenuHandler(this, 1), MenuActionLambda(this, 3))
        snappingAdapter = SnapAdapter(TabStateHandler(this, 1))
    }

    override fun handleEvent(event: ThemeUpdateRequest) {
        if (event.updateTheme == "theme_update") {
        }
    }

    /**
     * Created lazily on first access and scoped to this fragment.
     */
    val viewModel by viewModels<BrowserViewModel>()

    private lateinit var layoutManager: WrapLinearLayoutManager
    private lateinit var snapHelper: CenterSnapHelper

    override fun onViewReady() {
        val view: RecyclerCoverFlow = binding.coverFlow
        // Fits a 16:9 tab plus a margin above and below; tab_width is truncated to int first, so a
        // 100px width gives 1600 / 9 = 177, plus 16 for an 8px margin, 193px.
        view.layoutParams.height =
            requireActivity().resources.getDimension(R.dimen.tab_width).toInt() * 16 / 9 + (requireActivity().resources.getDimension(
                R.dimen.tab_margin
            ) * 2).toInt()
        view.adapter = snappingAdapter
        view.set3DItem(true)
        view.setAlphaItem(true)
        view.setFlatFlow(true)
        view.setOnItemSelectedListener(itemSelectedListener)
        layoutManager = WrapLinearLayoutManager(requireContext())
        val setLayoutManager: RecyclerView.LayoutManager = layoutManager
        binding.recyclerView.setLayoutManager(setLayoutManager)
        binding.recyclerView.setAdapter(tabAdapter)
        snapHelper = CenterSnapHelper()
        snapHelper.attachToRecyclerView(binding.recyclerView)
        binding.recyclerView.setHasFixedSize(true)
        // Uses the full display width, not this view's width; for 1080px, padding is 720 and each
        // side gets 540 - 360 + tab_margin, 188px with an 8px margin.
        val width: Int = Resources.getSystem().displayMetrics.widthPixels
        val padding: Int = 2 * width / 3
        // Side padding that keeps the selected tab centred on screen
        val i: Int =
            (width / 2 - padding / 2 + binding.recyclerView.resources.getDimension(R.dimen.tab_margin)).toInt()
        binding.recyclerView.setPadding(i, 0, i, 0)
        // Lets items draw inside the padding so neighbouring tabs stay visible at the edges.
        binding.recyclerView.setClipToPadding(false)
        binding.recyclerView.addOnScrollListener(scrollListener)

        ItemTouchHelper(SwipeCallback(this, TabStateHandler(this, 2))).attachToRecyclerView(
            binding.recyclerView
        )
        viewModel.loadTabs(
            privateMode,
            CaseLambda(15, this, this@TabsFragment.binding)
        )

    }

    val scrollListener = androidx.recyclerview.widget.l_2(this, 1)
    private var lastIndex: Int? = -1
    private var selectedIndex: Int? = -1
    val itemSelectedListener = LayoutStateObserver(this)

    companion object {

        const val defaultIndex = 0
        // Removes site, shown at position, from storage, its thumbnail file and both adapters,
        // then settles which tab is current.
        fun removeTab(viewModel: TabsFragment, site: BrowseTabs, position: Int) {
            viewModel.viewModel.deleteSite(site.id)
            val thumbnail = File(site.tabThumb)
            if (thumbnail.exists()) {
                thumbnail.delete()
            }
            // toMutableList yields an ArrayList, which the cast relies on; remove drops the first
            // entry equal to site and leaves the list unchanged if none matches.
            val tabList = viewModel.tabAdapter.items.toMutableList()
            (tabList as ArrayList<BrowseTabs>).remove(site)
            // Both listeners stay off while the items change and the carousel starts scrolling, so
            // those steps fire no selection or scroll callbacks.
            viewModel.binding.coverFlow.setOnItemSelectedListener(null)
            viewModel.binding.recyclerView.removeOnScrollListener(viewModel.scrollListener)
            // Each adapter gets its own copy, so later edits to one list do not reach the other.
            viewModel.snappingAdapter.items = tabList.toMutableList()
            viewModel.snappingAdapter.notifyDataSetChanged()
            viewModel.tabAdapter.items = tabList.toMutableList()
            viewModel.tabAdapter.notifyDataSetChanged()
            if (tabList.isNotEmpty()) {
                // Scrolls to the tab before the removed one: removing position 3 goes to 2, while
                // removing 0 stays at 0, now the former second tab.
                if (position == 0) {
                    (viewModel.binding.coverFlow.layoutManager as CoverFlowLayoutManger).smoothScrollToPosition(
                        viewModel.binding.coverFlow,
                        null,
                        0
                    )
                } else {
                    (viewModel.binding.coverFlow.layoutManager as CoverFlowLayoutManger).smoothScrollToPosition(
                        viewModel.binding.coverFlow,
                        null,
                        position - 1
                    )
                }
            }
            viewModel.binding.recyclerView.addOnScrollListener(
                viewModel.scrollListener
            )
            viewModel.binding.coverFlow.setOnItemSelectedListener(viewModel.itemSelectedListener)

            // An empty carousel loses its adapter, and a non-empty one gets snappingAdapter back
            // if an earlier removal cleared it.
            if (viewModel.snappingAdapter.items.isEmpty()) {
                viewModel.binding.coverFlow.adapter = null
            } else {
                if (viewModel.binding.coverFlow.adapter == null)
                    viewModel.binding.coverFlow.adapter = viewModel.snappingAdapter
            }
            if (AppUtils.isWebUrl(site.url)) {
                i_2.k()
            }
                // In private mode an empty list loads favourites through TabStateHandler and shows
                // the container; otherwise the container is hidden.
                if (viewModel.privateMode) {
                    viewModel.binding.container.visibility =
                        if (tabList.isEmpty()) {
                            viewModel.viewModel.fetchFavorites(TabStateHandler(viewModel, 0))
                            View.VISIBLE
                        } else {
                            try {
                                // The first remaining tab becomes current whatever position was
                                // removed; an exception in the deletes leaves cachedHelper
                                // unchanged.
                                val nextSite: BrowseTabs = tabList[0]
                                viewModel.viewModel.deleteHistory()
                                viewModel.viewModel.  deleteOfflinePage(nextSite.id)
                                AppUtils.cachedHelper = nextSite
                            } catch (e: Exception) {

                            }
                            View.GONE
                        }
                } else {
                    if (tabList.isEmpty()) {
                        // Removing the last normal tab closes the whole activity.
                        viewModel.requireActivity().finish()
                    } else {
                        try {
                            val nextSite: BrowseTabs = tabList[0]
                            viewModel.viewModel.deleteHistory()
                            viewModel.viewModel .deleteOfflinePage(nextSite.id)
                            AppUtils.cachedHelper = nextSite
                        } catch (e: Exception) {

                        }
                    }
                }
        }
    }

}
