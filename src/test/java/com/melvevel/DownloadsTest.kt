/*
 * Drives DownloadActivity under Robolectric, opened at the tab given by its "position" extra, and
 * checks its rows, popups, dialogs, toasts and started intents. Before each test the
 * DownloadDatabase singleton is dropped and external storage points at a new temp directory, so
 * files written under folder and rows added with record() belong to that test alone. Tests that
 * fetch over HTTP start ApiStubServer on a free port serving stubs/server/data, and stopServer
 * shuts it down after the test. UI conditions are awaited with Ui.await on the scenario; database
 * conditions are awaited with awaitIo, which runs each check on Dispatchers.IO.
 */
package com.melvevel

import android.Manifest
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Environment
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.db.DownloadItem
import app.db.DownloadViewModel
import app.status.DownloadsFragment
import app.status.SavedStatusFragment
import app.status.StatusFragment
import app.status.StatusSaverFragment
import app.status.VideoDownloaderFragment
import com.melvevel.browser.download.LightningDownloadListener
import com.melvevel.database.download.DBController
import com.melvevel.ui.download.activity.DownloadActivity
import com.melvevel.ui.download.db.DownloadDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import server.ApiStubServer
import java.io.File

/** The Download screen's three tabs: finished downloads, the video downloader, saved statuses. */
@RunWith(AndroidJUnit4::class)
class DownloadsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * The media read permissions the finished-downloads tab checks for. With them granted it shows
     * the list; without them it shows the permission prompt, as the permission test asserts.
     */
    private val mediaPermissions = arrayOf(
        Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
        Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
    )
    /**
     * Set only by tests that fetch over HTTP; it stays null otherwise, and stopServer then does
     * nothing.
     */
    private var server: ApiStubServer? = null

    /** Downloads land in the public Downloads folder under the app's name (LightningDownloadListener). */
    private val folder get() = File(
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), app.getString(R.string.app_name)
    ).apply { mkdirs() }

    @Before
    fun freshDatabaseAndStorage() {
        // Drops the cached instance so this test builds a new one instead of reusing the previous
        // test's rows.
        DownloadDatabase.instance = null
        // As on a device, the public Downloads folder lies in the external storage root.
        val storage = java.nio.file.Files.createTempDirectory("sdcard")
        ShadowEnvironment.setExternalStorageDirectory(storage)
        // With both roots the same temp directory, folder resolves to <temp>/Download/<app name>.
        // The open test strips the storage root from a file's path to predict the path in its
        // content URI.
        ShadowEnvironment.setExternalStoragePublicDirectory(storage)
    }

    @After
    fun stopServer() {
        server?.stop()
    }

    /**
     * When withFile is false, the row points at a path with nothing on disk. The file is written
     * before the row is inserted, and the insert goes through the view model as the app's own
     * inserts do.
     */
    private fun record(name: String, withFile: Boolean): DownloadItem {
        val file = File(folder, name)
        if (withFile) file.writeText("%PDF-1.4")
        val item = DownloadItem(null, name, file.absolutePath, System.currentTimeMillis(), 8)
        val viewModel = DownloadViewModel(app)
        viewModel.insert(item)
        awaitIo { viewModel.repository.dao.getByPath(item.path) != null }
        // Returns the row as stored, read back by path, rather than the item built here.
        return viewModel.repository.dao.let { dao -> runBlocking(Dispatchers.IO) { dao.getByPath(item.path)!! } }
    }

    /**
     * Uses a new view model for each read and returns the row stored for the path, or null if
     * there is none.
     */
    private fun stored(path: String) = runBlocking(Dispatchers.IO) { DownloadViewModel(app).repository.dao.getByPath(path) }

    /**
     * Like Ui.await, but each check runs on Dispatchers.IO because it queries the database.
     * Between checks it drains the main looper and sleeps 10 ms, and it fails after 10 seconds.
     */
    private fun awaitIo(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!runBlocking(Dispatchers.IO) { done() }) {
            check(System.currentTimeMillis() < end) { "not done in time" }
            shadowOf(android.os.Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Position picks the tab shown first. The tests below use 0 for finished downloads, 1 for the
     * video downloader and 2 for the status saver.
     */
    private fun open(position: Int): ActivityScenario<DownloadActivity> =
        ActivityScenario.launch(Intent(app, DownloadActivity::class.java).putExtra("position", position))

    /**
     * Takes the first fragment of the type and throws if there is none, so callers await the
     * fragment before calling this.
     */
    private fun <F> fragment(a: DownloadActivity, type: Class<F>): F =
        fragments(a).filterIsInstance(type).first()

    /** The activity's fragments and theirs: the status saver holds its tabs as child fragments. */
    private fun fragments(a: DownloadActivity) =
        a.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }

    /**
     * Null until the list has laid out a row at index, which is why tests await this before
     * clicking.
     */
    private fun downloadedRow(a: DownloadActivity, index: Int = 0): View? =
        fragment(a, DownloadsFragment::class.java).binding.rvDownloaded.findViewHolderForAdapterPosition(index)?.itemView

    @Test
    fun finishedDownloadIsListedAndOpensThroughTheFileProvider() {
        shadowOf(app).grantPermissions(*mediaPermissions)
        val item = record("my report.pdf", withFile = true)
        // A viewer for PDFs, so the app's resolve check finds one.
        val viewer = ComponentName("org.example.viewer", "org.example.viewer.View")
        shadowOf(app.packageManager).addActivityIfNotPresent(viewer)
        // The filter declares CATEGORY_DEFAULT because an implicit activity intent only matches
        // filters that list that category.
        shadowOf(app.packageManager).addIntentFilterForActivity(viewer, IntentFilter(Intent.ACTION_VIEW, "application/pdf").apply { addCategory(Intent.CATEGORY_DEFAULT) })

        open(0).use { scenario ->
            val a = Ui.await(scenario) { downloadedRow(it) != null }
            val row = downloadedRow(a)!!
            assertEquals("my report.pdf", row.findViewById<android.widget.TextView>(R.id.txt_name).text.toString())
            row.performClick()
            // The viewer is started from the activity, so the intent is read from the activity's
            // shadow.
            val started = shadowOf(a).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, started.action)
            assertEquals("com.melvevel.provider", started.data!!.authority)
            // For example, with storage root <temp>, the file <temp>/Download/<app name>/my
            // report.pdf is expected at URI path /external/Download/<app name>/my report.pdf.
            assertEquals("/external" + item.path.removePrefix(Environment.getExternalStorageDirectory().absolutePath), started.data!!.path)
            assertEquals("application/pdf", started.type)
        }
    }

    @Test
    fun deletingAFinishedDownloadRemovesItsFileAndItsRow() {
        shadowOf(app).grantPermissions(*mediaPermissions)
        val item = record("old.pdf", withFile = true)
        open(0).use { scenario ->
            val a = Ui.await(scenario) { downloadedRow(it) != null }
            // Three taps in order: the row's more icon opens a popup, its delete button opens a
            // confirm dialog, and yes confirms.
            downloadedRow(a)!!.findViewById<View>(R.id.img_more).performClick()
            val popup = shadowOf(app).latestPopupWindow
            popup.contentView.findViewById<View>(R.id.btn_delete).performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_yes).performClick()

            // The file must be gone as soon as the tap returns. The database row and the adapter's
            // count are polled instead.
            assertFalse(File(item.path).exists())
            awaitIo { stored(item.path) == null }
            Ui.await(scenario) { fragment(it, DownloadsFragment::class.java).completedAdapter.itemCount == 0 }
        }
    }

    @Test
    fun aRowWhoseFileIsGoneSaysSoInsteadOfOpening() {
        shadowOf(app).grantPermissions(*mediaPermissions)
        // The row's path has no file on disk.
        record("moved.pdf", withFile = false)
        open(0).use { scenario ->
            val a = Ui.await(scenario) { downloadedRow(it) != null }
            downloadedRow(a)!!.performClick()
            assertEquals("File does not exist.", ShadowToast.getTextOfLatestToast())
            // Besides the toast, no intent may be started for a missing file.
            assertEquals(null, shadowOf(a).nextStartedActivity)
        }
    }

    @Test
    fun withoutMediaPermissionThePromptShowsUntilTheUserGrantsItAndComesBack() {
        // No media permission is granted here, so the tab starts on its prompt.
        record("later.pdf", withFile = true)
        open(0).use { scenario ->
            val a = Ui.await(scenario) { fragment(it, DownloadsFragment::class.java).view != null }
            val binding = fragment(a, DownloadsFragment::class.java).binding
            assertEquals(View.VISIBLE, binding.viewPermission.visibility)
            assertEquals(View.GONE, binding.scroll.visibility)

            // Granted in the system settings, then back to the screen.
            shadowOf(app).grantPermissions(*mediaPermissions)
            // Stepping down to STARTED and back to RESUMED replays a return to the screen; the
            // fragment must notice the new grant on resume and show the list.
            scenario.moveToState(androidx.lifecycle.Lifecycle.State.STARTED)
            scenario.moveToState(androidx.lifecycle.Lifecycle.State.RESUMED)
            Ui.await(scenario) { downloadedRow(it) != null }
            // The binding captured before the resume is the one checked, so these are the same
            // views.
            assertEquals(View.GONE, binding.viewPermission.visibility)
            assertEquals(View.VISIBLE, binding.scroll.visibility)
        }
    }

    @Test
    fun videoDownloaderRefusesEmptyAndInvalidLinksAndRecordsAValidOne() {
        shadowOf(app).grantPermissions(*mediaPermissions)
        server = ApiStubServer.start(0, File("stubs/server/data"))
        open(1).use { scenario ->
            val a = Ui.await(scenario) { runCatching { VideoDownloaderFragment.binding2 }.isSuccess &&
                fragment(it, VideoDownloaderFragment::class.java).view != null }
            val binding = fragment(a, VideoDownloaderFragment::class.java).binding
            // Tapped three times: with an empty field, with text that is not a link, and with a
            // real address.
            binding.btnDownload.performClick()
            assertEquals("Please enter/paste url", ShadowToast.getTextOfLatestToast())
            binding.inputLink.setText("not a link")
            binding.btnDownload.performClick()
            assertEquals("Please enter valid url", ShadowToast.getTextOfLatestToast())

            // An address on the stub server, so the download can really start.
            val link = server!!.url() + "icons/site.png"
            binding.inputLink.setText(link)
            binding.btnDownload.performClick()
            Ui.await(scenario) { ShadowToast.getTextOfLatestToast() == "Download started" }
            // A started download clears the input field.
            assertEquals("", (binding.inputLink as EditText).text.toString())
            // The record is looked up by the link itself. Its name is generated as VID_…mp4 even
            // though the link's own file is site.png.
            val stored = DBController.getInstance(a).findMyDownloadInfoById(link)
            assertNotNull(stored)
            assertTrue(stored!!.name!!.startsWith("VID_") && stored.name!!.endsWith(".mp4"))
        }
    }

    @Test
    fun theVideoDownloaderAsksForEachPermissionItChecksAndLetsGoOfTheFolderSettingWithItsView() {
        open(1).use { scenario ->
            val a = Ui.await(scenario) { fragments(it).any { f -> f is VideoDownloaderFragment && f.view != null } }
            val video = fragment(a, VideoDownloaderFragment::class.java)
            video.binding.btnAllow.performClick()
            // Without the permissions, btnAllow must request exactly the fragment's permissions
            // list, in the same order.
            assertEquals(video.permissions, shadowOf(a).lastRequestedPermission.requestedPermissions.toList())

            // once its view is gone, a newly chosen download folder no longer reaches it
            val path = video.binding.txtPath
            // commitNow removes the fragment at once, so its view is destroyed before the setting
            // changes.
            a.supportFragmentManager.beginTransaction().remove(video).commitNow()
            com.google.common.reflect.i_2.n().edit().putString("root_download_path", "/picked").commit()
            // path still refers to the removed fragment's text view, whose text must not become
            // the new folder.
            assertNotEquals("/picked", path.text.toString())
        }
    }

    @Test
    fun savedStatusesListOnlyTheMediaFilesOfTheStatusFolder() {
        shadowOf(app).grantPermissions(*mediaPermissions)
        // StatusDownload under folder is the folder the saved tab lists.
        val saved = File(folder, "StatusDownload").apply { mkdirs() }
        // Of the four files only a.jpg and b.mp4 are expected. notes.txt is not media, and c.PNG,
        // with its upper-case extension, is also left out.
        listOf("a.jpg", "b.mp4", "notes.txt", "c.PNG").forEach { File(saved, it).writeText("x") }
        open(2).use { scenario ->
            Ui.await(scenario) { it.supportFragmentManager.fragments.any { f -> f is StatusSaverFragment } }
            assertEquals(listOf("a.jpg", "b.mp4"), savedTab(scenario))
        }
    }

    /** Opens the "saved" tab of the status saver and gives the names it lists. */
    private fun savedTab(scenario: ActivityScenario<DownloadActivity>): List<String?> {
        // Tapping btn_saved switches the status saver to its saved tab, which is awaited as a
        // SavedStatusFragment with a view.
        scenario.onActivity { it.findViewById<View>(R.id.btn_saved).performClick() }
        val list = fragment(Ui.await(scenario) { fragments(it).any { f -> f is SavedStatusFragment && f.view != null } }, SavedStatusFragment::class.java).binding.rvStatus
        // Names are each item URI's last path segment, sorted so the listing order does not
        // matter.
        return (0 until list.adapter!!.itemCount).map {
            (list.adapter as app.download.ui.MediaSelectAdapter).items[it].lastPathSegment
        }.sorted()
    }

    @Test
    fun twoSavedStatusesKeepTheirOwnNamesAndShowInTheSavedTab() {
        shadowOf(app).grantPermissions(*mediaPermissions)
        // A temp folder holding the two source statuses; each file contains its own name.
        val statuses = java.nio.file.Files.createTempDirectory(".Statuses").toFile()
        val files = listOf("status1.jpg", "status2.png").map { File(statuses, it).apply { writeText(it) } }
        open(2).use { scenario ->
            val status = fragment(Ui.await(scenario) { fragments(it).any { f -> f is StatusFragment && f.view != null } }, StatusFragment::class.java)
            // file:// URIs, as loadStatuses lists the WhatsApp status folder.
            status.statusAdapter.items = files.map { android.net.Uri.fromFile(it) }.toMutableList()
            status.binding.rvStatus.run {
                // Measuring and laying out gives the list a size, so view holders exist for
                // positions 0 and 1. Both rows are clicked before saving.
                adapter!!.notifyDataSetChanged(); measure(0, 0); layout(0, 0, 1080, 1920)
                (0..1).forEach { findViewHolderForAdapterPosition(it)!!.itemView.performClick() }
            }
            status.binding.btnSave.performClick()
            Ui.await(scenario) { ShadowToast.getTextOfLatestToast() == "Files saved successfully." }
            // Both copies keep their source names in the saved tab.
            assertEquals(listOf("status1.jpg", "status2.png"), savedTab(scenario))
        }
    }

    /**
     * Reads the title view of the latest dialog, so it fails if no dialog has been shown.
     */
    private fun latestTitle(): String =
        ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(androidx.appcompat.R.id.alertTitle).text.toString()

    @Test
    fun aWebViewDownloadAsksUnderItsNameThenFetchesTheFileAndListsItAsFinished() {
        shadowOf(app).grantPermissions(*mediaPermissions)
        server = ApiStubServer.start(0, File("stubs/server/data"))
        open(0).use { scenario ->
            val a = Ui.await(scenario) { fragment(it, DownloadsFragment::class.java).view != null }
            // The listener is built on the activity and called as a WebView would call it when a
            // download starts.
            val listener = LightningDownloadListener(a)
            listener.onDownloadStart(server!!.url() + "icons/site.png?size=small", "UA", null, "image/png", 2_048)
            // The query string ?size=small must not reach the name, and the MIME type and size do
            // not change it.
            assertEquals("site.png", latestTitle())
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            Ui.await(scenario) { ShadowToast.getTextOfLatestToast() == "Download started" }

            val file = File(folder, "site.png")
            // Waits until the downloaded file has the same length as its source in the stub data.
            Ui.await(scenario) { file.length() == File("stubs/server/data/icons/site.png").length() }
            awaitIo { stored(file.absolutePath) != null }
            // The stored size matches the bytes written.
            assertEquals(file.length(), stored(file.absolutePath)!!.size)
            val row = Ui.await(scenario) { downloadedRow(it) != null }.let { downloadedRow(it)!! }
            assertEquals("site.png", row.findViewById<android.widget.TextView>(R.id.txt_name).text.toString())
        }
    }

    @Test
    fun theDownloadNameComesFromTheHeaderElseTheAddressAndGetsAnExtensionFromTheType() {
        open(0).use { scenario ->
            val a = Ui.await(scenario) { true }
            val listener = LightningDownloadListener(a)
            fun name(url: String, disposition: String?, mime: String?): String {
                listener.showDownloadDialog(-1, url, disposition, mime)
                return latestTitle()
            }
            // A filename in the Content-Disposition header wins over the address.
            assertEquals("report 2024.pdf", name("https://example.com/get?id=7", "attachment; filename=\"report 2024.pdf\"", "application/pdf"))
            // Without a header, the last path segment is URL-decoded (a%20b.zip becomes a b.zip)
            // and the query is dropped.
            assertEquals("a b.zip", name("https://example.com/files/a%20b.zip?x=1", null, "application/zip"))
            // A segment with no extension gets one from the MIME type: notes with text/plain
            // becomes notes.txt.
            assertEquals("notes.txt", name("https://example.com/notes", null, "text/plain"))
            // With neither an extension nor a type, the name ends in .bin.
            assertEquals("blob.bin", name("https://example.com/blob", null, null))
            // An address ending in / has no segment to use, so the name is unknown plus the type's
            // extension.
            assertEquals("unknown.pdf", name("https://example.com/files/", null, "application/pdf"))
        }
    }
}
