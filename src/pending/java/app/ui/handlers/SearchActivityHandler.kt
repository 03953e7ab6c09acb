/*
 * Acts as one callback whose mode decides what an incoming value means for the search screen. Mode
 * 0 loads a search engine icon from a string, and modes 1, 2 and 4 fill the suggestion,
 * recent-search and top-site views from a list. Other modes take a Boolean that shows or hides a
 * section. Showing the recent or top-sites section creates its adapter, stores it on the activity,
 * then registers a new handler in mode 2 or 4 as a LiveData observer, so later list updates flow
 * back through this class.
 */
package app.ui.handlers

import android.view.View
import app.adapter.MostSiteAdapter
import app.adapter.TrendingSearchAdapter
import app.binding.MainSearchBinding
import app.data.RecentSearches
import com.melvevel.ui.activity.SearchActivity

class SearchActivityHandler(
    private val activity: SearchActivity,
    private val binding: MainSearchBinding,
    private val mode: Int,
) : (Any?) -> Unit {

    /**
     * Same fields with the binding first; the section setup builds its observers with this form.
     */
    constructor(binding: MainSearchBinding, activity: SearchActivity, mode: Int) :
            this(activity, binding, mode)

    /**
     * Modes 1 and 2 are matched explicitly, and every other mode, including 4, reaches the
     * top-sites branch.
     */
    fun invoke(it: List<*>) {
        when (mode) {
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val suggestions = it as List<String>
                activity.suggestedSites = suggestions
                binding.searchEditText.suggestions.apply {
                    clear()
                    addAll(suggestions)
                }
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val lists = (it as List<RecentSearches>).mapTo(ArrayList()) { search ->
                    search.name
                }
                // Example: 8 recent searches show the first 5 and make searchBar visible, while 3
                // searches show all of them and hide it. An empty list hides rowTwo without
                // touching the adapter or the click listener.
                binding.apply {
                    var visibility = View.VISIBLE
                    if (lists.isEmpty()) {
                        visibility = View.GONE
                    } else {
                        val listSize = lists.size
                        searchBar.visibility = if (listSize > 5) {
                            activity.startAdapter!!.updateItems(lists.subList(0, 5), false)
                            View.VISIBLE
                        } else {
                            activity.startAdapter!!.updateItems(lists, false)
                            View.GONE
                        }
                        // The listener receives the full list, not only the five shown.
                        searchBar.setOnClickListener(SearchClickListener(activity, binding, 2, lists))
                    }
                    rowTwo.visibility = visibility
                }
            }
            else -> {
                var visibility = View.VISIBLE
                // An empty top-site list hides the section and leaves the adapter's current items
                // in place.
                if (it.isEmpty()) {
                    visibility = View.GONE
                } else {
                    activity.searchEngineHelper!!.submitList(it)
                }
                binding.viewSuggestSites.visibility = visibility
            }
        }
    }

    fun setSectionVisible(visible: Boolean) {
        when (mode) {
            // Mode 3 drives the recent-searches section, and its observer runs in mode 2.
            3 -> {
                if (visible) {
                    val adapter = TrendingSearchAdapter(true, activity.onCopyClickListener)
                    // Stored before observing because the mode 2 branch reads startAdapter with
                    // !!, and LiveData can deliver its current value as soon as the observer is
                    // active.
                    activity.startAdapter = adapter
                    binding.startModel = adapter
                    binding.viewRecent.visibility = View.VISIBLE
                    activity.mainViewModel.value.recentSearches.observe(
                        activity,
                        FunctionObserver(7, SearchActivityHandler(binding, activity, 2))
                    )
                } else {
                    binding.viewRecent.visibility = View.GONE
                }
            }
            5 -> {
                if (visible) {
                    val adapter = MostSiteAdapter(activity.getAdapterContext(), activity.onCopyClickListener)
                    // Set before observing for the same reason: the top-sites branch reads
                    // searchEngineHelper with !!.
                    activity.searchEngineHelper = adapter
                    binding.siteModel = adapter
                    binding.viewSuggestSites.visibility = View.VISIBLE
                    activity.mainViewModel.value.topSites.observe(
                        activity,
                        FunctionObserver(7, SearchActivityHandler(binding, activity, 4))
                    )
                } else {
                    binding.viewSuggestSites.visibility = View.GONE
                }
            }
            else -> {
                // Any other mode shows the trending section and requests its data through a
                // TrendingResponseHandler in mode 2 instead of observing LiveData.
                if (visible) {
                    val adapter = TrendingSearchAdapter(false, activity.onCopyClickListener)
                    activity.recentAdapter = adapter
                    binding.endModel = adapter
                    binding.rowFour.visibility = View.VISIBLE
                    activity.searchViewModel.value.loadTrandingCategoryList(
                        TrendingResponseHandler(activity, 2),
                        StartActions.TRENDING_START
                    )
                } else {
                    binding.rowFour.visibility = View.GONE
                }
            }
        }
    }


    /**
     * Entry point for the function type. Each cast throws if the value does not match the mode,
     * for example a non-String in mode 0 or a non-Boolean in modes 3 and 5.
     */
    override fun invoke(it: Any?) {

        when (mode) {
            0 -> {
                val viewModel = activity.searchViewModel.value
                viewModel.loadSearchEngineIcon(binding.btnSearchEngine, it as String)
            }
            1, 2, 4 -> invoke(it as List<*>)
            else -> setSectionVisible(it as Boolean)
        }
    }
}
