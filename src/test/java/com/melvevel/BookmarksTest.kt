/*
 * Tests the bookmark screens under Robolectric against a database that is replaced before every
 * test. Each test seeds rows through the DAO on an IO dispatcher and launches activities with
 * ActivityScenario. It drives their views with real clicks, then checks both the adapter's
 * displayed list and the raw rows of bookmark_site. Navigation is checked through the intents the
 * shadow application records, and a captured intent can be relaunched as the next screen.
 * Background saves are awaited by polling the table for up to five seconds. The static pending
 * bookmark is cleared after each test so an edit cannot carry into the next one.
 */
package com.melvevel

import android.app.Application
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.PopupWindow
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.data.BookmarkSite
import app.menu.FolderEditDialog
import app.ui.callbacks.BookmarkMenuListener2
import com.melvevel.database.AppDatabase
import com.melvevel.ui.activity.BrowseActivity
import com.melvevel.ui.bookmarks.activity.BookmakrFolderActivity
import com.melvevel.ui.bookmarks.activity.BookmarkActivity
import com.melvevel.ui.bookmarks.activity.EditBookmarkActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Bookmarks and their folders, opened as the quick-options sheet opens them (no extras = top level). */
@RunWith(AndroidJUnit4::class)
class BookmarksTest {
    /**
     * The application context, used for the database, string resources and hand-built intents.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * A getter rather than a stored value, so it always reads the database that freshDatabase
     * installed for the current test.
     */
    private val dao get() = AppLifeCycle.database.getDao()

    /**
     * Runs the block on the IO dispatcher and blocks the test thread until it returns, so seeding
     * and reading the database never happen on the main thread.
     */
    private fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    @Before
    fun freshDatabase() {
        // The static instance is cleared before the app's static database is set again, so the DAO
        // and raw queries in this test use the database obtained here.
        AppDatabase.instance = null
        AppLifeCycle.database = AppDatabase.database(context)
    }

    /**
     * Clearing the static pending bookmark keeps a bookmark left by an edit from prefilling the
     * edit screen in a later test.
     */
    @After
    fun forget() { EditBookmarkActivity.pendingBookmark = null }

    private fun rows(): List<String> = io {
        AppLifeCycle.database.openHelper.readableDatabase.query("SELECT name, parentId, url FROM bookmark_site ORDER BY id").use { c ->
            buildList { while (c.moveToNext()) add("${c.getString(0)}|${c.getInt(1)}|${c.getString(2)}") }
        }
    }

    /**
     * Null until the activity has an adapter, so wait predicates that compare against a list
     * simply fail until the data arrives.
     */
    private fun shown(a: BookmarkActivity): List<String>? = a.bookmarkAdapter?.displayed?.map { it.name }

    /**
     * Clicks the row at an adapter position, as a tap on the list would.
     */
    private fun tapRow(a: BookmarkActivity, position: Int) {
        val list = a.binding.rvList
        // The list is measured and laid out at a fixed 1080x1920 first, because an unlaid
        // RecyclerView has no view holders and the !! lookup below would throw. Only rows that fit
        // in that height can be tapped.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun aFolderOpensItsOwnListAndABookmarkOpensInTheBrowser() {
        // insertBookmark returns the new id as a Long. It is narrowed to Int because parentId and
        // the "folder_id" extra are compared as ints.
        val work = io { dao.insertBookmark(BookmarkSite(name = "Work", isFolder = true)) }.toInt()
        io { dao.insertBookmark(BookmarkSite(name = "Docs", url = "https://docs.example/", parentId = work)) }
        io { dao.insertBookmark(BookmarkSite(name = "Example", url = "https://example.com/")) }
        val app = context as Application

        // Launched with no extras, the screen shows the top level. Tapping the folder starts
        // another activity, and the intent it would have started is taken from the shadow
        // application.
        val folderIntent = ActivityScenario.launch(BookmarkActivity::class.java).use { scenario ->
            Ui.await(scenario) { shown(it) == listOf("Work", "Example") }
            scenario.onActivity { tapRow(it, 0) }
            shadowOf(app).nextStartedActivity
        }
        // The default of -1 makes a missing extra fail the comparison instead of passing silently.
        assertEquals(work, folderIntent.getIntExtra("folder_id", -1))

        // Relaunching with the captured intent opens the folder itself. It shows only its child,
        // and the title comes from the folder's name.
        ActivityScenario.launch<BookmarkActivity>(folderIntent).use { scenario ->
            val activity = Ui.await(scenario) { shown(it) == listOf("Docs") }
            assertEquals("Work", activity.binding.txtTitle.text.toString())
            scenario.onActivity { tapRow(it, 0) }
            // A bookmark row opens the browser with its address in the "url" extra rather than
            // another list.
            val started = shadowOf(app).nextStartedActivity
            assertEquals(BrowseActivity::class.java.name, started.component?.className)
            assertEquals("https://docs.example/", started.getStringExtra("url"))
        }
    }

