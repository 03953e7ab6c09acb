/*
 * Exercises the speed dial screens against an ApiStubServer that serves data from
 * stubs/server/data, and checks results in the site table read through TabDao. Before each test
 * the server starts, its URL goes into the base_URL and icon_URL preferences, and the database,
 * HomeViewModel's server lists and HomeFragment's static binding are reset. After each test the
 * server stops. Rows are reached by finding the RecyclerView whose adapter is a given adapter
 * instance. That list is then asked for the holder at a position, which is null until that
 * position is bound. Database reads run on the IO dispatcher and block the test thread.
 */
package com.melvevel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.data.DefaultSites
import app.data.RecentSearches
import app.data.TopSite
import app.home.HomeFragment
import app.home2.HomeViewModel
import app.menu.EditSiteDialog
import app.viewmodel.TabDao
import com.melvevel.database.AppDatabase
import com.melvevel.model.SiteCategory
import com.melvevel.ui.activity.MainActivity
import com.melvevel.ui.speedDial.activity.AddSiteActivity
import com.melvevel.ui.activity.MembershipActivity2
import com.melvevel.utils.PurchasePrefs
import com.melvevel.ui.speedDial.activity.CategoryActivity
import com.melvevel.ui.speedDial.activity.ViewCategoryDataActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowToast
import server.ApiStubServer
import java.io.File

/** Speed dial: sites and categories from the server, adding by hand, a category's page, editing a tile. */
@RunWith(AndroidJUnit4::class)
class SpeedDialTest {
    /**
     * Started fresh before every test and stopped after it.
     */
    private lateinit var server: ApiStubServer
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val prefs get() = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

    @Before
    fun startServer() {
        // Started with port 0; the address actually used is read back through url() below.
        server = ApiStubServer.start(0, File("stubs/server/data"))
        // icon_URL is the server address plus icons/; commit stores both before any screen
        // launches.
        prefs.edit().putString("base_URL", server.url()).putString("icon_URL", server.url() + "icons/").commit()
        // A fresh database and no server lists kept in memory from an earlier test.
        AppDatabase.instance = null
        AppLifeCycle.database = AppDatabase.database(context)
        HomeViewModel.topSites = ArrayList()
        HomeViewModel.searchEngines = ArrayList()
        // binding3 is static, so a binding left by an earlier MainActivity could satisfy the
        // home-screen waits before the new screen exists.
        HomeFragment.binding3 = null
    }

    @After
    fun stopServer() = server.stop()

    /**
     * A getter, so it always follows the database that startServer swapped in.
     */
    private val dao get() = AppLifeCycle.database.getDao() as TabDao
    /**
     * Blocks the test thread until the IO dispatcher returns the stored list.
     */
    private fun sites(): List<DefaultSites> = runBlocking(Dispatchers.IO) { dao.getDefaultSiteList() }

