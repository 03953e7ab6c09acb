package com.melvevel

import android.content.Context
import android.content.Intent
import android.view.inputmethod.EditorInfo
import android.webkit.WebSettings
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.data.BrowseTabs
import com.melvevel.database.AppDatabase
import com.melvevel.ui.activity.BrowseActivity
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
import org.robolectric.shadows.ShadowToast

/** J9: the browsing screen, opened as i_2.i opens it (extra "url") on the tab the app made current. */
@RunWith(AndroidJUnit4::class)
class BrowseTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val prefs get() = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
    private val dao get() = AppLifeCycle.database.getDao()

    private fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    @Before
    fun freshDatabase() {
        AppDatabase.instance = null
        AppLifeCycle.database = AppDatabase.database(context)
    }

    @After
    fun forgetActivity() { BrowseActivity.instance = null; BrowseActivity.sharedController = null }

    /** The current tab, as the start screen or the tab switcher leaves it before opening a page. */
    private fun currentTab(isPrivate: Boolean = false): Long =
        io { dao.insertTab(BrowseTabs(title = "New Tab", url = "home", isPrivate = isPrivate, isRecent = true)) }

    private fun open(url: String, extras: Intent.() -> Unit = {}): ActivityScenario<BrowseActivity> =
        ActivityScenario.launch(Intent(context, BrowseActivity::class.java).putExtra("url", url).apply(extras))

    private fun recentSearches(): List<String> = io {
        AppLifeCycle.database.openHelper.readableDatabase.query("SELECT name FROM recent_searched").use { c ->
            buildList { while (c.moveToNext()) add(c.getString(0)) }
        }
    }

    @Test
    fun linkOpensInTheWebViewAndTheAddressBar() {
        currentTab()
        open("https://example.com/page").use { scenario ->
            val activity = Ui.await(scenario) { shadowOf(it.binding.webView).lastLoadedUrl != null }
            assertEquals("https://example.com/page", shadowOf(activity.binding.webView).lastLoadedUrl)
            assertEquals("https://example.com/page", activity.binding.addressBar.text.toString())
            assertTrue(shadowOf(activity.binding.webView).webViewClient != null)
        }
    }

    @Test
    fun typedTextIsSearchedWithTheDefaultEngineAndRememberedOnlyOutsidePrivateTabs() {
        prefs.edit().putString("default_search_engine", "https://search.example/?q=").commit()
        currentTab()
        open("https://example.com/").use { scenario ->
            val activity = Ui.await(scenario) { shadowOf(it.binding.webView).lastLoadedUrl != null }
            scenario.onActivity {
                it.binding.addressBar.setText("kotlin tests")
                it.binding.addressBar.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            }
            Ui.await(scenario) { shadowOf(it.binding.webView).lastLoadedUrl == "https://search.example/?q=kotlin tests" }
            Ui.await(scenario) { recentSearches() == listOf("kotlin tests") }
            // a web address is loaded as it is and is no search
            scenario.onActivity { BrowseActivity.performSearch(it, "https://other.example/") }
            assertEquals("https://other.example/", shadowOf(activity.binding.webView).lastLoadedUrl)
        }
        io { dao.clearRecentTab() }
        currentTab(isPrivate = true)
        open("secret words").use { scenario ->
            Ui.await(scenario) { shadowOf(it.binding.webView).lastLoadedUrl == "https://search.example/?q=secret words" }
        }
        assertEquals(listOf("kotlin tests"), recentSearches())
    }

    @Test
    fun privateTabsKeepNoStorageCacheLocationOrFormData() {
        currentTab(isPrivate = true)
        open("https://example.com/").use { scenario ->
            val settings = Ui.await(scenario) { shadowOf(it.binding.webView).lastLoadedUrl != null }.binding.webView.settings
            assertFalse(settings.domStorageEnabled)
            assertEquals(WebSettings.LOAD_NO_CACHE, settings.cacheMode)
            assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, settings.mixedContentMode)
            assertFalse(settings.saveFormData)
        }
        io { dao.clearRecentTab() }
        currentTab()
        open("https://example.com/").use { scenario ->
            val settings = Ui.await(scenario) { shadowOf(it.binding.webView).lastLoadedUrl != null }.binding.webView.settings
            assertTrue(settings.domStorageEnabled)
            assertEquals(WebSettings.LOAD_DEFAULT, settings.cacheMode)
            assertTrue(settings.saveFormData)
        }
    }

    @Test
    fun offlinePageWithoutItsRecordSaysFileNotFoundAndLoadsNothing() {
        currentTab()
        open("https://example.com/saved") { putExtra("offline", true) }.use { scenario ->
            Ui.await(scenario) { ShadowToast.getTextOfLatestToast() == "File not found" }
            scenario.onActivity { assertEquals(null, shadowOf(it.binding.webView).lastLoadedUrl) }
        }
    }

    @Test
    fun backOnTheFirstPageLeavesTheScreen() {
        currentTab()
        open("https://example.com/").use { scenario ->
            Ui.await(scenario) { shadowOf(it.binding.webView).lastLoadedUrl != null }
            scenario.onActivity { it.onBackPressed() }
            Ui.await(scenario) { it.isFinishing }
        }
    }
}
