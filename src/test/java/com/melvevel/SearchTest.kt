/*
 * Tests SearchActivity and CustomizeSuggestActivity against the local API server and a newly built
 * Room database, reading list contents straight from their adapters. The switches in
 * CustomizeSuggestActivity write boolean prefs that a later SearchActivity launch obeys, so tests
 * toggle first and then open search. Static fields outlive a test, so startServer nulls the
 * database singleton and replaces the HomeViewModel lists before each test.
 */
package com.melvevel

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.adapter.TrendingSearchAdapter
import app.data.BrowseHistory
import app.data.BrowseTabs
import app.data.RecentSearches
import app.data.TopSite
import app.home2.HomeViewModel
import app.util.AppUtils
import app.viewmodel.TabDao
import com.melvevel.database.AppDatabase
import com.melvevel.ui.activity.BrowseActivity
import com.melvevel.ui.activity.CustomizeSuggestActivity
import com.melvevel.ui.activity.SearchActivity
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
import server.ApiStubServer
import java.io.File

/** The search screen, its sections and the switches of "customize suggestions", search engines, trending. */
@RunWith(AndroidJUnit4::class)
class SearchTest {
    private lateinit var server: ApiStubServer
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val prefs get() = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

    @Before
    fun startServer() {
        // Port 0 lets the server take a free port.
        server = ApiStubServer.start(0, File("stubs/server/data"))
        // icon_URL is the server's icons/ path; the search-engine test expects icon addresses
        // built from it.
        prefs.edit().putString("base_URL", server.url()).putString("icon_URL", server.url() + "icons/").commit()
        // With the singleton dropped, database(context) builds a new database instead of returning
        // one an earlier test left behind.
        AppDatabase.instance = null
        AppLifeCycle.database = AppDatabase.database(context)
        // Replaces trending and site-category lists that an earlier test may have stored in these
        // statics.
        HomeViewModel.trendingSearches = ArrayList()
        HomeViewModel.siteCategories = ArrayList()
        // The home page sets the current (normal) tab before the search screen opens.
        AppUtils.currentSettings = BrowseTabs(title = "Home", url = "home", isRecent = true)
    }

    @After
    fun stopServer() = server.stop()

    /**
     * Looked up on each use, so it follows the database rebuilt in startServer; cast to TabDao for
     * the methods the tests call.
     */
    private val dao get() = AppLifeCycle.database.getDao() as TabDao

