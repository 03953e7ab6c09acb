/*
 * Hosts the in-app browser screen, routing typed input, back presses, file-picker results and
 * full-screen video through one bound web view. initView publishes the activity in the static
 * instance, applies theme colours and asks the view model for the current tab through
 * BrowseTabSetup. The tab's private flag decides whether searches are recorded and which colours
 * apply. Back navigation walks historyIndex through the web view's URL list. Lifecycle callbacks
 * forward pause, resume and state saving to the web view, and theme-change events re-run the
 * colour pass.
 */
package com.melvevel.ui.activity

import browser.WebBrowser
import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.PersistableBundle
import android.view.View
import android.view.Window
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.widget.EditText
import android.widget.ImageButton
import androidx.activity.viewModels
import androidx.core.view.WindowInsetsControllerCompat
import com.melvevel.R
import com.google.common.reflect.i_2
import app.util.AppUtils
import app.viewmodel.BrowserViewModel
import app.data.BrowseTabs
import app.data.OfflinePage
import app.data.RecentSearches
import app.binding.WebBrowserBaseBinding
import theme.ThemeUpdateRequest
import app.common.MultiActionHandler
import org.greenrobot.eventbus.EventBus
import app.ui.handlers.BrowseExitLambda
import app.ui.handlers.SearchToggleLambda
import app.ui.handlers.BrowseBindingInflater
import app.ui.handlers.BrowseTabSetup
import app.util3.ActivityUtils
import app.util3.ThemeColorApplier
import app.home2.HomeViewModel

class BrowseActivity : BaseActivity<WebBrowserBaseBinding>(BrowseBindingInflater), WebBrowser {

    /** The popup-menu entry picked last; DeferredAction 1 applies it once the popup has closed. */
    var menuSelection: View? = null

    companion object {
        @JvmStatic
        fun applyMenuSelection(activity: BrowseActivity, selection: View?) {
            selection?.performClick()
        }

        @SuppressLint("StaticFieldLeak")
        var instance: BrowseActivity? = null
        var sharedController: OfflinePage? = null

        // Search-engine URLs and plain text are kept as recent searches unless the tab is private.
        fun performSearch(b: BrowseActivity, q: String) {
            AppUtils.closeKeyboard(b.binding.addressBar, true)
            b.binding.addressBar.setText(q)
            if (q.startsWith(b.defaultSearchEngine)) {
                val tab = b.currentTab
                if (tab != null && !tab.isPrivate) {
                    b.mainViewModel.addSearch(RecentSearches(name = q))
                }
                b.binding.webView.openUrl(b.defaultSearchEngine + q.replace(b.defaultSearchEngine, ""))
            } else if (AppUtils.isWebUrl(q)) {
                b.binding.webView.openUrl(q)
            } else {
                val tab = b.currentTab
                if (tab != null && !tab.isPrivate) {
                    b.mainViewModel.addSearch(RecentSearches(name = q))
                }
                b.binding.webView.openUrl(b.defaultSearchEngine + q)
            }
        }
    }

    var pendingFlag = false
    var currentTab: BrowseTabs? = null
    val currentTabModel get() = currentTab
    /**
     * Must be assigned before a request-code 101 result arrives, because onActivityResult reads it
     * unguarded and an unassigned lateinit property throws.
     */
    lateinit var filePathCallback: ValueCallback<Array<Uri>>
    var pendingUploadUrl: String? = null


    var deferredAction: Runnable? = null
    var customView: View? = null
    var customViewCallback: WebChromeClient.CustomViewCallback? = null
    /**
     * Position in binding.webView.urls of the page shown; onBackPressed steps it down, and at zero
     * or below leaves the screen instead.
     */
    var historyIndex = 0
    var navigatingBack = false
    val lazyFirst = lazy(BrowseExitLambda(this, 0))
    @Suppress("UNCHECKED_CAST")
    val lazySecond = lazy(BrowseExitLambda(this, 2)) as Lazy<String?>
    val mainViewModel: BrowserViewModel by viewModels()
    val settingsViewModel = viewModels<HomeViewModel>()
    /** Read when the activity is built; the tab set-up's observer of the preference keeps it current. */
    var defaultSearchEngine = i_2.n().getString("default_search_engine", "https://www.google.com/search?q=").toString()
    var secureConnectionMessage = "Your information is encrypted when it is sent to this site."
    var pageSecure = true
    var lastUrl = ""
    var lastQuery = ""