    /**
     * Collects every RecyclerView in the tree depth first, nested lists included.
     */
    private fun recyclers(view: View): List<RecyclerView> = when (view) {
        is RecyclerView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { recyclers(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * This two-argument listOf overloads the standard one by parameter types, so calls with plain
     * values still reach the standard library. Identity (===) on the adapter picks the right list
     * among several on screen, and first throws if none matches.
     */
    private fun listOf(a: Activity, adapter: RecyclerView.Adapter<*>?): RecyclerView =
        recyclers(a.window.decorView).first { it.adapter === adapter }

    /**
     * Null while the position has no bound holder, which is why the waits check it before
     * clicking.
     */
    private fun row(a: Activity, adapter: RecyclerView.Adapter<*>?, index: Int): View? =
        listOf(a, adapter).findViewHolderForAdapterPosition(index)?.itemView

    @Test
    fun allSitesListsTheServerSitesAndTheirCheckAddsThenRemovesASite() {
        ActivityScenario.launch(AddSiteActivity::class.java).use { scenario ->
            // A site the server marks with status false is left out.
            val a = Ui.await(scenario) { it.categoryAdapter!!.itemCount == 2 && row(it, it.categoryAdapter, 1) != null }
            // categoryAdapter holds the site list, two entries in this order after the filtered
            // site.
            assertEquals(listOf("Example", "Example Org"), a.categoryAdapter!!.topSites.map { it.name })
            // siteAdapter holds the categories, as the membership test below reads them through
            // its categories list.
            assertEquals(2, a.siteAdapter!!.itemCount)
            // The progress view is hidden once the lists are filled.
            assertEquals(View.GONE, a.findViewById<View>(R.id.progress).visibility)
            val example = row(a, a.categoryAdapter, 0)!!
            assertEquals("Example", example.findViewById<TextView>(R.id.txt_title).text.toString())

            // The add check on a site not yet stored inserts it, and the stored URL is then read
            // through the DAO.
            example.findViewById<View>(R.id.btn_add).performClick()
            Ui.await(scenario) { sites().map { s -> s.url } == listOf("https://example.com/") }
            // Once stored, the row is bound as selected and the same check removes it.
            Ui.await(scenario) { it.categoryAdapter!!.selectedSites.size == 1 }
            // The row is looked up again after rebinding, because the earlier view may no longer
            // be the bound one.
            Ui.await(scenario) { row(it, it.categoryAdapter, 0) != null }
            row(a, a.categoryAdapter, 0)!!.findViewById<View>(R.id.btn_add).performClick()
            Ui.await(scenario) { sites().isEmpty() }
        }
    }

    @Test
    fun aCategoryOnTheAllSitesScreenGoesToTheMembershipScreenNotItsPage() {
        // Cleared first so the wait below can tell the click set it.
        PurchasePrefs.membershipCache = null
        ActivityScenario.launch(AddSiteActivity::class.java).use { scenario ->
            val a = Ui.await(scenario) { it.siteAdapter!!.itemCount > 0 && row(it, it.siteAdapter, 0) != null }
            // On this screen a category tap goes to MembershipActivity2 and stores the tapped
            // category in PurchasePrefs.membershipCache.
            row(a, a.siteAdapter, 0)!!.findViewById<View>(R.id.main).performClick()
            // peekNextStartedActivity doesn't consume the intent, so nextStartedActivity below
            // still reads it.
            Ui.await(scenario) { shadowOf(it).peekNextStartedActivity() != null && PurchasePrefs.membershipCache != null }
            assertEquals(MembershipActivity2::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
            assertEquals(a.siteAdapter!!.categories[0], PurchasePrefs.membershipCache)
        }
    }

    @Test
    fun addingASiteByHandStoresItOnceAndSaysSoTheSecondTime() {
        ActivityScenario.launch(AddSiteActivity::class.java).use { scenario ->
            fun addByHand(a: AddSiteActivity) {
                // Tapping the container opens EditSiteDialog tagged Edit. The helper fills in the
                // title and address, saves, and waits until the fragment is gone, so a second call
                // starts from a closed dialog.
                a.binding.container.performClick()
                val dialog = Ui.await(scenario) { it.supportFragmentManager.findFragmentByTag("Edit") is EditSiteDialog }
                    .supportFragmentManager.findFragmentByTag("Edit") as EditSiteDialog
                Ui.await(scenario) { dialog.view != null }
                // Adding by hand shows the Add title, while editing a home tile shows Edit
                // instead.
                assertEquals("Add to Speed Dial", dialog.binding.confirmText.text.toString())
                dialog.binding.titleInput.setText("Local page")
                dialog.binding.bodyInput.setText("https://example.com/local")
                dialog.binding.btnSave.performClick()
                Ui.await(scenario) { it.supportFragmentManager.findFragmentByTag("Edit") == null }
            }
            val a = Ui.await(scenario) { it.siteAdapter != null }
            addByHand(a)
            Ui.await(scenario) { ShadowToast.getTextOfLatestToast() == "Add successfully!" }
            assertEquals(listOf("Local page" to "https://example.com/local"), sites().map { it.name to it.url })

            // Reset so the toast read next can only come from the second save.
            ShadowToast.reset()
            addByHand(a)
            Ui.await(scenario) { ShadowToast.getTextOfLatestToast() == "Site already exist!" }
            // The duplicate address is refused: still one stored row.
            assertEquals(1, sites().size)
        }
    }

    @Test
    fun aCategoryOpensItsPageWithItsColoursAndSites() {
        ActivityScenario.launch(CategoryActivity::class.java).use { scenario ->
            val a = Ui.await(scenario) { it.categoryAdapter!!.itemCount == 2 && row(it, it.categoryAdapter, 0) != null }
            row(a, a.categoryAdapter, 0)!!.findViewById<View>(R.id.main).performClick()
            // Besides the intent, the tapped category is placed in the static
            // ViewCategoryDataActivity.currentCategory.
            val next = shadowOf(a).nextStartedActivity
            assertEquals(ViewCategoryDataActivity::class.java.name, next.component!!.className)
            assertEquals("Reference", ViewCategoryDataActivity.currentCategory!!.name)

            // The recorded intent is launched here because the shadow only records starts and does
            // not run them.
            ActivityScenario.launch<ViewCategoryDataActivity>(next).use { page ->
                val p = Ui.await(page) { it.siteAdapter != null && row(it, it.siteAdapter, 0) != null }
                assertEquals("Reference", p.findViewById<TextView>(R.id.txt_name).text.toString())
                assertEquals("Look things up", p.findViewById<TextView>(R.id.txt_description).text.toString())
                // One colour: it fills the background and tints the text.
                val color = android.graphics.Color.parseColor("#E8EAF6")
                // The cast requires the background to be a plain ColorDrawable.
                assertEquals(color, (p.findViewById<View>(R.id.view_main_bg).background as ColorDrawable).color)
                assertEquals(color, p.findViewById<TextView>(R.id.txt_name).currentTextColor)

                row(p, p.siteAdapter, 0)!!.findViewById<View>(R.id.btn_add).performClick()
                // Adding from the category page stores the site under its server name and address.
                Ui.await(page) { sites().map { s -> s.name to s.url } == listOf("Example" to "https://example.com/") }
            }
        }
    }

    @Test
    fun editingAHomeTileKeepsItsPlaceAndStoresTheNewNameAndAddress() {
        // Both first-run flags are stored as false before MainActivity launches.
        prefs.edit().putBoolean("intro_screen", false).putBoolean("theme_dialog", false).commit()
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            Ui.await(scenario, 30_000) { (HomeFragment.binding3?.rvDefault?.adapter?.itemCount ?: 0) >= 6 &&
                HomeFragment.binding3!!.rvDefault.findViewHolderForAdapterPosition(0) != null }
            // The first stored site is the one expected at position 0, as the dialog's prefilled
            // fields confirm below.
            val first = sites().first()
            HomeFragment.binding3!!.rvDefault.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
            // The long press opens a popup window attached to the application, and its edit button
            // opens the Edit dialog.
            shadowOf(context as android.app.Application).latestPopupWindow.contentView.findViewById<View>(R.id.btn_edit).performClick()

            val a = Ui.await(scenario) { it.supportFragmentManager.findFragmentByTag("Edit") is EditSiteDialog }
            val dialog = a.supportFragmentManager.findFragmentByTag("Edit") as EditSiteDialog
            Ui.await(scenario) { dialog.view != null }
            assertEquals("Edit Speed Dial", dialog.binding.confirmText.text.toString())
            assertEquals(first.name, dialog.binding.titleInput.text.toString())
            assertEquals(first.url, dialog.binding.bodyInput.text.toString())
            dialog.binding.titleInput.setText("My start")
            dialog.binding.bodyInput.setText("https://example.com/start")
            dialog.binding.btnSave.performClick()
            // The toast is checked right after the click, while the stored change is waited for
            // next.
            assertEquals("Update successfully", ShadowToast.getTextOfLatestToast())
            Ui.await(scenario) { sites().first().name == "My start" }
            val edited = sites().first()
            // Same id with the new address: the row is updated in place rather than replaced,
            // which keeps the tile at its position.
            assertEquals(first.id to "https://example.com/start", edited.id to edited.url)
        }
    }

    /**
     * Counts rows with raw SQL through the open helper on the IO dispatcher; moveToFirst must run
     * before column 0 can be read.
     */
    private fun count(table: String): Int = runBlocking(Dispatchers.IO) {
        AppLifeCycle.database.openHelper.readableDatabase.query("SELECT COUNT(*) FROM $table").use { it.moveToFirst(); it.getInt(0) }
    }

    @Test
    fun homesMostVisitedClearEmptiesMostVisitedAndKeepsRecentSearches() {
        prefs.edit().putBoolean("intro_screen", false).putBoolean("theme_dialog", false).commit()
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        runBlocking(Dispatchers.IO) {
            // One most-visited site and one recent search: the first gives the clear button
            // something to empty, the second something it must leave.
            dao.insertTopSite(TopSite(0, 1, "https://example.com/", "example.com", "Example"))
            dao.insertRecentSearch(RecentSearches(name = "kotlin"))
        }
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            Ui.await(scenario, 30_000) { HomeFragment.binding3?.btnClear?.visibility == View.VISIBLE }
            HomeFragment.binding3!!.btnClear.performClick()
            Ui.await(scenario) { HomeFragment.binding3!!.btnClear.visibility == View.GONE }
            // Both counts are compared as one pair: most_visited emptied to 0, recent_searched
            // kept at 1.
            assertEquals(0 to 1, count("most_visited") to count("recent_searched"))
        }
    }
}
