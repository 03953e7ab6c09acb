/*
 * Tests the browsing activity under Robolectric. Most tests first insert a recent tab, private or
 * not, then launch BrowseActivity with the "url" extra. They check what the shadow WebView last
 * loaded, the WebView settings, toasts and the raw contents of tables. One test instead runs the
 * app from MainActivity against a local stub server and follows a home tile into the browser.
 * Preferences are written with commit so they are stored before the activity reads them. Setup
 * replaces the database and clears a static home binding, and teardown clears static browser state
 * and the search engine list, so no test sees another's leftovers.
 */
package com.melvevel

import android.app.Application
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.WebSettings
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.data.BrowseHistory
import app.data.BrowseTabs
import app.data.RecentSearches
import app.data.TopSite
import app.home.HomeFragment
import app.menu.PageMenuDialog
import app.home2.HomeViewModel
import com.melvevel.model.SearchEngine
import com.melvevel.database.AppDatabase
import com.melvevel.ui.activity.BrowseActivity
import com.melvevel.ui.activity.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.ApiStubServer
import java.io.File

/** The browsing screen, opened as i_2.i opens it (extra "url") on the tab the app made current. */
@RunWith(AndroidJUnit4::class)
class BrowseTest {
    /**
     * The application context, used for preferences, the database, hand-built intents and
     * resources.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * The app's default-named shared preferences. The tests write keys here before launching a
     * screen.
     */
    private val prefs get() = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
    /**
     * A getter, so it always follows the database installed by freshDatabase.
     */
    private val dao get() = AppLifeCycle.database.getDao()

    /**
     * Runs database work on the IO dispatcher and blocks the test thread until it returns.
     */
    private fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    @Before
    fun freshDatabase() {
        // The static database is replaced for each test.
        AppDatabase.instance = null
        AppLifeCycle.database = AppDatabase.database(context)
        // The home test waits on this static binding. Clearing it keeps that wait from seeing a
        // binding left by an earlier run.
        HomeFragment.binding3 = null
    }

    /**
     * Clears the static activity, the shared controller and the search engine list so a later test
     * starts without them.
     */
    @After
    fun forgetActivity() { BrowseActivity.instance = null; BrowseActivity.sharedController = null; HomeViewModel.siteCategories = ArrayList() }

    /** The current tab, as the start screen or the tab switcher leaves it before opening a page. */
    private fun currentTab(isPrivate: Boolean = false): Long =
        io { dao.insertTab(BrowseTabs(title = "New Tab", url = "home", isPrivate = isPrivate, isRecent = true)) }

    /**
     * Opens the browser with an address. The extras lambda lets a caller add more, as the offline
     * test does.
     */
    private fun open(url: String, extras: Intent.() -> Unit = {}): ActivityScenario<BrowseActivity> =
        ActivityScenario.launch(Intent(context, BrowseActivity::class.java).putExtra("url", url).apply(extras))

    /**
     * All stored recent search names, read straight from the table.
     */
    private fun recentSearches(): List<String> = io {
        AppLifeCycle.database.openHelper.readableDatabase.query("SELECT name FROM recent_searched").use { c ->
            buildList { while (c.moveToNext()) add(c.getString(0)) }
        }
    }