    override fun onEvent(event: ThemeUpdateRequest) {
        AppUtils.reportTabValue("BrowseActivity", event.primary)
        if (event.updateTheme == "theme_update") {
            applyThemeColors()
        }
    }

    override fun initView() {
        // Published first so code reached from the listener and the tab callback below can find
        // the activity through instance.
        instance = this
        applyThemeColors()
        ActivityUtils.registerListener(this, MultiActionHandler(this, 16))
        // Until currentTab is set, searches are not recorded and applyThemeColors skips the
        // share-button tint.
        mainViewModel.getCurrentTab(BrowseTabSetup(this))
    }

    fun showCustomView(view: View, orientation: Int, callback: WebChromeClient.CustomViewCallback) {
        AppUtils.reportTabValue("onShowCustomView", "onShowCustomView")
        val previous = customView
        // Only one custom view at a time: a second request is told at once that its view is hidden
        // and is otherwise ignored, leaving the first in place.
        if (previous != null) {
            callback.onCustomViewHidden()
            return
        }
        try {
            view.keepScreenOn = true
        } catch (e: SecurityException) {
        }
        requestedOrientation
        customViewCallback = callback
        customView = view
        requestedOrientation = orientation
        // The container's existing children are removed so the custom view fills it alone, and the
        // tab bar is hidden while it is up.
        binding.webContainer.removeAllViews()
        binding.webContainer.addView(customView)
        binding.webContainer.visibility = View.VISIBLE
        binding.tabBar.visibility = View.GONE
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.decorView.systemUiVisibility = 4102
        requestedOrientation = orientation
    }

