/*
 * Tests the MenuSheet that the main screen's tabX button opens under the tag "X Settings",
 * checking the screen each option starts and the state it changes. MainScreen supplies the server,
 * empty databases and a returning user with a current home tab. Each test launches MainActivity
 * through MainScreen, opens the sheet with openSheet, and reads starts with main.started(). That
 * call empties Robolectric's queue, so tests call it once first to drop the starts made during
 * launch. Options that open a screen must dismiss the sheet, so the loop test reopens it for every
 * option.
 */
package com.melvevel

import android.app.AppOpsManager
import android.os.Process
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.menu.MenuSheet
import app.util.AppUtils
import com.melvevel.ui.activity.AdBlockActivity
import com.melvevel.ui.activity.BrowseActivity
import com.melvevel.ui.activity.HistoryActivity
import com.melvevel.ui.bookmarks.activity.BookmarkActivity
import com.melvevel.ui.download.activity.DownloadActivity
import com.melvevel.ui.settings.activity.AppSettingsActivity
import com.melvevel.ui.settings.activity.SettingsActivity
import com.melvevel.ui.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The quick-options sheet ("X Settings") opened from the main bottom bar. */
@RunWith(AndroidJUnit4::class)
class QuickOptionsTest {
    /**
     * Built in setUp and stopped in tearDown.
     */
    private lateinit var main: MainScreen

    @Before
    fun setUp() {
        // MainScreen's init resets the database first, so the tab that currentTab inserts is not
        // wiped before launch.
        main = MainScreen()
        main.returningUser()
        // A recent normal tab at "home"; the private-mode test checks that its private tab keeps
        // this url.
        main.currentTab("home")
    }

    @After
    fun tearDown() = main.stop()

    /** Opens the sheet with the bar's options button, the way a person does. */
    private fun openSheet(scenario: ActivityScenario<MainActivity>): View {
        // Clicks on the main thread through onActivity; the fragment manager adds the sheet later,
        // hence the wait.
        scenario.onActivity { it.binding.tabX.performClick() }
        lateinit var root: View
        // Polls until the tagged fragment has a view and captures that view; a sheet found without
        // a view keeps the loop waiting.
        Ui.await(scenario) { a ->
            val sheet = a.supportFragmentManager.findFragmentByTag("X Settings") as MenuSheet?
            sheet?.view?.also { root = it } != null
        }
        return root
    }

    /**
     * The ad-block option opens AdBlockActivity in its flag=true mode, and the sheet closes.
     */
    @Test
    fun adBlockOptionOpensTheAdBlockScreenAndClosesTheSheet() {
        main.launch().use { scenario ->
            main.started()
            val sheet = openSheet(scenario)
            sheet.findViewById<View>(R.id.btn_adblocker).performClick()
            // single() fails if the click started no screen or more than one.
            val started = main.started().single()
            assertEquals(AdBlockActivity::class.java.name, started.component?.className)
            // The data-saver option opens the same activity with flag=false, as the loop test
            // checks.
            assertEquals(true, started.getBooleanExtra("flag", false))
            // The sheet must leave the fragment manager after the click.
            Ui.await(scenario) { it.supportFragmentManager.findFragmentByTag("X Settings") == null }
        }
    }

    /**
     * Turning private mode on and then off through the sheet, checked against the stored recent
     * tab and the main screen's cached tab.
     */
    @Test
    fun privateModeOptionMakesAPrivateHomeTabTheCurrentOneAndOffGoesBackToTheNormalTab() {
        main.launch().use { scenario ->
            val sheet = openSheet(scenario)
            // The label reads disabled while the current tab stored in setUp is normal.
            assertEquals(main.app.getString(R.string.disabled), sheet.findViewById<TextView>(R.id.txt_private).text.toString())
            sheet.findViewById<View>(R.id.btn_privatemode).performClick()
            // Each poll reads the recent tab on the IO dispatcher; the wait ends once that tab is
            // private.
            Ui.await(scenario) { main.io { main.dao.getRecentTab() }?.isPrivate == true }
            // The private tab keeps the home url of the normal tab.
            assertEquals("home", main.io { main.dao.getRecentTab() }!!.url)
            // the main screen has taken the private tab as its current one
            Ui.await(scenario) { AppUtils.cachedHelper?.isPrivate == true }
            // Reopens the sheet, because the first click closed it; the label now reads enabled.
            val off = openSheet(scenario)
            assertEquals(main.app.getString(R.string.enabled), off.findViewById<TextView>(R.id.txt_private).text.toString())
            off.findViewById<View>(R.id.btn_privatemode).performClick()
            // Turning private mode off makes the recent tab a normal one again.
            Ui.await(scenario) { main.io { main.dao.getRecentTab() }?.isPrivate == false }
        }
    }

