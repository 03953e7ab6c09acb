/*
 * Connects a newly chosen browser tab to the activity's views and WebView. It runs as a function
 * that takes a nullable tab. The tab is always stored on the activity, but all other work happens
 * only when it is non-null: observers are attached, listeners are set on the toolbar, address bar
 * and find-in-page controls, a URL is chosen and loaded, and then WebView settings and clients are
 * applied. The settings calls run in a fixed order in which later calls override earlier ones on
 * the same WebSettings, so moving a block changes the final state. Loading starts before the
 * settings below it are applied.
 */
package app.ui.handlers

import adblock.AdBlockLoader
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.widget.EditText
import android.widget.ImageButton
import com.melvevel.browser.download.LightningDownloadListener
import com.melvevel.ui.activity.BrowseActivity
import com.melvevel.view.WebViewEx
import com.google.common.reflect.i_2
import app.common.MultiActionHandler
import app.dispatch.CaseLambda
import core.ContextHolder
import app.data.BrowseTabs
import app.home2.HomeViewModel
import app.binding.WebBrowserBaseBinding
import o3.PrefLiveData
import app.util.AppUtils
import browser.webview.WebPageChromeClient
import java.io.File

/**
 * Implements the function type (BrowseTabs?) -> Unit, so an instance can be passed wherever such a
 * callback is accepted and then called like a lambda.
 */
