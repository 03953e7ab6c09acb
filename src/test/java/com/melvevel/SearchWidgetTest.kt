/*
 * Tests the WidgetSearchEngine app widget through Robolectric's AppWidgetManager shadow and
 * MainScreen's set-up. Views of placed widgets are clicked to capture the intent each tap sends,
 * and that intent is replayed into MainActivity. Pinning is checked with launcher support first
 * off and then on. main.started() empties the start queue on each call, so each tap is read on its
 * own.
 */
package com.melvevel

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.view.View
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.melvevel.ui.activity.CustomizeSuggestActivity
import com.melvevel.ui.activity.MainActivity
import com.melvevel.ui.activity.SearchActivity
import com.melvevel.widgets.WidgetSearchEngine
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The home-screen search widget: its view, the intent its tap sends, and pinning it. */
@RunWith(AndroidJUnit4::class)
class SearchWidgetTest {
    private lateinit var main: MainScreen

    @Before
    fun setUp() {
        main = MainScreen()
        main.returningUser()
    }

    @After
    fun tearDown() = main.stop()

    private val widgets get() = shadowOf(AppWidgetManager.getInstance(main.app))

    @Test
    fun tappingTheWidgetOpensTheSearchScreenThroughTheMainScreen() {
        // Places two widgets with the provider's layout; the ids returned drive the loop.
        val ids = widgets.createWidgets(WidgetSearchEngine::class.java, R.layout.widget_search_engine, 2)
        // Every placed widget gets the tap target.
        for (id in ids) {
            main.started()
            widgets.getViewFor(id).findViewById<View>(R.id.searchLinearLayout).performClick()
            val tap = main.started().single()
            assertEquals(MainActivity::class.java.name, tap.component?.className)
            assertTrue(tap.getBooleanExtra("isFromWidget", false))
        }
        // Taps the first widget again to get an intent to replay.
        widgets.getViewFor(ids[0]).findViewById<View>(R.id.searchLinearLayout).performClick()
        val tap = main.started().single()
        // Stores a current home tab before the replayed launch, as the other main-screen launches
        // do.
        main.currentTab("home")
        // Intent(tap) copies the widget's intent, isFromWidget included, so MainActivity starts as
        // a widget tap starts it and must then start SearchActivity.
        main.launch(Intent(tap)).use {
            assertTrue(SearchActivity::class.java.name in main.started().map { it.component?.className })
        }
    }

    @Test
    fun pinningAsksTheLauncherOnlyWhereItCanPin() {
        ActivityScenario.launch(CustomizeSuggestActivity::class.java).use { scenario ->
            widgets.setRequestPinAppWidgetSupported(false)
            scenario.onActivity { it.findViewById<View>(R.id.btn_search_widget).performClick() }
            assertEquals(main.app.getString(R.string.adding_shortcuts_is_not_supported_on_this_device), ShadowToast.getTextOfLatestToast())
            widgets.setRequestPinAppWidgetSupported(true)
            scenario.onActivity { it.findViewById<View>(R.id.btn_search_widget).performClick() }
            assertEquals("Search widget added to home screen", ShadowToast.getTextOfLatestToast())
        }
    }
}
