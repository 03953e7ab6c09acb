/*
 * Launches HistoryActivity with a "flag" extra: 0 shows browse history and 1 shows offline pages.
 * Before each test an AppDatabase is built, installed as AppLifeCycle.database and seeded with two
 * history rows and one offline page. Tests act through the activity's binding and adapters, or
 * call the row-menu listeners directly. They then check the shown list through shown() and the
 * tables through raw SQL on the database's open helper. Started intents are read from the
 * application's shadow, and BrowseActivity.sharedController is cleared after each test because the
 * offline test leaves it set.
 */
package com.melvevel

import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.PopupWindow
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.data.BrowseHistory
import app.data.BrowseTabs
import app.data.OfflinePage
import app.ui.handlers.HistoryItemClickListener
import app.ui.handlers.HistoryPopupClickListener
import app.menu.EditSiteDialog
import com.melvevel.database.AppDatabase
import com.melvevel.ui.activity.BrowseActivity
import com.melvevel.ui.activity.HistoryActivity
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

/** History and offline pages, opened as the quick-options sheet opens them (extra flag 0 or 1). */
@RunWith(AndroidJUnit4::class)
class HistoryTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Read again on each use, so it always follows the database installed in freshDatabase.
     */
    private val dao get() = AppLifeCycle.database.getDao()

    private fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    @Before
    fun freshDatabase() {
        // The order matters: drop the singleton, build a new database, install it in AppLifeCycle,
        // and only then touch dao.
        AppDatabase.instance = null
        AppLifeCycle.database = AppDatabase.database(context)
        io {
            // Two history rows and one offline page; tests expect 2 rows under flag 0 and 1 row
            // under flag 1.
            dao.insertHistory(BrowseHistory(0, "Kotlin docs", "https://kotlinlang.org/", 1_000L, false))
            dao.insertHistory(BrowseHistory(0, "Example", "https://example.com/", 2_000L, false))
            dao.insertOfflinePage(OfflinePage(0, "Saved news", "https://news.example/", "/data/Offline/news.mht", 3_000L))
        }
    }

    @After
    fun forget() { BrowseActivity.sharedController = null }

    private fun open(flag: Int): ActivityScenario<HistoryActivity> =
        ActivityScenario.launch(Intent(context, HistoryActivity::class.java).putExtra("flag", flag))

    private fun historyUrls(): List<String> = io { column("SELECT url FROM browse_history ORDER BY id") }
    private fun offlineUrls(): List<String> = io { column("SELECT url FROM offline_page ORDER BY id") }
    /**
     * Reads the first column of each row through a cursor closed by use. ORDER BY id in the
     * callers keeps insertion order.
     */
    private fun column(sql: String): List<String> =
        AppLifeCycle.database.openHelper.readableDatabase.query(sql).use { c -> buildList { while (c.moveToNext()) add(c.getString(0)) } }

    /** Lays the list out as a screen would and taps a row (needs the list's layout manager). */
    private fun tapRow(a: HistoryActivity, position: Int) {
        val list = a.binding.rvList
        // The list is measured exactly at 1080 by 1920 and laid out, so view holders exist. The !!
        // throws if position is not laid out or is -1 from a failed lookup.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /**
     * Gives -1 while the list has no adapter, so waits on a count of 0 cannot pass before the list
     * is set.
     */
    private fun shown(a: HistoryActivity): Int = a.binding.rvList.adapter?.itemCount ?: -1

    @Test
    fun tappingAVisitedPageOpensItInTheBrowser() {
        open(0).use { scenario ->
            val activity = Ui.await(scenario) { shown(it) == 2 }
            assertEquals(context.getString(R.string.history), activity.binding.txtTitle.text.toString())
            // The row is found by title because the test does not fix the display order.
            scenario.onActivity { a -> tapRow(a, a.historyAdapter.visibleItems.indexOfFirst { it.title == "Example" }) }
            // The browser is started through the application, so its intent is read from the
            // application's shadow.
            val started = shadowOf(context as Application).nextStartedActivity
            assertEquals(BrowseActivity::class.java.name, started.component?.className)
            assertEquals("https://example.com/", started.getStringExtra("url"))
            // Opening a page also closes the history screen.
            Ui.await(scenario) { it.isFinishing }
        }
    }

    @Test
    fun deleteAllEmptiesOnlyTheListShown() {
        open(0).use { scenario ->
            Ui.await(scenario) { shown(it) == 2 }
            scenario.onActivity { it.binding.btnDelete.performClick() }
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            Ui.await(scenario) { shown(it) == 0 && it.binding.viewEmpty.visibility == View.VISIBLE }
        }
        assertEquals(emptyList<String>(), historyUrls())
        // Delete all under flag 0 cleared history only, and the offline page is still there.
        assertEquals(listOf("https://news.example/"), offlineUrls())

        open(1).use { scenario ->
            Ui.await(scenario) { shown(it) == 1 }
            scenario.onActivity { it.binding.btnDelete.performClick() }
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            Ui.await(scenario) { shown(it) == 0 }
        }
        assertEquals(emptyList<String>(), offlineUrls())
    }

    @Test
    fun rowMenuDeleteRemovesThatEntryFromItsOwnTable() {
        open(0).use { scenario ->
            Ui.await(scenario) { shown(it) == 2 }
            scenario.onActivity { a ->
                val item = a.historyAdapter.visibleItems.first { it.title == "Example" }
                // The popup action is called directly with choice 2, which the assertions show
                // deletes that entry.
                HistoryPopupClickListener(a, item, PopupWindow(a), 2).onClick(a.binding.rvList)
            }
            Ui.await(scenario) { shown(it) == 1 }
        }
        assertEquals(listOf("https://kotlinlang.org/"), historyUrls())
        // Only the history table changed.
        assertEquals(listOf("https://news.example/"), offlineUrls())

        open(1).use { scenario ->
            Ui.await(scenario) { shown(it) == 1 }
            scenario.onActivity { a ->
                val page = a.searchAdapter.visibleItems.single()
                // The same choice 2 on an offline page deletes it from the offline table alone.
                HistoryItemClickListener(a, page, PopupWindow(a), 2).onClick(a.binding.rvList)
            }
            Ui.await(scenario) { shown(it) == 0 }
        }
        assertEquals(emptyList<String>(), offlineUrls())
        assertEquals(listOf("https://kotlinlang.org/"), historyUrls())
    }

    @Test
    fun anOfflinePageOpensTheBrowserInOfflineMode() {
        open(1).use { scenario ->
            val activity = Ui.await(scenario) { shown(it) == 1 }
            assertEquals(context.getString(R.string.offline_page), activity.binding.txtTitle.text.toString())
            scenario.onActivity { tapRow(it, 0) }
            val started = shadowOf(context as Application).nextStartedActivity
            assertEquals(BrowseActivity::class.java.name, started.component?.className)
            // The offline extra is set, and the shared controller carries the saved file's path to
            // the browser.
            assertTrue(started.getBooleanExtra("offline", false))
            assertEquals("https://news.example/", started.getStringExtra("url"))
            assertEquals("/data/Offline/news.mht", BrowseActivity.sharedController?.filePath)
        }
    }

    @Test
    fun searchKeepsTitlesContainingTheQuery() {
        open(0).use { scenario ->
            Ui.await(scenario) { shown(it) == 2 }
            // "kotlin" matches "Kotlin docs", so the filter ignores case; clearing the text brings
            // both rows back.
            scenario.onActivity { it.binding.etSearch.setText("kotlin") }
            Ui.await(scenario) { shown(it) == 1 }
            scenario.onActivity { it.binding.etSearch.setText("") }
            Ui.await(scenario) { shown(it) == 2 }
        }
    }

    @Test
    fun renamingAnOfflinePageKeepsItsAddress() {
        open(1).use { scenario ->
            Ui.await(scenario) { shown(it) == 1 }
            scenario.onActivity { a ->
                HistoryItemClickListener(a.searchAdapter.visibleItems.single(), a, PopupWindow(a)).onClick(a.binding.rvList)
            }
            // Waits until the EditSiteDialog fragment has a view, then takes that single dialog.
            val dialog = Ui.await(scenario) { a -> a.supportFragmentManager.fragments.any { it is EditSiteDialog && it.view != null } }
                .supportFragmentManager.fragments.filterIsInstance<EditSiteDialog>().single()
            assertEquals("Saved news", dialog.binding.titleInput.text.toString())
            // The address field cannot be edited for an offline page, and only the title changes.
            assertFalse(dialog.binding.bodyInput.isEnabled)
            scenario.onActivity {
                dialog.binding.titleInput.setText("Morning news")
                dialog.binding.btnSave.performClick()
            }
            Ui.await(scenario) { a -> a.searchAdapter.visibleItems.singleOrNull()?.title == "Morning news" }
        }
        // The rename kept the stored address.
        assertEquals(listOf("https://news.example/"), offlineUrls())
    }

    @Test
    fun openingAnEntryInAPrivateTabMakesANewCurrentPrivateTabAndKeepsTheHistory() {
        // A recent public Home tab exists before the action.
        io { dao.insertTab(BrowseTabs(title = "Home", url = "home", isRecent = true)) }
        open(0).use { scenario ->
            Ui.await(scenario) { shown(it) == 2 }
            scenario.onActivity { a ->
                val item = a.historyAdapter.visibleItems.first { it.title == "Example" }
                // Choice 1 opens the entry in a new private tab.
                HistoryPopupClickListener(a, item, PopupWindow(a), 1).onClick(a.binding.rvList)
                assertTrue(a.isFinishing)
            }
            // the screen closes at once; the tab rows are written in the background meanwhile
            val end = System.currentTimeMillis() + 5_000
            // Polls up to 5 seconds for the second tab row, since the screen closes at once and
            // the tabs are written in the background.
            while (tabs().size < 2 && System.currentTimeMillis() < end) Thread.sleep(20)
            val started = shadowOf(context as Application).nextStartedActivity
            assertEquals("https://example.com/", started.getStringExtra("url"))
        }
        // The Home tab is now neither private nor recent; the new row is private and recent and
        // stored with url home, while the browser is started with the page's address.
        assertEquals(listOf("Home|0|0", "home|1|1"), tabs())
        // History is unchanged and keeps its order.
        assertEquals(listOf("https://kotlinlang.org/", "https://example.com/"), historyUrls())
    }

    /** title-or-url | isPrivate | isRecent, in the order stored. */
    private fun tabs(): List<String> = io { column("SELECT (CASE WHEN title = 'Home' THEN title ELSE url END) || '|' || isPrivate || '|' || isRecent FROM browse_tabs ORDER BY id") }
}
