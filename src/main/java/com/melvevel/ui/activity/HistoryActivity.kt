/*
 * Shows either browsing history or offline pages on one screen, chosen by the integer "flag"
 * intent extra (MODE_HISTORY, which is 0, or 1). initView builds the adapter for that mode and
 * observes the matching BrowserViewModel LiveData, swapping the list and the empty view on each
 * emission. The delete, search and sort handlers then reuse that same adapter and LiveData. Only
 * the adapter for the active mode is ever created, so the other must not be touched. A back press
 * closes an open search panel before it leaves the screen.
 */
package com.melvevel.ui.activity

import android.view.View
import android.view.animation.AnimationUtils
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import app.adapter.HistoryAdapter
import app.adapter.HistorySearchAdapter
import app.binding.HistoryActivityBindingBase
import app.ui.handlers.HistoryActionHandler
import app.ui.handlers.HistoryBindingInflater
import app.ui.handlers.HistoryMenuLambda
import app.util.AppUtils
import app.viewmodel.BrowserViewModel
import com.melvevel.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import theme.ThemeUpdateRequest

class HistoryActivity : BaseActivity<HistoryActivityBindingBase>(HistoryBindingInflater) {

    /**
     * Both adapters are lateinit and initView assigns only the one that matches mode, so reading
     * the other throws UninitializedPropertyAccessException.
     */
    lateinit var historyAdapter: HistoryAdapter
    lateinit var searchAdapter: HistorySearchAdapter

    val viewModel: BrowserViewModel by viewModels()
    /**
     * Reading the extra lazily defers intent access until mode is first used in initView, after
     * the activity has its intent; a missing extra falls back to MODE_HISTORY.
     */
    val modeLazy = lazy {
        intent.getIntExtra("flag", MODE_HISTORY)
    }
    private val mode by modeLazy

    /**
     * Row handler for history mode only; offline mode builds its own handler with actionId 1.
     */
    private val itemListener = HistoryActionHandler(this, actionId = 0)