    @Test
    fun aNewBookmarkIsSavedOnceAndEmptyFieldsAreRefused() {
        // The screen saves in the background and closes at once (it stays open when a field is
        // empty); the rows are read before the main looper lets it close.
        fun save(name: String, url: String, settled: () -> Boolean) = ActivityScenario.launch(EditBookmarkActivity::class.java).use { scenario ->
            scenario.onActivity {
                // The name goes into fieldValueInput and the address into fieldNameInput.
                it.binding.fieldValueInput.setText(name)
                it.binding.fieldNameInput.setText(url)
                it.binding.cardPrimary.performClick()
                // The screen finishes only when the name is non-empty. With an empty name it must
                // stay open.
                assertEquals(name.isNotEmpty(), it.isFinishing)
            }
            // Polls the settled condition every 20 ms for at most five seconds, while the scenario
            // is still open.
            val end = System.currentTimeMillis() + 5_000
            while (!settled() && System.currentTimeMillis() < end) Thread.sleep(20)
        }
        // The table starts empty, so every row read later came from these saves.
        assertEquals(emptyList<String>(), rows())
        save("Example", "https://example.com/") { rows().isNotEmpty() }
        assertEquals(listOf("Example|0|https://example.com/"), rows())
        // The second save expects no new row, so its wait is a fixed half second that gives a
        // background write time to land.
        val start = System.currentTimeMillis()
        // The address matches the first bookmark but the name differs. The final check shows the
        // row is neither duplicated nor renamed.
        save("Example again", "https://example.com/") { System.currentTimeMillis() - start > 500 }
        // A refused save writes nothing, so there is nothing to wait for.
        save("", "https://empty.example/") { true }
        assertEquals(context.getString(R.string.please_fill_all_required_fields), ShadowToast.getTextOfLatestToast())
        // Still exactly the first row: neither the repeated address nor the empty name produced
        // another bookmark.
        assertEquals(listOf("Example|0|https://example.com/"), rows())
    }

    @Test
    fun theFolderPickerReturnsThePickedFolderAndTheNewBookmarkIsSavedInIt() {
        val work = io { dao.insertBookmark(BookmarkSite(name = "Work", isFolder = true)) }.toInt()
        ActivityScenario.launch(EditBookmarkActivity::class.java).use { scenario ->
            lateinit var asked: Intent
            // Tapping the folder field asks for a result. The intent it used is kept so the answer
            // can be delivered against it.
            scenario.onActivity { it.binding.formLayout.performClick(); asked = shadowOf(it).nextStartedActivityForResult.intent }
            // The picker is launched for a result so its setResult can be read back.
            val result = ActivityScenario.launchActivityForResult<BookmakrFolderActivity>(asked).use { picker ->
                val a = Ui.await(picker) { it.folderAdapter!!.items.map { f -> f.name } == listOf("Work") }
                a.binding.btnSelect.performClick()
                // Pressing select before any folder is picked gives a toast instead of a result.
                assertEquals("Please select folder", ShadowToast.getTextOfLatestToast())
                // Unspecified measure specs followed by an explicit layout give the list view
                // holders, so the first folder can be tapped.
                a.binding.recyclerView.run { measure(0, 0); layout(0, 0, 1080, 1920); findViewHolderForAdapterPosition(0)!!.itemView.performClick() }
                a.binding.btnSelect.performClick()
                // Read before the scenario closes, while the result the picker set is available.
                picker.result
            }
            scenario.onActivity {
                // Delivers the picker's answer to the editor as the framework would. The editor
                // then shows the chosen folder's name.
                shadowOf(it).receiveResult(asked, result.resultCode, result.resultData)
                assertEquals("Work", it.binding.cardChildRowTitle.text.toString())
                it.binding.fieldValueInput.setText("Docs")
                it.binding.fieldNameInput.setText("https://docs.example/")
                it.binding.cardPrimary.performClick()
            }
            val end = System.currentTimeMillis() + 5_000
            // Polls until the new bookmark appears beside the folder, for at most five seconds.
            while (rows().size < 2 && System.currentTimeMillis() < end) Thread.sleep(20)
        }
        // The folder has parent 0 and an empty address. The new bookmark sits under the folder's
        // id.
        assertEquals(listOf("Work|0|", "Docs|$work|https://docs.example/"), rows())
    }

