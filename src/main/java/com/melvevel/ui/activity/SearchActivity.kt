/*
 * Runs the search screen: a query field, QR scanning from the camera or from a picked image, voice
 * and customize buttons, and sections for suggested sites, recent searches, trending searches and
 * recent browsing history. initView wires the listeners and, depending on the private flag in
 * AppUtils.currentSettings, subscribes to preference and repository LiveData. Each observer
 * refills one of the shared lists and calls updateRecyclerView, which rebuilds the adapters from
 * those lists. Every path that picks a query ends in searchFor, which hands the text to i_2.i and
 * finishes the activity. Colors follow the private flag at startup, and handleEvent refreshes the
 * accent colors when a theme update arrives.
 */
package com.melvevel.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.adapter.HistoryAdapter
import app.adapter.MostSiteAdapter
import app.adapter.TrendingSearchAdapter
import app.binding.MainSearchBinding
import app.home2.HomeViewModel
import o3.PrefLiveData
import app.ui.handlers.SearchBindingInflater
import app.ui.handlers.SearchClickListener
import app.ui.handlers.SearchLambda
import app.util.AppUtils
import app.util3.ActivityUtils
import app.util3.applyCardPrimaryStroke
import app.util3.applyCardThemeColor
import app.util3.applyIconPrimaryTint
import app.util3.applyIconThemeTint
import app.util3.applyPrimaryBackgroundTint
import app.util3.applyPrivateBackground
import app.util3.applyTextPrimaryColor
import app.util3.applyTextThemeColor
import app.viewmodel.BrowserViewModel
import com.melvevel.R
import com.google.common.reflect.i_2
import io.github.g00fy2.quickie.QRResult
import io.github.g00fy2.quickie.ScanCustomCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import theme.ThemeUpdateRequest

class SearchActivity : BaseActivity<MainSearchBinding>(SearchBindingInflater) {
    /**
     * Log tag used by onItemClickListener's catch block.
     */
    val TAG = "SearchActivity"
    val mainViewModel: BrowserViewModel by viewModels()
    val searchViewModel: HomeViewModel by viewModels()
    /**
     * Most-visited sites shown in the suggestions grid. The mostVisited observer clears and
     * refills it, and onItemClickListener reorders it in place before saving it.
     */
    var suggestedSites = mutableListOf<TrendingSearchEntity>()
    /**
     * Adapter of the suggestions grid. updateRecyclerView replaces it each time suggestedSites is
     * non-empty.
     */
    var searchEngineHelper: MostSiteAdapter? = null
    /**
     * Names of past searches. The search-history observer rebuilds it, updateRecyclerView shows
     * its first five, and the typing watcher filters it.
     */
    val recentSearches = mutableListOf<RecentSearchEntity>()
    val trendingSearches = mutableListOf<RecentSearchEntity>()
    /**
     * Adapter of the recent list. updateRecyclerView recreates it, and the end of initView
     * restyles it if it already exists.
     */
    var recentAdapter: TrendingSearchAdapter? = null
    /**
     * Receives up to five filtered entries on every keystroke from the typing watcher. It is only
     * called through ?., so nothing is shown while it is null.
     */
    var suggestionAdapter: TrendingSearchAdapter? = null
    /**
     * Trending list adapter. loadTrendingSearches creates it on first need and binds it through
     * setStartModel.
     */
    var startAdapter: TrendingSearchAdapter? = null
    /**
     * Shared click handler. It is given to the trending and recent adapters and to the suggestions
     * grid.
     */
    val onCopyClickListener = SearchLambda(this, 3)
    /**
     * HistoryAdapter for the browsing-history footer. It is created only in the non-private branch
     * of initView, so every use goes through ?.
     */
    var trendingAdapter: HistoryAdapter? = null
    var isCopiedTextShown: Boolean = false
    /**
     * Set on the first emission of the trending preference, whatever its value. Until then,
     * updateRecyclerView leaves an empty suggestions grid and the progress view untouched.
     */
    var isTrendingLoaded = false
    /**
     * Becomes the recent adapter's styleHighlighted whenever updateRecyclerView rebuilds it.
     * initView applies the private flag separately, at its end.
     */
    var isPrivateMode = false

    // -----------------------------------------------------------------------------------
    //                                     Actions
    // -----------------------------------------------------------------------------------