    /** As AdsHelper.launchSearch starts it. */
    private fun openSearch() = ActivityScenario.launch<SearchActivity>(
        Intent(context, SearchActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    )

    /**
     * Reads the adapter's items, not its views, so rows need no layout; the list is empty when the
     * adapter is missing or of another type.
     */
    private fun recentNames(a: SearchActivity): List<String?> =
        (a.binding.recent.adapter as? TrendingSearchAdapter)?.items.orEmpty().toList()

    private fun trendingNames(a: SearchActivity): List<String?> =
        (a.binding.listThree.adapter as? TrendingSearchAdapter)?.items.orEmpty().toList()

    /**
     * Depth-first search for RecyclerViews in child order; it finds the engine list inside the
     * dialog's decor view.
     */
    private fun recyclers(view: View): List<RecyclerView> = when (view) {
        is RecyclerView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { recyclers(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Each click flips the stored pref; closing the scenario ends the activity before the caller
     * reads prefs.
     */
    private fun toggle(vararg switches: Int) {
        ActivityScenario.launch(CustomizeSuggestActivity::class.java).use { scenario ->
            scenario.onActivity { a -> switches.forEach { a.findViewById<CompoundButton>(it).performClick() } }
        }
    }

    /**
     * Submitting typed text opens the browser with that text and finishes the search screen.
     */
    @Test
    fun aTypedSearchOpensTheBrowserWithItAndClosesTheSearchScreen() {
        openSearch().use { scenario ->
            val a = Ui.await(scenario) { true }
            a.binding.etSearch.setText("weather today")
            // Typing text makes the search button visible.
            assertTrue(a.binding.btnSearch.visibility == View.VISIBLE)
            // IME_ACTION_DONE submits the text, which is passed as the url extra unchanged.
            a.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_DONE)
            val started = shadowOf(a).nextStartedActivity
            assertEquals(BrowseActivity::class.java.name, started.component!!.className)
            assertEquals("weather today", started.getStringExtra("url"))
            assertTrue(a.isFinishing)
        }
    }

    /**
     * One round with only trending off, then one with the recent, suggested-sites and history
     * sections off as well.
     */
    @Test
    fun theSectionSwitchesOfCustomizeSuggestionsDecideWhatTheSearchScreenShows() {
        // Seeds one recent search, one top site and one history entry on the IO dispatcher, since
        // Room refuses main-thread queries by default.
        runBlocking(Dispatchers.IO) {
            dao.insertRecentSearch(RecentSearches(name = "kotlin flows"))
            dao.insertTopSite(TopSite(0, 1, "https://example.com/", "example.com", "Example"))
            dao.insertHistory(BrowseHistory(0, "Example", "https://example.org/", System.currentTimeMillis(), false))
        }
        // Trending off, so the recent list holds only stored searches.
        toggle(R.id.switch_trending_search)
        // The default here is true, so the check shows that the click wrote false.
        assertFalse(prefs.getBoolean("trending_searches", true))
        openSearch().use { scenario ->
            val a = Ui.await(scenario) { recentNames(it).isNotEmpty() && (it.binding.suggestions.adapter?.itemCount ?: 0) > 0 &&
                (it.trendingAdapter?.itemCount ?: 0) > 0 }
            // Only the stored search shows, because trending is off.
            assertEquals(listOf("kotlin flows"), recentNames(a))
            // The last history item shows under "History and open tabs" and opens on tap.
            Ui.await(scenario) { it.binding.listOne.findViewHolderForAdapterPosition(0) != null }.binding.listOne.getChildAt(0).performClick()
            // The browser receives the history entry's url.
            assertEquals("https://example.org/", shadowOf(a).nextStartedActivity.getStringExtra("url"))
        }

        // Trending stays off from the first toggle; these three clicks turn off the rest.
        toggle(R.id.switch_recent_search, R.id.switch_suggest_sites, R.id.switch_history)
        // A default of true on each read proves all three were written false.
        assertEquals(listOf(false, false, false), listOf("recent_searches", "suggested_sites", "history_and_open_tabs").map { prefs.getBoolean(it, true) })
        openSearch().use { scenario ->
            val a = Ui.await(scenario) { it.isTrendingLoaded }
            // Give the database observers time to deliver before checking that nothing shows.
            repeat(20) { Ui.await(scenario) { true }; Thread.sleep(20) }
            assertEquals(emptyList<String?>(), recentNames(a))
            assertEquals(0, a.binding.suggestions.adapter?.itemCount ?: 0)
            // The !! requires the trending adapter to exist, and it must hold no items.
            assertEquals(0, a.trendingAdapter!!.itemCount)
        }
    }

    /**
     * The trending list comes from the server; trending_searches is never written here, so the
     * screen uses its default.
     */
    @Test
    fun trendingSearchesComeFromTheServerWhileTheirSwitchIsOn() {
        // The database is open already, as it is once the home page has shown.
        runBlocking(Dispatchers.IO) { dao.getDefaultSiteList() }
        openSearch().use { scenario ->
            val a = Ui.await(scenario) { it.binding.listThree.findViewHolderForAdapterPosition(0) != null }
            // The names arrive in the order of the server's trending data.
            assertEquals(listOf("weather today", "easy pasta recipes", "football scores"), trendingNames(a))
            // The trending section's row is shown.
            assertEquals(View.VISIBLE, a.binding.rowFour.visibility)
        }
    }

    /**
     * The clear button removes stored recent searches; the image-scan button asks for a picked
     * image.
     */
    @Test
    fun clearRemovesTheRecentSearches() {
        runBlocking(Dispatchers.IO) { listOf("kotlin flows", "weather radar").forEach { dao.insertRecentSearch(RecentSearches(name = it)) } }
        openSearch().use { scenario ->
            val a = Ui.await(scenario) { recentNames(it).size == 2 }
            a.findViewById<View>(R.id.btn_clear_recent).performClick()
            // After the list hides, the database check confirms that the row was deleted and not
            // just hidden.
            Ui.await(scenario) { it.binding.recent.visibility == View.GONE }
            assertFalse(runBlocking(Dispatchers.IO) { dao.recentSearchExists("kotlin flows") })
            // Clearing starts no screen.
            assertEquals(null, shadowOf(a).nextStartedActivity)
            a.findViewById<View>(R.id.btn_scan_image).performClick()
            // The image-scan button starts ACTION_PICK for a result.
            assertEquals(Intent.ACTION_PICK, shadowOf(a).nextStartedActivityForResult.intent.action)
        }
    }

    /**
     * Choosing an engine in the sheet stores its address and icon, closes the sheet and updates
     * the title.
     */
    @Test
    fun pickingASearchEngineStoresItsAddressAndIconAndClosesTheSheet() {
        ActivityScenario.launch(CustomizeSuggestActivity::class.java).use { scenario ->
            val a = Ui.await(scenario) { true }
            a.findViewById<View>(R.id.btn_search_engine).performClick()
            // The sheet is the latest dialog Robolectric recorded.
            val sheet = ShadowDialog.getLatestDialog()
            // Waits until the dialog's first RecyclerView has bound position 1, then looks the
            // list up again to use it.
            val list = Ui.await(scenario) { (recyclers(sheet.window!!.decorView).firstOrNull()?.findViewHolderForAdapterPosition(1)) != null }
                .let { recyclers(sheet.window!!.decorView).first() }
            val second = list.findViewHolderForAdapterPosition(1)!!.itemView
            // Position 1 is the second engine in the server's list.
            assertEquals("Loopback Find", second.findViewById<TextView>(R.id.txt_name).text.toString())
            second.performClick()
            // Both stored values start with server.url(), which ends in a slash: the address ends
            // in pages/search.html?find= and the icon, under icon_URL, in icons/search-2.png.
            assertEquals(server.url() + "pages/search.html?find=", prefs.getString("default_search_engine", null))
            assertEquals(server.url() + "icons/search-2.png", prefs.getString("default_search_engine_icon", null))
            // Picking an engine dismisses the sheet.
            assertFalse(sheet.isShowing)
            // The title shows the host of the chosen engine's address, the host the local server
            // listens on.
            Ui.await(scenario) { it.binding.titleText.text.toString() == "127.0.0.1" }
        }
    }
}