    /** As a person does it: the start screen shows home, a speed-dial tile opens the browser, the page loads. */
    @Test
    fun aHomeTileOpensItsSiteInTheBrowser() {
        // The server is stopped in the finally block, so it is released even when an assertion
        // fails.
        val server = ApiStubServer.start(0, File("stubs/server/data"))
        try {
            // commit writes synchronously, so the stub's address and both flags are stored before
            // MainActivity starts.
            prefs.edit().putString("base_URL", server.url()).putBoolean("intro_screen", false).putBoolean("theme_dialog", false).commit()
            Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
            val browse = ActivityScenario.launch(MainActivity::class.java).use { scenario ->
                Ui.await(scenario, 30_000) { (HomeFragment.binding3?.rvDefault?.adapter?.itemCount ?: 0) >= 6 }
                val tiles = HomeFragment.binding3!!.rvDefault
                scenario.onActivity { tiles.findViewHolderForAdapterPosition(0)!!.itemView.performClick() }
                shadowOf(context as Application).nextStartedActivity
            }
            // The tile's address travels in the "url" extra of the intent the start screen issued.
            val url = browse.getStringExtra("url")!!
            assertTrue(url.startsWith("https://"))
            ActivityScenario.launch<BrowseActivity>(browse).use { scenario ->
                val activity = Ui.await(scenario) { shadowOf(it.binding.webView).lastLoadedUrl == url }
                assertEquals(url, activity.binding.addressBar.text.toString())
            }
        } finally {
            server.stop()
        }
    }