class BrowseTabSetup(val activity: BrowseActivity) : (BrowseTabs?) -> Unit {
    override fun invoke(result: BrowseTabs?) {
        // Assigned before the null check, so a null result clears any previously shown tab and
        // does nothing else.
        activity.currentTab = result
        if (result != null) {
            // The cast throws if the activity's binding is not a WebBrowserBaseBinding; every
            // later binding access depends on it.
            val binding = activity.binding as WebBrowserBaseBinding
            activity.applyPrivateModeStyle(activity.currentTab!!.isPrivate)
            // Built with default false and key "quick_exit", and observed with the activity as
            // owner. The number passed to ViewStateLambda chooses which view update runs (1 here,
            // 0 for the tab count below).
            val itemDelegateManager = PrefLiveData(false, "quick_exit")
            itemDelegateManager.observe(
                activity,
                FunctionObserver(1, ViewStateLambda(binding, 1))
            )
            // The shared listener classes choose their action by the integer argument, so each
            // button needs a distinct value within its class.
            binding.btnForward.setOnClickListener(BrowseMenuClickListener(activity, 0))
            val latestList = activity.currentTab!!.uniqueSet
            val webView = binding.webView
            AppUtils.log("WebViewEx", "updateList: " + latestList.size)
            // The cast fails at runtime unless uniqueSet really is a LinkedHashSet. Its insertion
            // order decides the positions that indexOf reads back through webView.urls in the
            // history branch.
            webView.urls = latestList as LinkedHashSet<String>
            // The search-engine preference falls back to the given search prefix when unset. Its
            // observer gets the activity and binding through CaseLambda case 5.
            val defaultHome = PrefLiveData(
                "https://www.google.com/search?q=",
                "default_search_engine"
            )
            defaultHome.observe(
                activity,
                FunctionObserver(1, CaseLambda(5, activity, binding))
            )
            binding.btnMenu.setOnClickListener(BrowseToolbarClickListener(activity, binding, 2))
            binding.imgAvatar.setOnClickListener(BrowseMenuClickListener(activity, 4))
            binding.btnHome.setOnClickListener(BrowseToolbarClickListener(activity, binding, 3))
            binding.btnBack.setOnClickListener(BrowseToolbarClickListener(activity, binding, 4))
            binding.btnRefresh.setOnClickListener(BrowseMenuClickListener(activity, 5))

            val findInPageBar = binding.navBar
            // The find-in-page bar's parts are reached by position: fourth is the text field,
            // third and second are the previous and next buttons, and first is the close button.
            val edtFindInPage = findInPageBar.fourth as EditText
            edtFindInPage.addTextChangedListener(TextChangeListener(binding, 0))

            val btnFindPrev = findInPageBar.third as ImageButton
            // FindNextClickListener uses 0 and 1 to tell the previous button from the next button;
            // the close button goes through the menu listener instead.
            btnFindPrev.setOnClickListener(FindNextClickListener(binding, 0))

            val btnFindNext = findInPageBar.second as ImageButton
            btnFindNext.setOnClickListener(FindNextClickListener(binding, 1))

            val btnFindClose = findInPageBar.first as ImageButton
            btnFindClose.setOnClickListener(BrowseMenuClickListener(activity, 6))

            val tvUrl = binding.addressBar
            // Focus is cleared before the tab's URL is written into the address bar.
            tvUrl.clearFocus()
            tvUrl.setText(activity.currentTab!!.url)
            tvUrl.setOnEditorActionListener(BrowseEditorActionListener(activity, binding))
            binding.btnTabs.setOnClickListener(BrowseMenuClickListener(activity, 1))
            binding.btnShare.setOnClickListener(BrowseToolbarClickListener(activity, binding, 0))
            binding.btnBookmark.setOnClickListener(BrowseMenuClickListener(activity, 2))
            binding.btnDownload.setOnClickListener(BrowseToolbarClickListener(activity, binding, 1))
            binding.btnSettings.setOnClickListener(BrowseMenuClickListener(activity, 3))
            val mainViewModel = activity.mainViewModel
            val layoutState = mainViewModel.tabCount
            layoutState.observe(
                activity,
                FunctionObserver(1, ViewStateLambda(binding, 0))
            )

            binding.swipeRefresh.setOnRefreshListener(MultiActionHandler(binding, 17))
            // lazyFirst.value is cast to Boolean with no null check, so a null or non-Boolean
            // value throws here before any URL is loaded.
            val isHomepage = activity.lazyFirst.value
            val homepage = activity.lazySecond
            val needReloadHomePage = isHomepage as Boolean
            // pendingFlag marks a page whose domain is a known game or the speed-test site
            when {
                // The branches are tried in order: the shared-controller path first, then the
                // homepage, and last the tab's history position.
                needReloadHomePage == true -> {
                    val sharedController = BrowseActivity.sharedController
                    if (sharedController == null) {
                        android.widget.Toast.makeText(activity.context2, "File not found", android.widget.Toast.LENGTH_SHORT)
                            .show()
                        // Setup still continues below, so the download listener, WebView
                        // settings and clients are applied in this case too.
                    }
                    val fileManager = sharedController
                    val file = fileManager?.let { File(it.filePath) }
                    // Like a null controller, a missing file only shows a toast, and setup
                    // continues with the settings below.
                    if (file != null && file.exists()) {
                        // The non-null assertions on sharedController hold here, because file is
                        // built only from a non-null controller.
                        val flag = HomeViewModel.wallpaperCategories.any {
                            AppUtils.extractDomain(it.url) == AppUtils.extractDomain(
                                BrowseActivity.sharedController!!.url
                            )
                        } || AppUtils.extractDomain(i_2.n()
                            .getString("speed_test", "")
                            .toString()) == AppUtils.extractDomain(
                            BrowseActivity.sharedController!!.url
                        )
                        activity.pendingFlag = flag
                        val connectivityManager =
                            activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        // Only the active network is checked. Wi-Fi, cellular and ethernet all
                        // load the homepage through performSearch. Any other transport, for
                        // example a network with none of these three, falls back to the local file
                        // just as having no network does.
                        val network = connectivityManager.activeNetwork
                        val capabilities =
                            network?.let { connectivityManager.getNetworkCapabilities(it) }
                        // Without a usable connection the local copy of the page is shown
                        if (network == null || capabilities == null) {
                            webView.loadUrl("file://" + file.absolutePath)
                        } else if (capabilities.hasTransport(
                                NetworkCapabilities
                                    .TRANSPORT_WIFI
                            )
                        ) {
                            BrowseActivity.performSearch(
                                activity,
                                homepage.value.toString()
                            )
                        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                            BrowseActivity.performSearch(
                                activity,
                                homepage.value.toString()
                            )
                        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                            BrowseActivity.performSearch(
                                activity,
                                homepage.value.toString()
                            )
                        } else {
                            webView.loadUrl("file://" + file.absolutePath)
                        }
                    } else if (file != null) {
                        android.widget.Toast.makeText(
                            activity.context2,
                            "File not found",
                            android.widget.Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                // This branch runs when the homepage text is non-empty or there are no stored
                // URLs. For example, an empty homepage with an empty URL set still calls
                // performSearch with the empty string.
                homepage.value.toString().length > 0 || webView.urls.toList().isEmpty() -> {
                    val flag = HomeViewModel.wallpaperCategories.any {
                        AppUtils.extractDomain(
                            it.url
                        ) == homepage.value?.let { url -> AppUtils.extractDomain(url) }
                    } || homepage.value?.let { url -> AppUtils.extractDomain(url) } == AppUtils.extractDomain(
                        i_2.n()
                            .getString("speed_test", "")
                            .toString()
                    )
                    activity.pendingFlag = flag
                    BrowseActivity.performSearch(
                        activity,
                        homepage.value.toString()
                    )
                }

                else -> {
                    // indexOf returns -1 when the tab's URL is not in the list. For URLs [a, b, c]
                    // and a tab URL of b, historyIndex becomes 1 and b is loaded. For a tab URL of
                    // d, it becomes -1 and d is loaded directly. Either way the same string is
                    // loaded; only historyIndex differs.
                    val haveData = webView.urls.toList()
                    val currentIndex = haveData.indexOf(activity.currentTab!!.url)
                    activity.historyIndex = currentIndex
                    AppUtils.log("BrowseActivity", "index: " + activity.historyIndex)
                    if (activity.historyIndex >= 0) {
                        val position = haveData[activity.historyIndex]
                        val flag = HomeViewModel.wallpaperCategories.any {
                            AppUtils.extractDomain(
                                it.url
                            ) == AppUtils.extractDomain(position)
                        } || AppUtils.extractDomain(i_2.n()
                            .getString("speed_test", "")
                            .toString()) == AppUtils.extractDomain(position)
                        activity.pendingFlag = flag
                        BrowseActivity.performSearch(activity, position)
                    } else {
                        val currentUrl = activity.currentTab!!.url
                        val flag = HomeViewModel.wallpaperCategories.any {
                            AppUtils.extractDomain(
                                it.url
                            ) == AppUtils.extractDomain(
                                currentUrl
                            )
                        } || AppUtils.extractDomain(i_2.n()
                            .getString("speed_test", "")
                            .toString()) == AppUtils.extractDomain(currentUrl)
                        activity.pendingFlag = flag
                        BrowseActivity.performSearch(
                            activity,
                            currentUrl
                        )
                    }
                }
            }


            // Applied after the load has already been started.
            webView.setDownloadListener(LightningDownloadListener(activity))


            val webSettings = webView.getSettings()
            // The default is true. When the preference is false, safe browsing is left at its
            // existing value rather than turned off here.
            if (i_2.n().getBoolean(
                    "safe_browsing",
                    true
                )
            ) {
                webSettings.setSafeBrowsingEnabled(true)
            }

            webSettings.setMediaPlaybackRequiresUserGesture(false)
            // Normal tabs allow mixed content in compatibility mode, and private tabs never allow
            // it.
            webSettings.setMixedContentMode(
                if (!activity.currentTab!!.isPrivate) android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                else android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW
            )
            // Private tabs get no DOM storage, no database and no cache. The ad-block block below
            // can override the cache and DOM storage settings.
            if (!activity.currentTab!!.isPrivate) {
                webSettings.setDomStorageEnabled(true)
                webSettings.setDatabaseEnabled(true)
                webSettings.setCacheMode(android.webkit.WebSettings.LOAD_DEFAULT)
            } else {
                webSettings.setDomStorageEnabled(false)
                webSettings.setDatabaseEnabled(false)
                webSettings.setCacheMode(android.webkit.WebSettings.LOAD_NO_CACHE)
            }
            webSettings.setSupportZoom(true)
            webSettings.setBuiltInZoomControls(true)
            webSettings.setDisplayZoomControls(false)
            webSettings.setAllowContentAccess(true)
            webSettings.setAllowFileAccess(true)
            webSettings.setAllowFileAccessFromFileURLs(false)
            webSettings.setAllowUniversalAccessFromFileURLs(false)
            webSettings.setNeedInitialFocus(false)

            ContextHolder(0, 0).context = activity
            AdBlockLoader(activity).execute()
            // The default is false, so the block below runs only after the preference has been
            // turned on explicitly.
            val adBlockEnabled = i_2.n().getBoolean("ad_block_enable", false)
            // This runs after the private-mode block. With ad blocking on, DOM storage stays off for
            // private tabs, and cache mode 2 (LOAD_NO_CACHE) applies even to normal tabs. This is
            // also the only place here that turns on JavaScript.
            if (adBlockEnabled) {
                webSettings.setJavaScriptEnabled(true)
                webSettings.setCacheMode(2)
                webSettings.setJavaScriptCanOpenWindowsAutomatically(true)
                webSettings.setDisplayZoomControls(false)
                webSettings.setBuiltInZoomControls(true)
                webSettings.setSupportZoom(true)
                webSettings.setDomStorageEnabled(!activity.currentTab!!.isPrivate)
            }
            webView.setOnLongClickListener(
                WebViewLongClickListener(binding, webView, activity, 0)
            )

            webView.setWebViewClient(BrowserWebViewClient(activity, webView, binding))

            // The chrome client is installed first, and its title and file-chooser callbacks are
            // assigned to it afterwards.
            val chromeClient = WebPageChromeClient(activity, activity.binding as WebBrowserBaseBinding)
            webView.setWebChromeClient(chromeClient)

            chromeClient.onReceivedTitle = WebViewCallback(0, activity, binding)
            chromeClient.showFileChooser = ExistCallback(activity, 1)
            // These are the settings of the same WebView as webSettings, so the desktop-mode calls
            // below replace the earlier zoom and viewport values. For a mobile tab, zoom support
            // and built-in zoom controls end up false, even though they were set to true above and
            // in the ad-block block.
            val webSettings2 = (activity.binding as WebBrowserBaseBinding).webView.getSettings()
            // Geolocation is always off for private tabs. Otherwise it follows "location_enabled",
            // which defaults to true.
            webSettings2.setGeolocationEnabled(
                if (!activity.currentTab!!.isPrivate) {
                    i_2.n().getBoolean("location_enabled", true)
                } else false
            )
            // Overwritten by setUseWideViewPort(isDesktop) below.
            webSettings2.setUseWideViewPort(false)

            val isDesktop = activity.currentTab!!.isDesktopMode
            val agentWebView = (activity.binding as WebBrowserBaseBinding).webView
            val context = activity.context2
            // The tab's desktop flag picks one of two user-agent keys, which are resolved to a
            // string by WebViewEx.userAgentFor.
            val userAgent = if (isDesktop) "agent_windows_desktop" else "agent_android_mobile"
            webSettings2.setUserAgentString(WebViewEx.userAgentFor(context, userAgent))
            // Desktop tabs turn on overview mode, zoom, built-in zoom controls and a wide viewport
            // together, and mobile tabs turn all four off.
            webSettings2.setLoadWithOverviewMode(isDesktop)
            webSettings2.setSupportZoom(isDesktop)
            webSettings2.setBuiltInZoomControls(isDesktop)
            webSettings2.setUseWideViewPort(isDesktop)

            // Form data is saved only when allowed and the tab is not private
            val savePasswords = i_2.n().getBoolean("save_passwords", true)
            if (savePasswords && !activity.currentTab!!.isPrivate) {
                webSettings2.setSaveFormData(true)
            } else {
                webSettings2.setSaveFormData(false)
            }

        }
    }
}