    /**
     * Called when the user finishes the file-picker dialog. We forward the picked Uri (or
     * the `pendingUploadUrl` if no result intent is returned) to the WebChromeClient
     * callback.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Only request code 101 is handled here; other codes go to super. A result other than
        // RESULT_OK (-1) delivers null to the callback. An intent whose data string is null also
        // delivers null.
        if (requestCode == 101) {
            val uri =
                if (resultCode != -1) null else if (intent == null) pendingUploadUrl?.let {
                    arrayOf(
                        Uri.parse(
                            it
                        )
                    )
                } else if (intent.dataString != null) arrayOf(
                    Uri.parse(
                        intent.dataString
                    )
                ) else null
            filePathCallback.onReceiveValue(uri)
        } else {
            super.onActivityResult(requestCode, resultCode, intent)
        }
    }

    override fun onBackPressed() {
        // A visible nav bar absorbs the back press: it is animated away and nothing else happens.
        if (binding.navBar.root.visibility == View.VISIBLE) {
            AppUtils.animateViewOut(
                SearchToggleLambda(
                    binding,
                    1
                ), binding.navBar.root
            )
            return
        }
        // Example: historyIndex 2 drops to 1 and urls[1] is reopened. At 0 a sticky "go_home"
        // event is posted first, so a subscriber registered later still receives it, and then the
        // default back handling closes the activity.
        if (historyIndex <= 0) {
            EventBus.getDefault().postSticky(ThemeUpdateRequest(null, null, "go_home"))
            super.onBackPressed()
            AppUtils.removeActivityTransition(this)
        } else {
            analytics?.logEvent("Button - Backward Site")
            navigatingBack = true
            historyIndex--
            val listOf = binding.webView.urls.toList()
            binding.webView.openUrl(listOf.get(historyIndex) as String)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.webView.destroy()
        // Another BrowseActivity may have replaced instance in its own initView; clearing only
        // when it is still this keeps that newer one reachable.
        if (instance === this) {
            instance = null
        }
    }

    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        binding.webView.restoreState(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.webView.saveState(outState)
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        // Both overloads store the web view state in outState, so onRestoreInstanceState finds it
        // whichever one ran.
        binding.webView.saveState(outState)
        AppUtils.reportTabValue("BrowserActivity", "onSaveInstanceState")
    }

    fun applyPrivateModeStyle(isPrivate: Boolean) {
        val window: Window = this.window
        // Private tabs get light system-bar icons on the private colour in every theme. Normal
        // tabs use the background colour, with dark icons in day mode and light icons in night
        // mode.
        if (isPrivate) {
            WindowInsetsControllerCompat(window, window.decorView).apply {
                isAppearanceLightStatusBars = false
                isAppearanceLightNavigationBars = false
            }

            val color = resources.getColor(R.color.color_private_mode, theme)
            window.statusBarColor = color
            window.navigationBarColor = color
        } else {
            val color = resources.getColor(R.color.color_background, theme)
            val isDarkMode =
                (resources.configuration.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK) == android.content.res.Configuration.UI_MODE_NIGHT_YES
            WindowInsetsControllerCompat(window, window.decorView).apply {
                isAppearanceLightStatusBars = !isDarkMode
                isAppearanceLightNavigationBars = !isDarkMode
            }
            window.statusBarColor = color
            window.navigationBarColor = color
        }

        val b = binding

        // Every toolbar and nav-bar control is then tinted with the same private flag. The nav
        // bar's four children are cast to ImageButton and EditText, so its layout must supply
        // those types.
        ThemeColorApplier.applyPrivateBackground(b.root, isPrivate)
        ThemeColorApplier.applyIconThemeTint(b.btnBookmark, isPrivate)
        ThemeColorApplier.applyIconThemeTint(b.btnDownload, isPrivate)
        ThemeColorApplier.applyTextThemeColor(b.txtTitle, isPrivate)
        ThemeColorApplier.applyIconThemeTint(b.btnSettings, isPrivate)
        ThemeColorApplier.applyIconThemeTint(b.btnHome, isPrivate)
        ThemeColorApplier.applyIconThemeTint(b.btnBack, isPrivate)
        ThemeColorApplier.applyIconThemeTint(b.btnRefresh, isPrivate)
        ThemeColorApplier.applyTextThemeColor(b.addressBar, isPrivate)
        ThemeColorApplier.applyIconThemeTint(b.btnShare, isPrivate)

        val bar = b.navBar
        ThemeColorApplier.applyIconThemeTint(bar.first as ImageButton, isPrivate)
        ThemeColorApplier.applyIconThemeTint(bar.third as ImageButton, isPrivate)
        ThemeColorApplier.applyIconThemeTint(bar.second as ImageButton, isPrivate)
        ThemeColorApplier.applyTextThemeColor(bar.fourth as EditText, isPrivate)


    }

    fun applyThemeColors() {

        val b = binding

        ThemeColorApplier.applyPrimaryRoundedBackground(b.btnForward)
        ThemeColorApplier.applyIconContrastTint(b.btnForward)
        ThemeColorApplier.applyImageButtonTint(b.btnTabs)

        val bar = b.progressBar
        try {
            // The tint comes from the "color_primary" value, default "#8F27C9". An unparseable
            // colour makes Color.parseColor throw; the exception is only logged and the previous
            // tint stays.
            bar.progressTintList = ColorStateList.valueOf(
                Color.parseColor(
                    i_2.n().getString("color_primary", "#8F27C9").toString()
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val tab = currentTab
        if (tab != null) {
            // Order matters: the share button first takes the private or normal tint, and when the
            // web view can go forward the image-button tint then overrides it.
            ThemeColorApplier.applyIconThemeTint(b.btnShare, tab.isPrivate)
            if (b.webView.canGoForward()) {
                ThemeColorApplier.applyImageButtonTint(b.btnShare)
            }
        }


    }
}