    @Test
    fun typedTextIsSearchedWithTheDefaultEngineAndRememberedOnlyOutsidePrivateTabs() {
        prefs.edit().putString("default_search_engine", "https://search.example/?q=").commit()
        currentTab()
        open("https://example.com/").use { scenario ->
            val activity = Ui.await(scenario) { shadowOf(it.binding.webView).lastLoadedUrl != null }
            // the keyboard's action key sends the address bar's own action, the Enter key a key event
            scenario.onActivity { it.binding.addressBar.run { setText("kotlin tests"); onEditorAction(imeOptions and EditorInfo.IME_MASK_ACTION) } }
            Ui.await(scenario) { shadowOf(it.binding.webView).lastLoadedUrl == "https://search.example/?q=kotlin tests" }
            // The search is remembered once, because this tab is not private.
            Ui.await(scenario) { recentSearches() == listOf("kotlin tests") }
            // a web address is loaded as it is and is no search
            scenario.onActivity { it.binding.addressBar.run { setText("https://other.example/"); dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER)) } }
            // Checked at once: a typed web address is loaded directly, without waiting.
            assertEquals("https://other.example/", shadowOf(activity.binding.webView).lastLoadedUrl)
        }
        // Clears the recent mark so the private tab inserted next is the current one.
        io { dao.clearRecentTab() }
        currentTab(isPrivate = true)
        // Text given in the "url" extra is searched too, with the same engine.
        open("secret words").use { scenario ->
            Ui.await(scenario) { shadowOf(it.binding.webView).lastLoadedUrl == "https://search.example/?q=secret words" }
        }
        // Only the earlier search is stored; the private tab's search is not recorded.
        assertEquals(listOf("kotlin tests"), recentSearches())
    }

    @Test
    fun anEnginePickedInTheBrowsersPopupTakesTheNextSearch() {
        // A single engine replaces the static list, so it is the first row in the popup.
        HomeViewModel.siteCategories = listOf(SearchEngine("Local Search", "local.png", "https://local.example/?q="))
        currentTab()
        open("https://example.com/").use { scenario ->
            Ui.await(scenario) { shadowOf(it.binding.webView).lastLoadedUrl != null }.binding.imgAvatar.performClick()
            // The popup's content view holds the engine list as its first child.
            val engines = shadowOf(context as Application).latestPopupWindow.contentView.let { (it as ViewGroup).getChildAt(0) as RecyclerView }
            Ui.await(scenario) { engines.findViewHolderForAdapterPosition(0) != null }
            engines.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            scenario.onActivity { it.binding.addressBar.run { setText("local words"); onEditorAction(imeOptions and EditorInfo.IME_MASK_ACTION) } }
            // The typed search now uses the picked engine's prefix instead of any default.
            Ui.await(scenario) { shadowOf(it.binding.webView).lastLoadedUrl == "https://local.example/?q=local words" }
        }
    }

    @Test
    fun privateTabsKeepNoStorageCacheLocationOrFormData() {
        currentTab(isPrivate = true)
        open("https://example.com/").use { scenario ->
            val settings = Ui.await(scenario) { shadowOf(it.binding.webView).lastLoadedUrl != null }.binding.webView.settings
            // A private tab turns off DOM storage and caching, never allows mixed content and
            // saves no form data.
            assertFalse(settings.domStorageEnabled)
            assertEquals(WebSettings.LOAD_NO_CACHE, settings.cacheMode)
            assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, settings.mixedContentMode)
            assertFalse(settings.saveFormData)
        }
        // Ad blocking sets its own storage and cache settings, and keeps storage off in private tabs.
        prefs.edit().putBoolean("ad_block_enable", true).commit()
        open("https://example.com/").use { scenario ->
            assertFalse(Ui.await(scenario) { shadowOf(it.binding.webView).lastLoadedUrl != null }.binding.webView.settings.domStorageEnabled)
        }
        // Removed so later tests run without ad blocking.
        prefs.edit().remove("ad_block_enable").commit()
        io { dao.clearRecentTab() }
        currentTab()
        // A normal tab keeps storage, the default cache mode and saved form data.
        open("https://example.com/").use { scenario ->
            val settings = Ui.await(scenario) { shadowOf(it.binding.webView).lastLoadedUrl != null }.binding.webView.settings
            assertTrue(settings.domStorageEnabled)
            assertEquals(WebSettings.LOAD_DEFAULT, settings.cacheMode)
            assertTrue(settings.saveFormData)
        }
    }

    @Test
    fun aLinkOpenedPrivatelyInTheBackgroundIsStoredAsAPrivateTab() {
        currentTab()
        // The "new_tabs" preference is set to 0 for this test and removed again at its end.
        prefs.edit().putInt("new_tabs", 0).commit()
        open("https://example.com/").use { scenario ->
            // As a long press on a link sets the menu up.
            scenario.onActivity { a ->
                PageMenuDialog(a).apply { setContent(a, "null", "https://link.example/", "", a.mainViewModel, 0); show() }
                    .binding.btnOpenPrivateTab.performClick()
            }
            // Waits until the link appears among the tabs returned for true, the private ones.
            Ui.await(scenario) { io { dao.getTabList(true).any { it.url == "https://link.example/" } } }
            assertEquals("Tab open in background", ShadowToast.getTextOfLatestToast())
        }
        prefs.edit().remove("new_tabs").commit()
    }

    @Test
    fun offlinePageWithoutItsRecordSaysFileNotFoundAndLoadsNothing() {
        currentTab()
        // An offline page has no stored record here.
        open("https://example.com/saved") { putExtra("offline", true) }.use { scenario ->
            Ui.await(scenario) { ShadowToast.getTextOfLatestToast() == "File not found" }
            // Nothing was loaded, because the missing file stopped the load.
            scenario.onActivity { assertEquals(null, shadowOf(it.binding.webView).lastLoadedUrl) }
        }
    }

    /**
     * The first column of each row as strings, so a count reads as "1".
     */
    private fun column(sql: String): List<String> = io {
        AppLifeCycle.database.openHelper.readableDatabase.query(sql).use { c -> buildList { while (c.moveToNext()) add(c.getString(0)) } }
    }

    /** The page title arrives through the chrome client, as the WebView reports it. */
    private fun titled(activity: BrowseActivity, title: String) =
        shadowOf(activity.binding.webView).webChromeClient!!.onReceivedTitle(activity.binding.webView, title)

    @Test
    fun aTitledPageGoesIntoHistoryAndMostVisitedOnlyOutsidePrivateTabs() {
        currentTab()
        open("https://example.com/a").use { scenario ->
            val activity = Ui.await(scenario) { shadowOf(it.binding.webView).lastLoadedUrl != null }
            scenario.onActivity { titled(it, "Page A") }
            // page B loads once page A's visit is stored, as when a person follows a link
            Ui.await(scenario) { column("SELECT count FROM most_visited") == listOf("1") }
            scenario.onActivity { BrowseActivity.performSearch(it, "https://example.com/b"); titled(it, "Page B") }
            // Both titled pages are stored in history, in visit order.
            Ui.await(scenario) { column("SELECT url FROM browse_history ORDER BY id").size == 2 }
            assertEquals(listOf("Page A", "Page B"), column("SELECT title FROM browse_history ORDER BY id"))
            // The same single most_visited row now counts 2 after page B.
            Ui.await(scenario) { column("SELECT count FROM most_visited") == listOf("2") }
            assertEquals("https://example.com/b", activity.binding.addressBar.text.toString())
        }
        io { dao.clearRecentTab() }
        currentTab(isPrivate = true)
        open("https://private.example/").use { scenario ->
            Ui.await(scenario) { shadowOf(it.binding.webView).lastLoadedUrl != null }
            scenario.onActivity { titled(it, "Private page") }
            // The short sleep and idle give any history write from the private page time to run
            // before the table is checked.
            Thread.sleep(300)
            shadowOf(android.os.Looper.getMainLooper()).idle()
        }
        // Only the two pages from the normal tab are in history.
        assertEquals(listOf("https://example.com/a", "https://example.com/b"), column("SELECT url FROM browse_history ORDER BY id"))
    }

    @Test
    fun theSheetsExitDialogClearsWhatItsTickedBoxesSayAndKeepsMostVisited() {
        currentTab()
        io {
            dao.insertHistory(BrowseHistory(0, "Example", "https://example.com/", 1_000L, false))
            dao.insertRecentSearch(RecentSearches(name = "kotlin"))
            dao.insertTopSite(TopSite(0, 1, "https://example.com/", "example.com", "Example"))
        }
        // These flags enable the exit popup and the three clearing options.
        prefs.edit().putBoolean("popup_on_exit", true).putBoolean("clear_browsing_history", true)
            .putBoolean("clear_open_tabs", true).putBoolean("clear_recent_search", true).commit()
        open("https://example.com/a").use { scenario ->
            Ui.await(scenario) { it.currentTab != null }.binding.btnSettings.performClick()
            var sheet: View? = null
            // The sheet is found by its fragment tag once its view exists.
            Ui.await(scenario) { sheet = it.supportFragmentManager.findFragmentByTag("X Settings")?.view; sheet != null }
            sheet!!.findViewById<View>(R.id.btn_exit).performClick()
            // The sheet's exit button opens a confirmation dialog, and that dialog's own exit
            // button carries it out.
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_exit).performClick()
            val tables = listOf("browse_history", "browse_tabs", "recent_searched", "most_visited")
            // History, tabs and recent searches are emptied, while the one most_visited row stays.
            Ui.await(scenario) { it.isFinishing && tables.map { t -> column("SELECT COUNT(*) FROM $t").single() } == listOf("0", "0", "0", "1") }
        }
    }

    @Test
    fun backWalksTheTabsOwnPagesThenLeavesTheScreen() {
        currentTab()
        open("https://example.com/a").use { scenario ->
            Ui.await(scenario) { shadowOf(it.binding.webView).lastLoadedUrl != null }
            scenario.onActivity { titled(it, "Page A"); BrowseActivity.performSearch(it, "https://example.com/b"); titled(it, "Page B") }
            // The first back step returns to page A and the screen stays open.
            scenario.onActivity { it.onBackPressed() }
            scenario.onActivity { a ->
                assertEquals("https://example.com/a", shadowOf(a.binding.webView).lastLoadedUrl)
                assertFalse(a.isFinishing)
                titled(a, "Page A")
                // a new page after a back step is the next one in the list again
                BrowseActivity.performSearch(a, "https://example.com/c"); titled(a, "Page C")
                // Back from C returns to A. B was dropped when C was opened after the back step.
                a.onBackPressed()
                assertEquals("https://example.com/a", shadowOf(a.binding.webView).lastLoadedUrl)
                assertFalse(a.isFinishing)
                titled(a, "Page A")
                // Back from the tab's first page leaves the screen.
                a.onBackPressed()
            }
            Ui.await(scenario) { it.isFinishing }
        }
    }
}
