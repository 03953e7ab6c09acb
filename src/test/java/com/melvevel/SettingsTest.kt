/*
 * Drives each settings screen under Robolectric and checks which key and value each control writes
 * to the app's SharedPreferences file, which is named after the package. It also checks what
 * label, dialog or next screen follows. Each test launches one activity through ActivityScenario
 * and clicks views found by id. It then reads back the stored preference, the visible text, the
 * latest dialog, or the intent the activity shadow recorded. The settings list is found by walking
 * the content view tree for its RecyclerView. Tests that need stored URLs commit them before the
 * launch.
 */
package com.melvevel

import android.content.Context
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.home.HomeFragment
import com.melvevel.ui.settings.activity.AppSettingsActivity
import com.melvevel.ui.settings.activity.BrowserSettingActivity
import com.melvevel.ui.settings.activity.ClearDataActivity
import com.melvevel.ui.settings.activity.HelpActivity
import com.melvevel.ui.settings.activity.PrivacyActivity
import com.melvevel.ui.settings.activity.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The settings list and the screens behind it: which preference each control writes. */
@RunWith(AndroidJUnit4::class)
class SettingsTest {
    /**
     * Application context from the runner, used both for the preferences file and for string
     * lookups in the assertions.
     */
    private val app: android.app.Application = ApplicationProvider.getApplicationContext()
    /**
     * A getter, not a stored value, so each read fetches the preferences again after the screens
     * have written to them.
     */
    private val prefs get() = app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE)

    /**
     * The !! makes a screen without any RecyclerView fail with a NullPointerException rather than
     * a later, vaguer assertion.
     */
    private fun rows(a: SettingsActivity): RecyclerView =
        a.findViewById<View>(android.R.id.content).let { root -> findRecycler(root)!! }

    /**
     * Depth-first search that returns the view itself when it is a RecyclerView, otherwise the
     * first match among the children in child order, and null for any other leaf.
     */
    private fun findRecycler(v: View): RecyclerView? = when (v) {
        is RecyclerView -> v
        is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findRecycler(v.getChildAt(it)) }
        else -> null
    }

    @Test
    fun searchNarrowsTheListAndATappedRowOpensItsScreen() {
        // The adapter must hold all 11 rows and at least one row must be laid out before
        // searching, so getChildAt works on real children below.
        ActivityScenario.launch(SettingsActivity::class.java).use { scenario ->
            Ui.await(scenario) { rows(it).childCount > 0 && rows(it).adapter!!.itemCount == 11 }
            // From here the checks count laid-out children, not adapter items, so they see what
            // the filtered list actually shows.
            scenario.onActivity { it.findViewById<EditText>(R.id.et_search).setText("Browser") }
            // "Browser" and "About Browser" match; the list shows just those rows.
            Ui.await(scenario) { rows(it).childCount == 2 }
            scenario.onActivity { a ->
                val first = rows(a).getChildAt(0)
                // The exact title comes first, ahead of the longer About Browser match.
                assertEquals("Browser", first.findViewById<TextView>(R.id.txt_title).text.toString())
                first.performClick()
                // nextStartedActivity pops the intent recorded for the click; no second activity
                // is actually run.
                assertEquals(BrowserSettingActivity::class.java.name, shadowOf(a).nextStartedActivity.component?.className)
            }
        }
    }

    @Test
    fun startupDialogStoresTheChosenPolicyAndShowsIt() {
        // The startup row shows its default label before anything is stored; the same dialog
        // layout then serves two settings, each hiding a different option.
        ActivityScenario.launch(BrowserSettingActivity::class.java).use { scenario ->
            scenario.onActivity { a ->
                assertEquals("Continue where I left off", a.findViewById<TextView>(R.id.txt_startup).text.toString())
                a.findViewById<View>(R.id.btn_startup).performClick()
                val dialog = ShadowDialog.getLatestDialog()
                // The startup dialog hides the foreground option, while the tabs dialog below
                // hides the private-tab option instead.
                assertEquals(View.GONE, dialog.findViewById<View>(R.id.check_foreground).visibility)
                dialog.findViewById<CompoundButton>(R.id.check_private_tab).isChecked = true
                dialog.findViewById<View>(R.id.btn_save).performClick()
                // Private tab is stored as 2; passing 1 as the default makes a missing write fail
                // this check.
                assertEquals(2, prefs.getInt("startup", 1))
                assertEquals("Open a new private tab", a.findViewById<TextView>(R.id.txt_startup).text.toString())
                // Saving also dismisses the dialog.
                assertFalse(dialog.isShowing)

                a.findViewById<View>(R.id.btn_tabs).performClick()
                val tabs = ShadowDialog.getLatestDialog()
                assertEquals(View.GONE, tabs.findViewById<View>(R.id.check_private_tab).visibility)
                tabs.findViewById<CompoundButton>(R.id.check_background).isChecked = true
                tabs.findViewById<View>(R.id.btn_save).performClick()
                // Background is stored as 0 under new_tabs, and the next check proves saving this
                // second dialog left startup at 2.
                assertEquals(0, prefs.getInt("new_tabs", 1))
                assertEquals(2, prefs.getInt("startup", 1))
                assertEquals("Open in background", a.findViewById<TextView>(R.id.txt_tabs).text.toString())
            }
        }
    }

    @Test
    fun clearDataSwitchesEachWriteTheirOwnSetting() {
        ActivityScenario.launch(ClearDataActivity::class.java).use { scenario ->
            scenario.onActivity { a ->
                val keys = mapOf(
                    R.id.switch_quick_exit to "quick_exit", R.id.switch_exit_popup to "popup_on_exit",
                    R.id.check_history to "clear_browsing_history", R.id.check_tabs to "clear_open_tabs",
                    R.id.check_recent_search to "clear_recent_search",
                )
                // Each control starts unchecked, one click turns on its key, and a second click
                // writes false back, so the next round starts from all keys false.
                for ((id, key) in keys) {
                    assertFalse(key, a.findViewById<CompoundButton>(id).isChecked)
                    a.findViewById<CompoundButton>(id).performClick()
                    assertEquals(key, true, prefs.getBoolean(key, false))
                    // Exactly one of the five keys is true after each click, proving the control
                    // wrote only its own key and not a neighbour's.
                    assertEquals(key, 1, keys.values.count { prefs.getBoolean(it, false) })
                    a.findViewById<CompoundButton>(id).performClick()
                    // The default true here means the key must really be stored as false, not just
                    // removed.
                    assertEquals(key, false, prefs.getBoolean(key, true))
                }
            }
        }
    }

    @Test
    fun privacySwitchesStartOnAndWriteSafeBrowsingAndPopupBlocking() {
        // Both switches start checked while nothing is stored for them.
        ActivityScenario.launch(PrivacyActivity::class.java).use { scenario ->
            scenario.onActivity { a ->
                val safe = a.findViewById<CompoundButton>(R.id.switch_safe_browse)
                val popups = a.findViewById<CompoundButton>(R.id.switch_block_pop)
                assertTrue(safe.isChecked && popups.isChecked)
                safe.performClick()
                assertEquals(false, prefs.getBoolean("safe_browsing", true))
                // Turning off safe browsing must not create block_popups, so the two switches keep
                // separate keys.
                assertEquals(false, prefs.contains("block_popups"))
                popups.performClick()
                assertEquals(false, prefs.getBoolean("block_popups", true))
                // With nothing written for cookies in this test, the cookies row shows the
                // enabled-excluding-third-party label.
                assertEquals(app.getString(R.string.enabled_excluding_third_party), a.findViewById<TextView>(R.id.txt_cookies).text.toString())
            }
        }
    }

    @Test
    fun homeShortcutSwitchesHideTheHomeScreensButtons() {
        // MainScreen is set up before any activity and is stopped in finally whatever the outcome.
        val main = MainScreen()
        try {
            main.returningUser()
            main.currentTab("home")
            ActivityScenario.launch(AppSettingsActivity::class.java).use { scenario ->
                scenario.onActivity { a ->
                    a.findViewById<CompoundButton>(R.id.switch_theme).performClick()
                    a.findViewById<CompoundButton>(R.id.switch_datainfo).performClick()
                }
            }
            // Both switches turned off their own visibility keys, while most_visited, never
            // touched, still reads its true default.
            assertEquals(false, prefs.getBoolean("visible_theme_button", true))
            assertEquals(false, prefs.getBoolean("visible_internet_button", true))
            assertEquals(true, prefs.getBoolean("most_visited", true))
            // The home screen is launched only after the settings scenario has closed.
            main.launch().use { scenario ->
                Ui.await(scenario, 10_000) { HomeFragment.binding3?.root?.isAttachedToWindow == true }
                Ui.await(scenario) {
                    // viewMain going GONE alongside btnAppearance is what the data-info switch
                    // hides; binding3 is static on HomeFragment, so no fragment reference is
                    // needed.
                    HomeFragment.binding3!!.btnAppearance.visibility == View.GONE && HomeFragment.binding3!!.viewMain.visibility == View.GONE
                }
                // Only the speed block goes: the search bar below it still shows.
                assertTrue(HomeFragment.binding3!!.viewSearch.isShown)
            }
        } finally {
            main.stop()
        }
    }

    @Test
    fun helpRowsOpenTheirPagesAndRatingFallsBackToTheWebStore() {
        // commit writes synchronously, so both URLs are stored before HelpActivity launches.
        prefs.edit().putString("app_FAQs", "https://example.com/faq").putString("app_REPORT", "https://example.com/report").commit()
        ActivityScenario.launch(HelpActivity::class.java).use { scenario ->
            scenario.onActivity { a ->
                val shadow = shadowOf(a)
                a.findViewById<View>(R.id.btn_faq).performClick()
                // FAQ and report each start an activity carrying the stored URL in the url extra.
                assertEquals("https://example.com/faq", shadow.nextStartedActivity.getStringExtra("url"))
                a.findViewById<View>(R.id.btn_report).performClick()
                assertEquals("https://example.com/report", shadow.nextStartedActivity.getStringExtra("url"))
                // No store app here: the market link can't open, so the store's web page opens.
                shadowOf(app).checkActivities(true)
                a.findViewById<View>(R.id.btn_rate).performClick()
                // The fallback intent carries the store's details page for this package as its
                // data.
                assertEquals("http://play.google.com/store/apps/details?id=com.melvevel", shadow.nextStartedActivity.dataString)
            }
        }
    }

    @Test
    fun cookiesDialogStoresTheChoiceAndRelabelsTheRow() {
        ActivityScenario.launch(PrivacyActivity::class.java).use { scenario ->
            scenario.onActivity { a ->
                a.findViewById<View>(R.id.btn_cookies).performClick()
                val dialog = ShadowDialog.getLatestDialog()
                // With nothing stored, the third option is the checked one.
                assertTrue(dialog.findViewById<CompoundButton>(R.id.check3).isChecked)
                dialog.findViewById<CompoundButton>(R.id.check1).performClick()
                // A click on the first option stores 1 and closes the dialog at once, with no save
                // button; the default 3 makes a missing write fail.
                assertEquals(1, prefs.getInt("cookies_enabled", 3))
                assertFalse(dialog.isShowing)
            }
            // The row label updates after the dialog has gone, so it is checked again from outside
            // onActivity.
            Ui.await(scenario) { it.findViewById<TextView>(R.id.txt_cookies).text.toString() == app.getString(R.string.disabled) }
        }
    }

    @Test
    fun defaultBrowserRowNamesTheCurrentBrowserAndItsSheetOpensTheSystemChoice() {
        ActivityScenario.launch(BrowserSettingActivity::class.java).use { scenario ->
            // This app takes http links itself, so it is the browser that resolves them.
            scenario.onActivity { a ->
                assertEquals(app.getString(R.string.app_name), a.findViewById<TextView>(R.id.txt_default_browser).text.toString())
                // The sheet opens as a DefaultBrowserDialog fragment in the activity's fragment
                // manager.
                a.findViewById<View>(R.id.btn_default_browser).performClick()
            }
            // Assigned inside the condition lambda when the fragment is found, and read only after
            // its view exists.
            lateinit var sheet: androidx.fragment.app.DialogFragment
            Ui.await(scenario) { a ->
                a.supportFragmentManager.fragments.filterIsInstance<app.menu.DefaultBrowserDialog>().firstOrNull()?.also { sheet = it }?.view != null
            }
            // Next on the sheet starts the system default-apps settings screen.
            sheet.requireView().findViewById<View>(R.id.btn_next).performClick()
            scenario.onActivity { a ->
                assertEquals(android.provider.Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS, shadowOf(a).nextStartedActivity.action)
            }
            // The sheet removes itself once it has handed off to the system screen.
            Ui.await(scenario) { a -> a.supportFragmentManager.fragments.none { it is app.menu.DefaultBrowserDialog } }
        }
    }

    @Test
    fun privacyRowsOpenThePageOrScreenTheyName() {
        prefs.edit().putString("Privacy_Policy", "https://example.com/privacy").putString("Term_Condition", "https://example.com/terms").commit()
        ActivityScenario.launch(PrivacyActivity::class.java).use { scenario ->
            scenario.onActivity { a ->
                fun open(id: Int) = a.findViewById<View>(id).performClick().let { shadowOf(a).nextStartedActivity }
                open(R.id.btn_data_save).let {
                    // Data saving and ad blocking open the same AdBlockActivity and differ only by
                    // the flag extra: false for data saving, true for ad blocking.
                    assertEquals(com.melvevel.ui.activity.AdBlockActivity::class.java.name, it.component?.className)
                    assertEquals(false, it.getBooleanExtra("flag", true))
                }
                assertEquals(true, open(R.id.btn_ad_block).getBooleanExtra("flag", false))
                assertEquals("https://example.com/privacy", open(R.id.btn_privacy).getStringExtra("url"))
                // Policy and terms rows pass the URLs seeded above in the url extra.
                assertEquals("https://example.com/terms", open(R.id.btn_terms).getStringExtra("url"))
            }
        }
    }
}