    /**
     * Night mode with WRITE_SETTINGS first denied and then granted, then toggled back.
     */
    @Test
    fun nightModeNeedsWriteSettingsThenDimsTheScreenAndTogglesBack() {
        // The app-ops shadow decides whether WRITE_SETTINGS is granted; MODE_ERRORED denies it for
        // this app's uid.
        val appOps = shadowOf(main.app.getSystemService(AppOpsManager::class.java))
        appOps.setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), main.app.packageName, AppOpsManager.MODE_ERRORED)
        main.launch().use { scenario ->
            main.started()
            var sheet = openSheet(scenario)
            sheet.findViewById<View>(R.id.btn_dark).performClick()
            // One idle pass lets the click's work finish before starts are read.
            Ui.await(scenario) { true }
            // While the permission is denied, the click only opens the system write-settings page
            // and leaves night_mode unset.
            assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, main.started().single().action)
            assertEquals(false, main.prefs.getBoolean("night_mode", false))

            appOps.setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), main.app.packageName, AppOpsManager.MODE_ALLOWED)
            // The click is applied synchronously: the asserts that follow do not wait.
            sheet.findViewById<View>(R.id.btn_dark).performClick()
            assertEquals(true, main.prefs.getBoolean("night_mode", false))
            val resolver = main.app.contentResolver
            assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL, Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE))
            // Night mode puts system brightness in manual mode at a value of 10.
            assertEquals(10, Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS))
            assertEquals(main.app.getString(R.string.enabled), sheet.findViewById<TextView>(R.id.txt_dark).text.toString())

            // A second click reverts. getBoolean's default is true below, so that check passes
            // only if false was actually written.
            sheet.findViewById<View>(R.id.btn_dark).performClick()
            assertEquals(false, main.prefs.getBoolean("night_mode", true))
            assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC, Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE))
            assertEquals(main.app.getString(R.string.disabled), sheet.findViewById<TextView>(R.id.txt_dark).text.toString())
        }
    }

    /**
     * Each option must start exactly one screen with the extra that picks the screen's mode, and
     * close the sheet.
     */
    @Test
    fun eachOptionOpensItsOwnScreen() {
        // option -> screen, and the extra that tells that screen's modes apart
        val expected = listOf(
            Triple(R.id.btn_datasaver, AdBlockActivity::class.java, "flag=false"),
            Triple(R.id.btn_history, HistoryActivity::class.java, "flag=0"),
            Triple(R.id.btn_offline, HistoryActivity::class.java, "flag=1"),
            Triple(R.id.btn_download, DownloadActivity::class.java, "position=0"),
            Triple(R.id.btn_bookmarks, BookmarkActivity::class.java, ""),
            Triple(R.id.btn_settings, SettingsActivity::class.java, ""),
            Triple(R.id.btn_home_shortcut, AppSettingsActivity::class.java, ""),
            Triple(R.id.btn_internetspeed, BrowseActivity::class.java, "url=speed_test"),
        )
        main.launch().use { scenario ->
            for ((option, screen, extra) in expected) {
                // Clears the queue before each option, so single() sees only that option's start.
                main.started()
                openSheet(scenario).findViewById<View>(option).performClick()
                val intent = main.started().single()
                assertEquals(screen.name, intent.component?.className)
                if (extra.isNotEmpty()) {
                    // An empty extra skips the extras check for screens that have a single mode.
                    val (key, value) = extra.split("=")
                    // The speed-test page is the address the server's config gave.
                    val want = if (value == "speed_test") main.prefs.getString("speed_test", null)!! else value
                    // The screen's simple name is the failure message; the extra is compared by
                    // toString, so 0 and false match the strings "0" and "false".
                    assertEquals(screen.simpleName, want, intent.extras?.get(key).toString())
                }
                // Waits for the sheet to close before the next round reopens it.
                Ui.await(scenario) { it.supportFragmentManager.findFragmentByTag("X Settings") == null }
            }
        }
    }
}
