/*
 * Checks what MainActivity starts when launched, given an incoming intent and the stored startup
 * value. Before each test a MainScreen is prepared with returningUser, and it is stopped after the
 * test. Each test sets the current tab and, where needed, the startup preference, then launches
 * the screen. It then inspects the intents that main.started() returns, narrowed to BrowseActivity
 * by browserStarts.
 */
package com.melvevel

import android.content.Intent
import android.net.Uri
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.melvevel.ui.activity.BrowseActivity
import com.melvevel.ui.activity.MainActivity
import com.melvevel.ui.activity.SearchActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** What the main screen opens at start: an incoming link, a widget tap, or the "startup" policy. */
@RunWith(AndroidJUnit4::class)
class StartupTest {
    private lateinit var main: MainScreen

    @Before
    fun setUp() {
        main = MainScreen()
        main.returningUser()
    }

    @After
    fun tearDown() = main.stop()

    /**
     * Matched by class name, so other activities started at launch are ignored.
     */
    private fun browserStarts() = main.started().filter { it.component?.className == BrowseActivity::class.java.name }

    @Test
    fun incomingLinkOpensTheBrowserOnThatLink() {
        main.currentTab("home")
        // setClass sends the view intent to MainActivity explicitly.
        val view = Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/article?id=7")).setClass(main.app, MainActivity::class.java)
        main.launch(view).use { scenario ->
            assertEquals(listOf("https://example.com/article?id=7"), browserStarts().map { it.getStringExtra("url") })
            // The link is taken off the intent, so a later pass over it doesn't open it again.
            scenario.onActivity { assertNull(it.intent.data) }
        }
    }

    @Test
    fun widgetTapOpensSearchEvenWhenALinkCameWithIt() {
        main.currentTab("home")
        val fromWidget = Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/")).setClass(main.app, MainActivity::class.java)
            .putExtra("isFromWidget", true)
        main.launch(fromWidget).use {
            val started = main.started().map { it.component?.className }
            // The started list doubles as the failure message.
            assertTrue(started.toString(), SearchActivity::class.java.name in started)
            assertTrue(started.toString(), BrowseActivity::class.java.name !in started)
        }
    }

    @Test
    fun continueWhereILeftOffReopensTheBrowserOnlyForAWebPage() {
        main.prefs.edit().putInt("startup", 1).commit()
        main.currentTab("https://example.com/last")
        // With startup 1 and a web page as the current tab, the browser starts exactly once.
        main.launch().use { assertEquals(1, browserStarts().size) }
    }

    @Test
    fun newTabAfterInactivityStaysOnHomeWithTheLastWebPage() {
        main.prefs.edit().putInt("startup", 0).commit()
        main.currentTab("https://example.com/last")
        // With startup 0, no browser starts even though the last tab was a web page.
        main.launch().use { assertEquals(0, browserStarts().size) }
    }

    @Test
    fun privateTabPolicyStartsOnAFreshPrivateHomeTab() {
        main.prefs.edit().putInt("startup", 2).commit()
        main.currentTab("https://example.com/last")
        main.launch().use { scenario ->
            Ui.await(scenario, 10_000) { main.io { main.dao.getRecentTab() }?.isPrivate == true }
            // With startup 2, the recent tab read through main.dao becomes a private tab on home.
            val current = main.io { main.dao.getRecentTab() }!!
            assertEquals("home", current.url)
        }
    }
}
