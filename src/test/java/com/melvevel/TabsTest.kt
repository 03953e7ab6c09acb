/*
 * Tests TabsActivity and its TabsFragment pages against a fresh database per test, launching the
 * activity with the home and private extras. tab() seeds rows through the DAO and reads each back,
 * so generated ids are known. AppUtils.cachedHelper is set to the tab treated as current, and it
 * is cleared after each test along with BrowseActivity.instance. Rows of the tab list only get
 * holders after row() measures and lays the list out at a fixed 1080 by 1920. awaitTrue polls
 * database results while idling the main looper, for writes finishing after the UI checks.
 */
package com.melvevel

import android.content.Context
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.data.BrowseHistory
import app.adapter.SiteClickHandler
import app.data.BrowseTabs
import app.home.TabsFragment
import app.util.AppUtils
import com.melvevel.database.AppDatabase
import com.melvevel.ui.activity.BrowseActivity
import com.melvevel.ui.activity.TabsActivity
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
import java.io.File

/** The tab switcher, opened as TabsNavigator.openTabs opens it (extras home, private). */
@RunWith(AndroidJUnit4::class)
class TabsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val dao get() = AppLifeCycle.database.getDao()

    /**
     * Runs the block on the IO dispatcher and blocks the test thread until it returns.
     */
    private fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    @Before
    fun freshDatabase() {
        // The cached instance must be cleared before database(context) is called, as in the other
        // test classes.
        AppDatabase.instance = null
        AppLifeCycle.database = AppDatabase.database(context)
    }

    /**
     * Both statics would otherwise carry a tab or an activity into the next test.
     */
    @After
    fun forget() { AppUtils.cachedHelper = null; BrowseActivity.instance = null }

    private fun tab(title: String, url: String, isPrivate: Boolean = false, recent: Boolean = false): BrowseTabs {
        // insertTab returns the new row id, which is used to read the stored row back.
        val id = io { dao.insertTab(BrowseTabs(title = title, url = url, isPrivate = isPrivate, isRecent = recent)) }
        return io { dao.getTab(id) }
    }

    /**
     * home is always true here; private picks the page shown first, so a private launch counts
     * private tabs.
     */
    private fun openSwitcher(isPrivate: Boolean = false): ActivityScenario<TabsActivity> =
        ActivityScenario.launch(Intent(context, TabsActivity::class.java).putExtra("home", true).putExtra("private", isPrivate))

    /**
     * Both pages are TabsFragment and differ only by isPrivate; a page counts only once its view
     * exists.
     */
    private fun page(activity: TabsActivity, isPrivate: Boolean): TabsFragment? =
        activity.supportFragmentManager.fragments.filterIsInstance<TabsFragment>().firstOrNull { it.isPrivate == isPrivate && it.view != null }

    /**
     * Null rather than an empty list while the page is missing or empty, so checks against a list
     * keep failing until items arrive.
     */
    private fun shownTabs(activity: TabsActivity, isPrivate: Boolean): List<String>? =
        page(activity, isPrivate)?.takeIf { it.tabAdapter.itemCount > 0 }?.tabAdapter?.items?.map { it.title }

    /** The row of the snapping tab list, laid out as on a screen. */
    private fun row(fragment: TabsFragment, position: Int): SiteClickHandler.TabHolder {
        val list = fragment.binding.recyclerView
        // Measuring and laying out by hand at a fixed screen size lets the list create holders for
        // the visible positions.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // The cast fails if no TabHolder is bound at that position.
        return list.findViewHolderForAdapterPosition(position) as SiteClickHandler.TabHolder
    }

    private fun closeButton(fragment: TabsFragment, position: Int): View = row(fragment, position).close

    @Test
    fun tappingATabMakesItCurrentAndOpensItsPage() {
        val home = tab("Home", "home", recent = true)
        tab("Example", "https://example.com/")
        // Two normal tabs and one private tab: only the normal two show, and the count reads 2.
        tab("Secret", "https://secret.example/", isPrivate = true)
        AppUtils.cachedHelper = home
        // A history row is seeded to prove that opening a tab leaves history alone.
        io { dao.insertHistory(BrowseHistory(0, "Visited", "https://visited.example/", System.currentTimeMillis(), false)) }

        openSwitcher().use { scenario ->
            Ui.await(scenario) { shownTabs(it, false) == listOf("Home", "Example") && it.binding.txtTabCount.text == "2" }
            scenario.onActivity { a -> row(page(a, false)!!, 1).itemView.performClick() }
            Ui.await(scenario) { it.isFinishing }
            // The start is recorded on the application shadow, after the switcher has finished.
            val started = shadowOf(context as android.app.Application).nextStartedActivity
            assertEquals(BrowseActivity::class.java.name, started.component?.className)
            assertEquals("https://example.com/", started.getStringExtra("url"))
        }
        // the tapped tab is the current one now, and the history is untouched
        awaitTrue { io { dao.getRecentTab() }?.title == "Example" }
        // historyExists gives a Boolean, mapped to 1 or 0 for the comparison.
        assertEquals(1, io { dao.historyExists("https://visited.example/") }.let { if (it) 1 else 0 })
    }

    @Test
    fun eachPageCountsItsOwnTabs() {
        AppUtils.cachedHelper = tab("Home", "home", recent = true)
        tab("Secret one", "https://a.example/", isPrivate = true)
        tab("Secret two", "https://b.example/", isPrivate = true)
        tab("Secret three", "https://c.example/", isPrivate = true)
        openSwitcher(isPrivate = true).use { scenario ->
            Ui.await(scenario) { shownTabs(it, true)?.size == 3 && it.binding.txtTabCount.text == "3" }
            // Item 0 is the normal page, and the count switches to its single tab.
            scenario.onActivity { it.binding.viewPager.currentItem = 0 }
            Ui.await(scenario) { it.binding.txtTabCount.text == "1" }
        }
    }

    @Test
    fun closingATabDeletesItAndItsThumbnailAndTheLastNormalTabClosesTheSwitcher() {
        // The thumbnail file is created first and its path stored on the tab, so closing the tab
        // can be checked to delete it.
        val thumb = File(context.filesDir, "Tabs/1.jpg").apply { parentFile!!.mkdirs(); writeText("jpg") }
        val first = tab("First", "home", recent = true).also { io { dao.updateTab(it.title, it.url, thumb.path, it.uniqueSet, it.id) } }
        tab("Second", "home")
        AppUtils.cachedHelper = first
        openSwitcher().use { scenario ->
            Ui.await(scenario) { shownTabs(it, false)?.size == 2 }
            scenario.onActivity { a -> closeButton(page(a, false)!!, 0).performClick() }
            // The delete finishes outside the test's view of the UI, so the table is polled.
            awaitTrue { io { dao.countTabs() } == 1 }
            assertFalse(thumb.exists())
            scenario.onActivity { a ->
                val fragment = page(a, false)!!
                assertEquals(listOf("Second"), fragment.tabAdapter.items.map { it.title })
                // Closing the current tab moves cachedHelper to the remaining one.
                assertEquals("Second", AppUtils.cachedHelper?.title)
                closeButton(fragment, 0).performClick()
            }
            // Closing the last normal tab finishes the switcher.
            Ui.await(scenario) { it.isFinishing }
        }
        awaitTrue { io { dao.countTabs() } == 0 }
    }

    @Test
    fun privatePageWithoutTabsShowsItsEmptyView() {
        AppUtils.cachedHelper = tab("Home", "home", recent = true)
        openSwitcher(isPrivate = true).use { scenario ->
            Ui.await(scenario) { a -> page(a, true)?.binding?.container?.visibility == View.VISIBLE }
            scenario.onActivity { assertTrue(page(it, true)!!.tabAdapter.itemCount == 0) }
        }
    }

    /** From home's bottom bar: close-all asks, then empties only the shown page; add opens a tab of the shown kind on home. */
    @Test
    fun closeAllEmptiesOnlyTheShownPageAndAddOpensATabOfTheShownKind() {
        // Current tab A plus seeded B make two normal tabs, with one private tab beside them.
        val main = MainScreen().apply { returningUser(); currentTab("https://a.example/") }
        tab("B", "https://b.example/")
        tab("Secret", "https://secret.example/", isPrivate = true)
        try {
            main.launch().use { home ->
                fun switcher(): ActivityScenario<TabsActivity> {
                    // The result before the click is dropped; the call after it must hold exactly
                    // one intent, which is then launched as the switcher.
                    main.started()
                    home.onActivity { it.binding.tabTabs.performClick() }
                    return ActivityScenario.launch(main.started().single())
                }
                switcher().use { scenario ->
                    Ui.await(scenario) { it.lastTabIndex == 2 }
                    // Page 0 is the normal page, and tabX on it asks for confirmation before
                    // closing.
                    scenario.onActivity { it.binding.viewPager.currentItem = 0; it.binding.tabX.performClick() }
                    val dialog = ShadowDialog.getLatestDialog()
                    // The dialog names how many tabs of which kind it will close.
                    assertEquals("Close all 2 normal tabs?", dialog.findViewById<TextView>(R.id.txt_title).text)
                    dialog.findViewById<View>(R.id.btn_delete).performClick()
                    Ui.await(scenario) { it.isFinishing }
                }
                // Normal tabs may remain only as home tabs, and the private one is untouched.
                Ui.await(home) { io { dao.getTabList(false) }.none { it.url != "home" } }
                assertEquals(listOf("Secret"), io { dao.getTabList(true) }.map { it.title })
                // Page 1 is the private page; add there opens a private tab on home and finishes
                // the switcher.
                switcher().use { scenario ->
                    scenario.onActivity { it.binding.viewPager.currentItem = 1; it.binding.tabAdd.performClick() }
                    Ui.await(scenario) { it.isFinishing }
                }
                Ui.await(home) { io { dao.getRecentTab() }?.run { isPrivate && url == "home" } == true }
                // Two private tabs: the seeded one plus the new one.
                assertEquals(2, io { dao.getTabList(true) }.size)
            }
        } finally {
            main.stop()
        }
    }

    @Test
    fun swipingATabUpRemovesExactlyThatTab() {
        AppUtils.cachedHelper = tab("First", "home", recent = true)
        tab("Second", "https://b.example/")
        tab("Third", "https://c.example/")
        openSwitcher().use { scenario ->
            Ui.await(scenario) { shownTabs(it, false)?.size == 3 }
            scenario.onActivity { a ->
                val item = row(page(a, false)!!, 1).itemView
                // Touches start at the centre of the second row and are sent to the list itself,
                // so its swipe handling sees them.
                val x = item.left + item.width / 2f
                val y = item.top + item.height / 2f
                var time = 0L
                // Down time is 0 for all events, and time grows by 20 after each event, giving 0,
                // 20, 40 and so on. Each move goes 100 pixels further up, 2000 in all.
                fun touch(action: Int, dy: Float) = (item.parent as View).dispatchTouchEvent(MotionEvent.obtain(0, time, action, x, y - dy, 0).also { time += 20 })
                touch(MotionEvent.ACTION_DOWN, 0f)
                for (step in 1..20) touch(MotionEvent.ACTION_MOVE, step * 100f)
                touch(MotionEvent.ACTION_UP, 2000f)
            }
            // Only the middle tab goes, and First and Third keep their order.
            awaitTrue { io { dao.getTabList(false) }.map { it.title } == listOf("First", "Third") }
        }
    }

    /** A page browsed in a tab names that tab: its title and address are stored with the tab's snapshot. */
    @Test
    fun aBrowsedPageIsStoredOnItsTab() {
        val id = tab("New tab", "home", recent = true).id
        ActivityScenario.launch<BrowseActivity>(Intent(context, BrowseActivity::class.java).putExtra("url", "https://example.com/a")).use { scenario ->
            val webView = Ui.await(scenario) { shadowOf(it.binding.webView).lastLoadedUrl != null }.binding.webView
            // The title callback is called by hand on the shadow's chrome client, since
            // Robolectric's WebView loads nothing.
            scenario.onActivity { shadowOf(webView).webChromeClient!!.onReceivedTitle(webView, "Page A") }
            awaitTrue { io { dao.getTab(id) }.title == "Page A" }
        }
        // The address stored on the tab is the one passed in the url extra.
        assertEquals("https://example.com/a", io { dao.getTab(id) }.url)
    }

    /**
     * Polls for up to 10 seconds, idling the main looper by 20 ms and sleeping 10 ms each round,
     * so main-thread and background work both move on. check throws IllegalStateException when
     * time runs out.
     */
    private fun awaitTrue(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "not done in time" }
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }
}