    @Test
    fun deletingAFolderDeletesTheBookmarksInIt() {
        val work = io { dao.insertBookmark(BookmarkSite(name = "Work", isFolder = true)) }.toInt()
        io { dao.insertBookmark(BookmarkSite(name = "Docs", url = "https://docs.example/", parentId = work)) }
        io { dao.insertBookmark(BookmarkSite(name = "Example", url = "https://example.com/")) }
        ActivityScenario.launch(BookmarkActivity::class.java).use { scenario ->
            Ui.await(scenario) { shown(it) == listOf("Work", "Example") }
            scenario.onActivity { a ->
                BookmarkMenuListener2(PopupWindow(a), a, a.bookmarkAdapter!!.displayed[0], 2).onClick(a.binding.rvList)
            }
            // Only the top-level bookmark remains displayed.
            Ui.await(scenario) { shown(it) == listOf("Example") }
        }
        // The folder's child is gone from the table as well, not just hidden from view.
        assertEquals(listOf("Example|0|https://example.com/"), rows())
    }

    @Test
    fun theFolderDialogAddsAFolderInTheOpenFolderAndRenamesIt() {
        val work = io { dao.insertBookmark(BookmarkSite(name = "Work", isFolder = true)) }.toInt()
        // Opens the folder the way a folder row does, with its id and title as extras.
        val intent = Intent(context, BookmarkActivity::class.java).putExtra("folder_id", work).putExtra("folder_title", "Work")
        ActivityScenario.launch<BookmarkActivity>(intent).use { scenario ->
            Ui.await(scenario) { shown(it) == emptyList<String>() }
            // Opened in add mode, with an empty name, under the folder this screen shows.
            scenario.onActivity { FolderEditDialog("", it.folderId, false).show(it.supportFragmentManager, "Add Bookmark folder") }
            Ui.await(scenario) { a -> folderDialog(a) != null }
            scenario.onActivity { a ->
                val dialog = folderDialog(a)!!
                dialog.binding.nameInput.setText("Recipes")
                dialog.binding.btnAdd.performClick()
            }
            Ui.await(scenario) { shown(it) == listOf("Recipes") }
            scenario.onActivity { a ->
                val folder = a.bookmarkAdapter!!.displayed[0]
                FolderEditDialog(folder.name, folder.id, true).show(a.supportFragmentManager, "Add Bookmark folder")
            }
            // Opened in edit mode for the new folder, with its current name and id.
            Ui.await(scenario) { a -> folderDialog(a)?.isEdit == true }
            // a rotation rebuilds the dialog, still editing that folder
            scenario.recreate()
            // After recreation the dialog must still be in edit mode, not a fresh add dialog.
            Ui.await(scenario) { a -> folderDialog(a)?.isEdit == true }
            scenario.onActivity { a ->
                val dialog = folderDialog(a)!!
                // The recreated dialog kept the folder's name.
                assertEquals("Recipes", dialog.binding.nameInput.text.toString())
                dialog.binding.nameInput.setText("Cooking")
                dialog.binding.btnAdd.performClick()
            }
            Ui.await(scenario) { shown(it) == listOf("Cooking") }
        }
        // The rename changed the existing row. It kept its parent and empty address, and no new
        // row was added.
        assertEquals(listOf("Work|0|", "Cooking|$work|"), rows())
    }

