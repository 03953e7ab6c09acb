/*
 * Exercises the main screen's bottom bar through MainScreen, which each test sets up as a
 * returning user and stops afterwards. Tests pick the current tab, launch, tap bar buttons and
 * read started intents through main.started(). They call main.started() before a tap so that the
 * next call shows only what the tap started. Preferences and DAO calls go through main.prefs and
 * main.io, and the stub server behind main.server can be stopped to test a failed fetch.
 */
package com.melvevel

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.data.BrowseHistory
import app.data.RecentSearches
import app.data.TopSite
import app.home.HomeFragment
import com.melvevel.ui.activity.BrowseActivity
import com.melvevel.ui.activity.SearchActivity
import com.melvevel.ui.activity.TabsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The main screen's bottom bar and its games button. */
@RunWith(AndroidJUnit4::class)
class MainBarTest {
    private lateinit var main: MainScreen

    @Before
    fun setUp() {
        main = MainScreen()
        main.returningUser()
    }

    @After
    fun tearDown() = main.stop()

    @Test
    fun gamesButtonOpensOneOfTheServersGamesInTheBrowser() {
        main.currentTab("home")
        main.launch().use { scenario ->
            main.started()
            scenario.onActivity { it.binding.tabHome.performClick() }
            var games = emptyList<String?>()
            Ui.await(scenario, 10_000) {
                // Adds each new batch of intents, since a game may open only after the fetch
                // returns.
                games += main.started().filter { it.component?.className == BrowseActivity::class.java.name }.map { it.getStringExtra("url") }
                games.isNotEmpty()
            }
            assertEquals(1, games.size)
            // The opened page must be one of the two games the stub server lists.
            assertTrue(games.single(), games.single() in setOf("https://example.com/games/puzzle", "https://example.com/games/cards"))
        }
    }

    @Test
    fun theHomeSpeedMeterStopsWhenTheScreenCloses() {
        main.currentTab("home")
        val speed = main.launch().use { scenario ->
            Ui.await(scenario, 10_000) { HomeFragment.binding3?.root?.isAttachedToWindow == true }
            // The speed view is taken while the screen is up and used after use has closed the
            // scenario.
            HomeFragment.binding3!!.txtSpeed
        }
        speed.text = "closed"
        // Runs 3 simulated seconds of main-looper time after the close; the text staying "closed"
        // shows nothing still writes the speed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals("closed", speed.text.toString())
    }

    @Test
    fun searchAndTabsButtonsOpenTheirScreens() {
        main.currentTab("home")
        main.launch().use { scenario ->
            main.started()
            // The button named tabGame opens SearchActivity.
            scenario.onActivity { it.binding.tabGame.performClick() }
            assertEquals(SearchActivity::class.java.name, main.started().single().component?.className)
            scenario.onActivity { it.binding.tabTabs.performClick() }
            val tabs = main.started().single()
            assertEquals(TabsActivity::class.java.name, tabs.component?.className)
            // The tabs screen is opened with home set to true.
            assertEquals(true, tabs.getBooleanExtra("home", false))
        }
    }

    @Test
    fun exitButtonFollowsTheQuickExitSettingAndTabCountShowsTheTabs() {
        main.currentTab("home")
        main.launch().use { scenario ->
            scenario.onActivity { assertEquals(View.GONE, it.binding.btnExit.visibility) }
            main.prefs.edit().putBoolean("quick_exit", true).commit()
            // The quick_exit change is picked up while the screen is showing, without a relaunch.
            Ui.await(scenario) { it.binding.btnExit.visibility == View.VISIBLE }
            val count = main.io { main.dao.countTabs() }
            // The badge must show the stored tab count.
            Ui.await(scenario) { it.binding.txtTabCount.text?.toString() == count.toString() }
        }
    }

    /**
     * Counts rows directly in the open database, not through the DAO.
     */
    private fun count(table: String): Int =
        main.io { AppLifeCycle.database.openHelper.readableDatabase.query("SELECT COUNT(*) FROM $table").use { it.moveToFirst(); it.getInt(0) } }

    @Test
    fun exitDialogClearsWhatItsTickedBoxesSayAndKeepsMostVisited() {
        val tab = main.currentTab("home")
        main.io {
            main.dao.insertHistory(BrowseHistory(0, "Example", "https://example.com/", 1_000L, false))
            main.dao.insertRecentSearch(RecentSearches(name = "kotlin"))
            main.dao.insertTopSite(TopSite(0, 1, "https://example.com/", "example.com", "Example"))
        }
        // The three clear flags are on, and none of them covers most visited.
        main.prefs.edit().putBoolean("quick_exit", true).putBoolean("popup_on_exit", true).putBoolean("clear_browsing_history", true)
            .putBoolean("clear_open_tabs", true).putBoolean("clear_recent_search", true).commit()
        main.launch().use { scenario ->
            scenario.onActivity { it.binding.btnExit.performClick() }
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_exit).performClick()
            // An intent with CATEGORY_HOME shows the app handed over to the launcher.
            Ui.await(scenario) { main.started().any { it.hasCategory(Intent.CATEGORY_HOME) } }
            // The main screen opens a fresh home tab once none is left: the stored one is gone.
            Ui.await(scenario) { count("browse_history") + count("recent_searched") == 0 && main.io { main.dao.getTab(tab) } == null }
            // The single most-visited row survives the exit.
            assertEquals(1, count("most_visited"))
        }
    }

    @Test
    fun gamesButtonDoesNothingWhileTheServerIsDownAndWorksOnTheNextTap() {
        main.currentTab("home")
        main.launch().use { scenario ->
            main.server.stop()
            main.started()
            scenario.onActivity { it.binding.tabHome.performClick() }
            Ui.await(scenario, 3_000) { true }
            Thread.sleep(500)
            // Two near-instant waits around a 500 ms sleep drain the looper and give the failing
            // fetch time to end.
            Ui.await(scenario, 3_000) { true }
            assertTrue(main.started().none { it.component?.className == BrowseActivity::class.java.name })
            // The failed fetch left nothing cached, so the next tap asks the server again.
            val again = server.ApiStubServer.start(0, java.io.File("stubs/server/data"))
            try {
                // The next fetch uses the new server's port through the base_URL setting.
                main.prefs.edit().putString("base_URL", again.url()).commit()
                scenario.onActivity { it.binding.tabHome.performClick() }
                Ui.await(scenario, 10_000) { main.started().any { i -> i.component?.className == BrowseActivity::class.java.name } }
            } finally {
                again.stop()
            }
        }
    }
}