    override fun initView() {
        with(binding) {
            btnBack.setOnClickListener {
                onBackPressedDispatcher.onBackPressed()
            }
            btnDelete.setOnClickListener {
                MaterialAlertDialogBuilder(this@HistoryActivity).apply {
                    setTitle(getString(R.string.delete_all))
                    setMessage(getString(R.string.do_you_want_to_delete_all_history))
                    // Clears the whole store for the current mode, where any mode other than
                    // MODE_HISTORY means offline pages; the observers below then receive the
                    // emptied list and show viewEmpty.
                    setPositiveButton(getString(R.string.ok)) { dialog, which ->
                        if (mode == MODE_HISTORY) {
                            viewModel.clearBrowserHistory()
                        } else {
                            viewModel.clearOfflineWebsiteHistory()
                        }
                    }
                    // Left empty because the dialog dismisses itself when either button is
                    // pressed.
                    setNegativeButton(getString(R.string.cancel)) { dialog, which ->

                    }
                }.show()

            }
            if (mode == MODE_HISTORY) {
                // Code for Browser History
                btnShort.visibility = View.GONE
                txtTitle.text = getString(R.string.history)

                historyAdapter = HistoryAdapter(
                    false,
                    itemListener,
                    HistoryMenuLambda(this@HistoryActivity, 0)
                )
                rvList.apply {
                    adapter = historyAdapter
                    layoutAnimation = AnimationUtils.loadLayoutAnimation(this@HistoryActivity, R.anim.layout_animation_fall_down)
                }

                // Each emission replaces the adapter contents and toggles visibility, e.g. a list
                // of 3 shows rvList and an empty list shows viewEmpty.
                viewModel.browseHistory.observe(this@HistoryActivity) { list ->
                    historyAdapter.submitList(list)
                    if (list.isEmpty()) {
                        binding.rvList.gone()
                        binding.viewEmpty.visible()
                    } else {
                        binding.rvList.visible()
                        binding.viewEmpty.gone()
                    }
                }
            } else if (mode == 1) {
                txtTitle.text = getString(R.string.offline_page)
                searchAdapter = HistorySearchAdapter(
                    HistoryActionHandler(this@HistoryActivity, actionId = 1),
                    HistoryMenuLambda(
                        this@HistoryActivity,
                        2
                    )
                )
                rvList.apply {
                    adapter = searchAdapter
                    layoutAnimation = AnimationUtils.loadLayoutAnimation(this@HistoryActivity, R.anim.layout_animation_fall_down)
                }
                viewModel.getOfflinePages().observe(this@HistoryActivity) { list ->
                    searchAdapter.submitList(list)
                    if (list.isEmpty()) {
                        binding.rvList.gone()
                        binding.viewEmpty.visible()
                    } else {
                        binding.rvList.visible()
                        binding.viewEmpty.gone()
                    }
                }
            }
            btnSearch.setOnClickListener {
                // The keyboard is requested only when sweepInCircle reports true.
                if (viewSearch.sweepInCircle(true))
                    etSearch.showKeyBoard()
            }
            btnClose.setOnClickListener {
                // Two-step close: the first press clears a non-empty query, which restores the
                // full list through the text listener, and the next press with empty text closes
                // the panel.
                if (etSearch.text.isNullOrEmpty()) {
                    viewSearch.sweepInCircle(false)
                } else {
                    etSearch.setText("")
                }
            }
            etSearch.addTextChangedListener {
                // Titles match as case-insensitive substrings, but URLs only on a full
                // case-insensitive match, e.g. "news" matches the title "Daily News" but not a URL
                // containing "news". An empty query matches every title, so clearing the field
                // restores the whole list.
                val query = etSearch.text.toString().trim()
                if (mode == MODE_HISTORY) {
                    // The filter runs on the LiveData's current value, so nothing is submitted
                    // before the first load, while the value is still null.
                    val list = viewModel.browseHistory.value
                    if (list != null) {
                       historyAdapter.submitList(list.filter { it.title.contains(query, ignoreCase = true) || it.url.toString().equals(query, ignoreCase = true) })
                    }

                } else {
                    val list = viewModel.getOfflinePages().value
                    if (list != null) {
                        searchAdapter.submitList(list.filter { it.title.contains(query, ignoreCase = true) || it.url.toString().equals(query, ignoreCase = true) })
                    }
                }

            }

            btnShort.setOnClickListener {
                // While the search panel is open this button closes it, and otherwise it opens the
                // sort menu.
                if (viewSearch.isVisible){
                    AppUtils.animateViewOut(viewSearch) {
                        btnSearch.clickify { viewSearch.sweepInCircle(true) }
                        etSearch.hideKeyBoard()
                        // Setting the text to null fires the text listener with an empty query,
                        // which resubmits the unfiltered list.
                        etSearch.text = null
                    }
                } else {
                    PopUpMenu.showHistoryFilterMenu(this@HistoryActivity,btnShort) { item->
                        if (item.itemId==R.id.show_in_date_order){
                            if (mode == MODE_HISTORY) {
                                // Sorting by timeStamp is ascending, so the oldest entry comes
                                // first. The sorted list is submitted now and again on each later
                                // emission of this LiveData.
                                viewModel.browseHistory.observe(this@HistoryActivity) { list ->
                                    historyAdapter.submitList(list.sortedBy { it.timeStamp })
                                }
                            } else {
                                viewModel.getOfflinePages().observe(this@HistoryActivity) { list ->
                                  searchAdapter.submitList(list.sortedBy { it.timeStamp })
                                }
                            }
                        }
                        // sortedBy on title uses String's natural, case-sensitive order, so "Zeta"
                        // sorts before "apple".
                        if (item.itemId==R.id.show_in_alphabetically){
                            if (mode == MODE_HISTORY) {
                                viewModel.browseHistory.observe(this@HistoryActivity) { list ->
                                    historyAdapter.submitList(list.sortedBy { it.title })
                                }
                            } else {
                                viewModel.getOfflinePages().observe(this@HistoryActivity) { list ->
                                    searchAdapter.submitList(list.sortedBy { it.title })
                                }
                            }
                        }
                    }
                }

            }
        }
    }

    companion object {
        /**
         * Offline mode is compared against the literal 1 instead of a named constant.
         */
        const val MODE_HISTORY = 0
    }

    override fun onBackPressed() {
        // This mirrors the btnShort close path, so a back press with search open only collapses
        // the panel and resets the query.
        if (binding.viewSearch.isVisible) {
            with(binding) {
                AppUtils.animateViewOut(viewSearch) {
                    btnSearch.clickify { viewSearch.sweepInCircle(true) }
                    etSearch.hideKeyBoard()
                    etSearch.text = null
                }
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun handleEvent(event: ThemeUpdateRequest) {
        // Not Required
    }

}