    /**
     * Returns the newest folder dialog that has a view and is not being removed. Across the
     * recreate and after the add dialog closes, this ignores dialogs that are no longer live.
     */
    private fun folderDialog(a: BookmarkActivity): FolderEditDialog? =
        a.supportFragmentManager.fragments.filterIsInstance<FolderEditDialog>().lastOrNull { it.view != null && !it.isRemoving }

    @Test
    fun selectedBookmarksAreDeletedTogetherAndAnEmptySelectionIsRefused() {
        io { dao.insertBookmark(BookmarkSite(name = "One", url = "https://one.example/")) }
        io { dao.insertBookmark(BookmarkSite(name = "Two", url = "https://two.example/")) }
        io { dao.insertBookmark(BookmarkSite(name = "Three", url = "https://three.example/")) }
        ActivityScenario.launch(BookmarkActivity::class.java).use { scenario ->
            Ui.await(scenario) { shown(it)?.size == 3 }
            scenario.onActivity { a ->
                a.bookmarkAdapter!!.setSelectionMode(true)
                // Deleting with nothing selected only gives a toast.
                a.binding.btnDelete.performClick()
                assertEquals("Please select files", ShadowToast.getTextOfLatestToast())
                // Display order is not asserted, so the row to keep is found by name and the other
                // two positions are tapped.
                val keep = a.bookmarkAdapter!!.displayed.indexOfFirst { it.name == "Two" }
                for (i in 0 until 3) if (i != keep) tapRow(a, i)
                // The selection label counts the two tapped rows.
                assertEquals("2 Select", a.binding.txtSelection.text.toString())
                a.binding.btnDelete.performClick()
            }
            // The delete button asks for confirmation in a dialog. Its own delete button carries
            // out the deletion.
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_delete).performClick()
            Ui.await(scenario) { shown(it) == listOf("Two") }
        }
        assertEquals(listOf("Two|0|https://two.example/"), rows())
    }

    @Test
    fun editingABookmarkChangesItInPlaceAndTheNextNewOneStartsEmpty() {
        io { dao.insertBookmark(BookmarkSite(name = "Old name", url = "https://example.com/")) }
        val editIntent = ActivityScenario.launch(BookmarkActivity::class.java).use { scenario ->
            Ui.await(scenario) { shown(it) == listOf("Old name") }
            // Invokes the row's popup option listener directly. That listener starts the edit
            // screen, whose intent is captured.
            scenario.onActivity { a -> BookmarkMenuListener2(PopupWindow(a), a, a.bookmarkAdapter!!.displayed[0], 3).onClick(a.binding.rvList) }
            shadowOf(context as Application).nextStartedActivity
        }
        ActivityScenario.launch<EditBookmarkActivity>(editIntent).use { scenario ->
            scenario.onActivity {
                // The edit screen opens filled with the existing bookmark's name.
                assertEquals("Old name", it.binding.fieldValueInput.text.toString())
                it.binding.fieldValueInput.setText("New name")
                it.binding.cardPrimary.performClick()
            }
            val end = System.currentTimeMillis() + 5_000
            // Polls until the first row no longer has the old name, for at most five seconds.
            while (rows().first().startsWith("Old") && System.currentTimeMillis() < end) Thread.sleep(20)
        }
        // The same single row now has the new name with its address and parent unchanged, so the
        // edit updated in place.
        assertEquals(listOf("New name|0|https://example.com/"), rows())
        // A plain launch after an edit must show empty fields, not the bookmark just edited.
        ActivityScenario.launch(EditBookmarkActivity::class.java).use { scenario ->
            scenario.onActivity { assertEquals("", it.binding.fieldValueInput.text.toString()) }
        }
    }
}