    private fun loadTrendingSearches() {
        // Observes the "trending_searches" switch, which defaults to true. Each emission clears
        // the recent list's images and marks trending as loaded before the value is checked, so a
        // false value still lets updateRecyclerView hide an empty grid.
        PrefLiveData(true, "trending_searches").observe(this) {
            binding.recent.clearImages()
            isTrendingLoaded = true
            if (it) {
                // Keeps at most 15 entries. SearchLambda(2) clears and refills trendingSearches with
                // their names and needs startAdapter (the trending list) to exist.
                if (startAdapter == null) startAdapter = TrendingSearchAdapter(true, onCopyClickListener).also { binding.setStartModel(it) }
                // The callback receives the cached trending list from the home view model.
                searchViewModel.cachedTrendingSearches { list ->
                    SearchLambda(this, 2)(list.take(15))
                    // Redraws every section at once, because updateRecyclerView rebuilds all lists
                    // together.
                    updateRecyclerView()
                }
            }
        }
    }

    // -----------------------------------------------------------------------------------
    //                                     QR Scanner
    // -----------------------------------------------------------------------------------
    @SuppressLint("SuspiciousIndentation")
    val scanLauncher = registerForActivityResult(ScanCustomCode()) { result ->
        when (result) {
            is QRResult.QRSuccess -> {
                // A decoded QR value is searched directly, which also closes this screen.
                searchFor(result.content.rawValue.toString())
            }

            is QRResult.QRError -> {
                // Shows the scanner's exception message. A null message is printed as the text
                // "null" by toString.
                showSnackBar(result.exception.message.toString())
            }

            // A missing camera permission only shows a snackbar, and the screen stays open.
            QRResult.QRMissingPermission -> {
                showSnackBar(getString(R.string.permission_required))
            }

            // Cancelling keeps the screen open and only calls removeActivityTransition.
            QRResult.QRUserCanceled -> {
                AppUtils.removeActivityTransition(this)
            }
        }
    }

