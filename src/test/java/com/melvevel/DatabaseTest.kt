/*
 * Checks the app's Room databases under Robolectric, each reached through its own entry point:
 * browse tabs through AppDatabase's DAO, download records through the repository of
 * DownloadViewModel, and wallpaper categories through APIDatabase. Every database call is wrapped
 * in runBlocking on Dispatchers.IO, so it runs off the test thread and the test blocks until its
 * value returns. The download test never reads just once after a change: it polls until the row
 * appears and then until it is gone, and it idles the main looper between checks so work posted
 * there can run.
 */
package com.melvevel

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.data.BrowseTabs
import app.db.DownloadItem
import app.db.DownloadViewModel
import com.melvevel.api.database.APIDatabase
import com.melvevel.database.AppDatabase
import com.melvevel.model.Wallpaper
import com.melvevel.model.WallpaperCategory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The three Room databases, opened through the app's own builders and hand-written _Impl classes. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class DatabaseTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * Runs the block on the IO dispatcher and blocks for its result. The test thread is
     * Robolectric's main thread, so no database work runs on it.
     */
    private fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /** The process-wide instance outlives a test's files; each test opens its own. */
    @Before
    fun freshDatabase() { AppDatabase.instance = null }

    @Test
    fun tabIsStoredAndTheRecentOneIsFound() {
        val dao = AppDatabase.database(app).getDao()
        val first = io { dao.insertTab(BrowseTabs(title = "Home", url = "home", isRecent = true)) }
        val second = io { dao.insertTab(BrowseTabs(title = "Example", url = "https://example.com/", isPrivate = true)) }
        // Clears every recent flag before marking the second tab. The first tab was inserted with
        // isRecent = true, so without the clear getRecentTab could match either row.
        io { dao.clearRecentTab(); dao.setRecentTab(second) }
        val recent = io { dao.getRecentTab() }
        assertEquals("https://example.com/", recent.url)
        assertEquals(true, recent.isPrivate)
        // Of the two tabs, only the first is not private, so getFirstPublicTab must return it;
        // insertTab's return value is compared as that row's id.
        assertEquals(first, io { dao.getFirstPublicTab() }.id)
        assertEquals(2, io { dao.countTabs() })
    }

    @Test
    fun downloadRecordIsInsertedThenDeleted() {
        val viewModel = DownloadViewModel(app)
        val item = DownloadItem(1, "file.pdf", "/sdcard/Download/file.pdf", 1_000L, 2_048L)
        viewModel.insert(item)
        // Polls instead of reading once, since the row may be written after insert returns. The
        // same applies to the delete below.
        await { io { viewModel.repository.dao.getByPath(item.path) } != null }
        viewModel.deleteDownload(item)
        await { io { viewModel.repository.dao.getByPath(item.path) } == null }
        assertNull(io { viewModel.repository.dao.getByPath(item.path) })
    }

    @Test
    fun wallpaperCategoriesKeepTheirImagesThroughTheConverter() {
        val dao = APIDatabase.apiDatabase(app).getDao()
        val category = WallpaperCategory("Nature", "nature.png", "#2E7D32", listOf(Wallpaper(image = "leaf.png")), 1)
        // Clearing first leaves only this one category stored, which the single() check below
        // relies on.
        runBlocking(Dispatchers.IO) { dao.deleteWallpaperData(); dao.insertWallpaperData(listOf(category)) }
        val stored = runBlocking(Dispatchers.IO) { dao.getAllWallpaperData() }
        // The category's list of Wallpaper objects is written and read back through a type
        // converter; the image name surviving shows the round trip kept the list.
        assertEquals(listOf("leaf.png"), stored.single().categoryData.map { it.image })
    }

    /**
     * Checks done about every 30 ms: 20 ms of simulated main-looper time plus a 10 ms real sleep.
     * It fails with "not done in time" once 10 real seconds have passed.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "not done in time" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }
}