    // -----------------------------------------------------------------------------------
    //                                    Read Image
    // -----------------------------------------------------------------------------------
    @SuppressLint("SuspiciousIndentation")
    val pickImageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Content URI of the picked image. A result without data, or any result other than
            // RESULT_OK, is ignored.
            val imageUri = result.data?.data
            imageUri?.let {
                // Hands the URI to detectQRCodes.
                detectQRCodes(context,it)
            }
        }
    }

    /**
     * Only the "theme_update" value recolors the views; any other value is ignored.
     */
    override fun handleEvent(event: ThemeUpdateRequest) {
        when (event.updateTheme) {
            "theme_update" -> {
                updateThemeViews()
            }
        }
    }

    /**
     * Applies the primary-color helpers to the customize card, the search button and both "more"
     * links. It runs once at start and again on each theme update.
     */
    private fun updateThemeViews() = with(binding) {
        btnCustomize.applyCardPrimaryStroke()
        txtCustomize.applyTextPrimaryColor()
        btnSearch.applyPrimaryBackgroundTint()
        txtMoreTrending.applyTextPrimaryColor()
        imgMoreTrending.applyIconPrimaryTint()
        txtMoreRecent.applyTextPrimaryColor()
        imgMoreRecent.applyIconPrimaryTint()
    }

    /**
     * Wires the listeners first and then subscribes to the data sources. The private flag decides
     * whether search history, most-visited sites, browsing history and the typing filter are set
     * up, and it also picks the window and view colors at the end.
     */
    override fun initView(): Unit = with(binding) {
        updateThemeViews()
        // Back navigation finishes the activity, then calls removeActivityTransition.
        ActivityUtils.handleBackPress(this@SearchActivity) {
            finish()
            AppUtils.removeActivityTransition(this@SearchActivity)
        }

        // Scrolling down hides the suggested-sites section and shows the keyboard. The section
        // reappears only on an upward scroll that lands exactly at the top. For example, scrolling
        // from 120 to 80 leaves it hidden, while scrolling from 40 to 0 shows it again.
        scroll.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            if (scrollY > oldScrollY) {
                binding.viewSuggestSites.visibility = View.GONE
                etSearch.showKeyBoard()
            } else if (scrollY < oldScrollY && scrollY == 0) {
                binding.viewSuggestSites.visibility = View.VISIBLE
            }
        })
        PrefLiveData(defaultValue = "https://www.google.com/search?q=", prefKey = "default_search_engine")
         .observe(this@SearchActivity) { url ->
            val scheme = try {
                url.toUri().scheme ?: "https"
            } catch (e : Exception) {
                "https"
            }
            avatar.loadWebUrlImage("$scheme://${url.toUrl()?.authority}/favicon.ico") { _, _ -> }
        }
        // Each SearchClickListener gets an index for the button it serves: 0 for the avatar, 1 for
        // scan, 2 for the microphone, 3 for customize and 4 for the title.
        avatar.setOnClickListener(SearchClickListener(this@SearchActivity, 0))
        btnScan.setOnClickListener(SearchClickListener(this@SearchActivity, 1))
        btnMicrophone.setOnClickListener(SearchClickListener(this@SearchActivity, 2))
        etSearch.apply {
            // The keyboard starts hidden; the first downward scroll shows it.
            AppUtils.setKeyboardVisible(this, false)
            // Only the IME Done action searches. Other actions return false, so the default
            // handling runs.
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    searchFor(text.toString())
                    true
                } else {
                    false
                }
            }
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // The search button is visible only while the field holds text.
                    btnSearch.isVisible = !s.isNullOrEmpty()
                }
            })
        }
        btnCustomize.setOnClickListener(SearchClickListener(this@SearchActivity, 3))
        btnSearch.setOnClickListener {
            // Searches the typed text; the click is ignored while the field is empty.
            searchFor(etSearch.text?.toString()?.ifEmpty { null } ?: return@setOnClickListener)
        }
        title.setOnClickListener(SearchClickListener(this@SearchActivity, 4))
        // Opens the system picker for any image type; the chosen image is handled by
        // pickImageLauncher's callback.
        root.findViewById<View>(R.id.btn_scan_image).setOnClickListener {
            pickImageLauncher.launch(Intent(Intent.ACTION_PICK).apply { type = "image/*" })
        }
        // Both branches load trending searches and the clipboard row. Only the non-private branch
        // subscribes to search history, most-visited sites and browsing history, and adds the
        // typing filter.
        if (AppUtils.currentSettings?.isPrivate == true){
            
            loadTrendingSearches()

            PrefLiveData(true, "copied_text_or_link").observe(this@SearchActivity) {
                // The preference is the on/off switch; SearchLambda(1) fills and shows the
                // clipboard row when it is on and the clip is plain text.
                SearchLambda(this@SearchActivity, 1)(it)
            }

        }else{

            loadTrendingSearches()

            PrefLiveData(true,"copied_text_or_link").observe(this@SearchActivity){
                // The preference is the on/off switch; SearchLambda(1) fills and shows the
                // clipboard row when it is on and the clip is plain text.
                SearchLambda(this@SearchActivity, 1)(it)
            }


            // Every history emission rebuilds recentSearches from scratch, so searches deleted
            // from the repository disappear from the list.
            mainViewModel.repository.getSearchHistory().observe(this@SearchActivity){
                binding.recent.clearImages()
                recentAdapter?.clearImages()
                recentSearches.clear()
                // The "recent_searches" switch (CustomizeSuggestActivity) turns the section off.
                if (i_2.n().getBoolean("recent_searches", true)) recentSearches.addAll(it.map { search -> search.name })
                updateRecyclerView()
            }

            // loading suggested sites
            mainViewModel.mostVisited.observe(this@SearchActivity){ allSites ->
                binding.suggestions.clearImages()
                // Cleared first, so an emission with the "suggested_sites" switch off leaves the
                // grid empty.
                suggestedSites.clear()
                if (i_2.n().getBoolean("suggested_sites", true)) suggestedSites.addAll(allSites)
                updateRecyclerView()
            }


            // creating adapter for browsing history
            trendingAdapter = HistoryAdapter(
                true,
                { onHistoryItemClicked(0, it.url) }, { _, _ -> })
            // Binds the history adapter as the layout's footer.
            binding.setFooterModel(trendingAdapter)

            mainViewModel.browseHistory.observe(this@SearchActivity) { historyItem ->
                // The "history_and_open_tabs" switch (CustomizeSuggestActivity) turns the section off.
                if (historyItem.isNotEmpty() && i_2.n().getBoolean("history_and_open_tabs", true)) {
                    // Keeps the first five entries and reverses them. For example, [a, b, c, d, e,
                    // f] is shown as e, d, c, b, a.
                    val historyData =  historyItem.take(5).reversed()
                    trendingAdapter?.submitList(historyData)
                } else {
                    // An empty history, or the switch turned off, clears the footer.
                    trendingAdapter?.submitList(listOf())
                }
            }


            // Mirrors the "history_and_open_tabs" switch for the typing watcher below. It stays
            // false until the preference first emits.
            var isAllowed = false
            PrefLiveData(true,"history_and_open_tabs").observe(this@SearchActivity){
                isAllowed = it
            }

            // A second watcher on the same field; the first one only toggles the search button.
            binding.etSearch.addTextChangedListener (
                object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                    override fun afterTextChanged(query: Editable?) {
                        val typedText = query.toString()
                        // Picks at most five suggestions. With an empty query it takes the first
                        // recent searches, or else browsing-history URLs when history is allowed.
                        // With text it takes recent searches whose shortened form contains the
                        // query, or else matching history URLs when allowed. Matching ignores
                        // case, so "WIKI" matches an entry whose shortened form contains "wiki".
                        val filteredList: List<String?> = if (typedText.isEmpty()) {
                            if (!recentSearches.isNullOrEmpty()) {
                                recentSearches.take(5)
                            } else {
                                if (isAllowed) {
                                    mainViewModel.browseHistory.value.orEmpty().take(5).map { it.url }
                                } else {
                                    // The history adapter is asked to filter by the query, while
                                    // the suggestion list gets an empty list.
                                    trendingAdapter?.filter(typedText)
                                    listOf()
                                }
                            }
                        } else if (!recentSearches.isNullOrEmpty()) {
                            // mapNotNull drops entries whose shortened form is null. The shortened
                            // form, not the original entry, is what ends up in the suggestions.
                            recentSearches.mapNotNull { site ->
                                site?.shorten()?.takeIf { shorten ->
                                    shorten.contains(typedText, ignoreCase = true)
                                }
                            }.take(5)
                        } else {
                            trendingAdapter?.filter(typedText)
                            if (isAllowed) {
                                mainViewModel.browseHistory.value.orEmpty().mapNotNull { site ->
                                    site.url.shorten().takeIf { shorten ->
                                        shorten.contains(typedText, ignoreCase = true)
                                    }
                                }.take(5)
                            } else {
                                listOf()
                            }
                        }

                        // Replaces the suggestion items with the filtered list on every keystroke.
                        suggestionAdapter?.updateItems(filteredList.toMutableList(), false)
                    }
                }
            )

        }

        // Reads the private flag again to choose the window and view colors.
        val isDark = AppUtils.currentSettings!!.isPrivate
        // Night mode from the configuration. Light status-bar appearance, meaning dark icons, is
        // requested only when the screen is neither private nor in night mode; for example, a
        // non-private screen in day mode gets dark icons.
        val isCurrentlyNight = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        
        val statusBarColor = if (isDark) R.color.color_private_mode else R.color.color_background
        val color = resources.getColor(statusBarColor, theme)
        // The status bar and navigation bar share one color, chosen from the private flag.
        window.statusBarColor = color
        window.navigationBarColor = color
        
        val insetsController = WindowInsetsControllerCompat(window, window.decorView)
        insetsController.isAppearanceLightStatusBars = !isDark && !isCurrentlyNight

        binding.root.applyPrivateBackground(isDark)
        binding.viewSuggestSites.isVisible = !isDark
        binding.viewRecent.isVisible = !isDark
        binding.imgIcon.applyIconThemeTint(isDark)
        binding.txtCopy.applyTextThemeColor(isDark)
        binding.root.findViewById<View>(R.id.btn_scan_image).applyTextThemeColor(isDark)
        binding.btnScan.applyIconThemeTint(isDark)
        binding.btnMicrophone.applyIconThemeTint(isDark)
        binding.etSearch.applyTextThemeColor(isDark)
        // Both hint-color lookups are wrapped, so a failure only prints a stack trace and the
        // remaining styling still runs.
        try {
            if (isDark) {
                binding.etSearch.setHintTextColor(ContextCompat.getColor(binding.etSearch.context, R.color.color_private_sub_text))
            } else {
                binding.etSearch.setHintTextColor(ContextCompat.getColor(binding.etSearch.context, R.color.color_sub_text))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.btnCustomize.applyCardThemeColor(isDark)
        binding.imgTrend.applyIconThemeTint(isDark)
        binding.txtTrend.applyTextThemeColor(isDark)

        // Restyles a recent adapter that already exists at this point. Later rebuilds in
        // updateRecyclerView take isPrivateMode instead.
        recentAdapter?.apply {
            styleHighlighted = isDark
            notifyDataSetChanged()
        }
    }
    
    @SuppressLint("NotifyDataSetChanged")
    private fun updateRecyclerView()  = with(binding){
        suggestions.clearImages()
        recent.clearImages()
        if (suggestedSites.isNotEmpty()) {
            // The adapter is rebuilt on every update and never reused.
            // A click searches the site's url through onCopyClickListener.
            searchEngineHelper = MostSiteAdapter(this@SearchActivity, onCopyClickListener)
            searchEngineHelper?.sites = suggestedSites
            // creating StaggeredGridLayoutManager
            val staggeredGridLayoutManager = StaggeredGridLayoutManager(2, LinearLayoutManager.HORIZONTAL)
            binding.suggestions.layoutManager = staggeredGridLayoutManager
            binding.suggestions.adapter = searchEngineHelper
            binding.suggestions.isVisible = true
            binding.suggestions.clearImages()

            // Hides the shared progress view once there are sites to show.
            ProgressDialogExtension.getInstance.hideProgressView()
        } else if (isTrendingLoaded) {
            ProgressDialogExtension.getInstance.hideProgressView()
            binding.suggestions.isVisible = false
            binding.suggestions.clearImages()
        }

        // The recent list shows at most five searches in one vertical column, with the vertical
        // divider visible beside it.
        if (recentSearches.isNotEmpty()) {

            recentAdapter = TrendingSearchAdapter(true, onCopyClickListener)

            recentAdapter?.apply {
                styleHighlighted = isPrivateMode
                updateItems(recentSearches.take(5).toMutableList(), false)
            }
            val linearLayoutManager = LinearLayoutManager(this@SearchActivity)
            linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
            binding.recent.layoutManager = linearLayoutManager
            binding.recent.adapter = recentAdapter
            binding.recent.isVisible = true
            binding.verticalDivider.isVisible = true
            binding.recent.clearImages()

        } else {
            ProgressDialogExtension.getInstance.hideProgressView()
            binding.recent.isVisible = false
            binding.verticalDivider.isVisible = false
            binding.recent.clearImages()
        }

        // updating search engine image
        PrefLiveData(defaultValue = "https://www.google.com/search?q=", prefKey = "default_search_engine")
            .observe(this@SearchActivity) { url ->
                binding.avatar.loadWebUrlImage("${url.toUri().scheme}://${url.toUrl()?.authority}/favicon.ico"){ _, _ ->
                }
            }

    }

    /**
     * Handles a click on a suggestion. It reorders both local lists with destroyOrMoveToLastItem,
     * then, on the IO dispatcher, removes a recent search or history entry and saves the site
     * list. Finally it searches the url when online. Exceptions thrown on the calling thread are
     * logged under TAG.
     */
    private val onItemClickListener: (index: Int, times: String, url: String, recentID: String) -> Unit = { index, times, url, recentID ->
        try {
            suggestedSites.destroyOrMoveToLastItem(url)
            recentSearches.destroyOrMoveToLastItem(times)
            lifecycleScope.launch(Dispatchers.IO) {
                if (recentSearches.isNotEmpty()) {
                    // When recent searches exist, the entry at index is passed to
                    // qualifiedRecentDeletion.
                    val byIndex = recentSearches[index]
                    searchViewModel.qualifiedRecentDeletion(byIndex)
                } else {
                    // Only indices 0 through 4, matching the five shown, look up a
                    // browsing-history entry. In private mode, or when the index is out of range,
                    // deleteHistoryItem receives null.
                    when(index) {
                        in (0..4) -> {
                            val historyIndex = if (AppUtils.currentSettings?.isPrivate == false) {
                                mainViewModel.browseHistory.value.orEmpty().getOrNull(index)
                            } else {
                                null
                            }
                            searchViewModel.deleteHistoryItem(historyIndex)
                        }
                        else -> { /* index < 0 || index > 4; no history item to check; */}
                    }
                }
                // Saves the reordered site list after the deletion step.
                searchViewModel.saveSuggestedSites(suggestedSites)
            }
            // When offline, a click only shows a snackbar and keeps the screen open.
            if (AppUtils.isInternetAvailable(this@SearchActivity))
                searchFor(url)
            else
                showSnackBar(getString(R.string.no_internet_connection))
        } catch (e:Exception) {
            showLog(TAG,e.message.toString())
        }
    }

    /**
     * The index is ignored; a history click searches the entry's URL.
     */
    private val onHistoryItemClicked: (index: Int, url: String) -> Unit = { _, url ->
        searchFor(url)
    }

    /**
     * Every search path ends here: the text goes to i_2.i and the screen closes, so no caller
     * should rely on the activity staying open afterwards.
     */
    fun searchFor(s: String) {
        i_2.i(this, s)
        finish()
    }

    /**
     * Runs the default back handling, then calls removeActivityTransition, the same cleanup as the
     * back handler in initView.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        AppUtils.removeActivityTransition(this)
    }

}
