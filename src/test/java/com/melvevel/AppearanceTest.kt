/*
 * Drives AppearanceActivity, WallpaperActivity, SetWallpaperActivity and the first-run wallpaper
 * sheet on MainActivity against MainScreen's stub server. Each test checks what a tap stores in
 * the preferences: theme mode, primary colour, wallpaper path and colour, daily category and night
 * mode. Lists are found by walking the view tree, and rows are clicked through tap, which lays the
 * list out first. tearDown resets AppCompatDelegate's night mode, because that default belongs to
 * the whole process and would carry into the next test.
 */
package com.melvevel

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.home2.HomeViewModel
import com.melvevel.ui.activity.AppearanceActivity
import com.melvevel.ui.activity.SetWallpaperActivity
import com.melvevel.ui.activity.WallpaperActivity
import android.content.Intent
import android.app.Activity
import android.app.AppOpsManager
import android.os.Process
import android.provider.Settings
import app.adapter.WallpaperCategoryAdapter2
import com.melvevel.model.WallpaperCategory
import org.robolectric.Shadows.shadowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import java.io.File

/** The appearance screen (theme mode, wallpaper categories) and the first-run wallpaper sheet. */
@RunWith(AndroidJUnit4::class)
class AppearanceTest {
    private lateinit var main: MainScreen

    @Before
    fun setUp() {
        main = MainScreen()
    }

    @After
    fun tearDown() {
        main.stop()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }

    /**
     * Null while the activity has no adapter, so the waits that use it keep polling.
     */
    private fun categoryNames(a: AppearanceActivity) = a.adapter?.list?.map { it.name }

    /** The list that shows [adapter]'s rows on screen. */
    private fun shown(v: View, adapter: Any?): RecyclerView? = when (v) {
        is RecyclerView -> v.takeIf { it.adapter === adapter }
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { shown(v.getChildAt(it), adapter) }
        else -> null
    }

    /** The first list in [v]. */
    private fun list(v: View): RecyclerView? = v as? RecyclerView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { list(g.getChildAt(it)) } }

    /** Clicks row [position] of [list] as a finger would. */
    private fun tap(list: RecyclerView, position: Int) {
        // scrollToPosition only requests a scroll. Measuring at the list's current size and laying
        // it out again binds the rows, so findViewHolderForAdapterPosition finds a holder instead
        // of null, which would make the !! throw.
        list.scrollToPosition(position)
        list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(list.height, View.MeasureSpec.EXACTLY))
        list.layout(list.left, list.top, list.right, list.bottom)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun appearanceListsTheServersWallpapersAndTheDarkTileSwitchesToDarkTheme() {
        ActivityScenario.launch(AppearanceActivity::class.java).use { scenario ->
            Ui.await(scenario, 10_000) { categoryNames(it) == listOf("none", "Blue", "Green", "more") }
            // Waiting for child rows makes sure the list is laid out on screen, not only filled.
            Ui.await(scenario) { (shown(it.window.decorView, it.adapter)?.childCount ?: 0) > 0 }
            // tb2 is the dark tile. It must store theme_mode 2 and a new color_primary, and switch
            // AppCompat to night mode.
            scenario.onActivity { it.findViewById<View>(R.id.tb2).performClick() }
            assertEquals(2, main.prefs.getInt("theme_mode", 1))
            assertEquals("#D68EFF", main.prefs.getString("color_primary", null))
            assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        }
    }

    @Test
    fun wallpaperCategoriesComeFromTheCacheWhenTheServerIsDown() {
        ActivityScenario.launch(AppearanceActivity::class.java).use { scenario ->
            Ui.await(scenario, 10_000) { categoryNames(it)?.size == 4 }
        }
        // The first launch loads the categories. With the server stopped and
        // HomeViewModel.wallpapers emptied, the second launch must still produce the same four
        // names, so they come from the cache.
        main.server.stop()
        HomeViewModel.wallpapers = emptyList()
        ActivityScenario.launch(AppearanceActivity::class.java).use { scenario ->
            Ui.await(scenario, 10_000) { categoryNames(it) == listOf("none", "Blue", "Green", "more") }
        }
    }

    @Test
    fun resetForgetsTheWallpaperAndGoesBackToTheLightTheme() {
        // Starts dark, with a wallpaper, its colour and a custom light colour set. Reset must undo
        // all four and turn night mode off.
        main.prefs.edit().putInt("theme_mode", 2).putString("wallpaper", "/some/file.png")
            .putString("wallpaper_theme_color", "#2850A0").putString("color_primary_light_theme", "#123456").commit()
        ActivityScenario.launch(AppearanceActivity::class.java).use { scenario ->
            scenario.onActivity { it.findViewById<View>(R.id.btn_reset).performClick() }
            assertEquals(1, main.prefs.getInt("theme_mode", 0))
            assertEquals("", main.prefs.getString("wallpaper", null))
            assertEquals("", main.prefs.getString("wallpaper_theme_color", null))
            assertEquals("#8F27C9", main.prefs.getString("color_primary_light_theme", null))
            assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        }
    }

    @Test
    fun firstRunWallpaperSheetDownloadsThePickedWallpaperAndStoresIt() {
        // intro_screen false skips onboarding, and with the home tab current the sheet tagged
        // "Wallpaper" opens.
        main.prefs.edit().putBoolean("intro_screen", false).commit()
        main.currentTab("home")
        main.launch().use { scenario ->
            lateinit var sheet: DialogFragment
            // also keeps the sheet for later lines. The wait ends once the sheet has a view.
            Ui.await(scenario, 10_000) { a ->
                (a.supportFragmentManager.findFragmentByTag("Wallpaper") as DialogFragment?)?.also { sheet = it }?.view != null
            }
            // The sheet lists the server's "selected-wallpaper" categories between "none" and "more".
            Ui.await(scenario, 10_000) { list(sheet.requireView())?.adapter?.itemCount == 3 }
            val rows = list(sheet.requireView())!!
            assertEquals(listOf("none", "Blue", "more"), (rows.adapter as WallpaperCategoryAdapter2).categories.map { it.name })
            // Row 1 is Blue. Next must download blue.png into a non-empty file whose path becomes
            // the wallpaper, store Blue's colour, and set theme_dialog false.
            tap(rows, 1)
            sheet.requireView().findViewById<View>(R.id.btn_next).performClick()
            Ui.await(scenario, 10_000) { main.prefs.getString("wallpaper", "").orEmpty().isNotEmpty() }
            val file = File(main.prefs.getString("wallpaper", null)!!)
            assertEquals("blue.png", file.name)
            assertTrue(file.length() > 0)
            assertEquals("#2850A0", main.prefs.getString("wallpaper_theme_color", null))
            assertFalse(main.prefs.getBoolean("theme_dialog", true))
            main.awaitBackgroundIdle(scenario)
        }
    }

    @Test
    fun wallpaperAlreadyOnTheDeviceIsUsedWithoutTheServer() {
        // The file is written and the cached category list seeded before launch, then the server
        // is stopped, so the wallpaper can only come from the device.
        val stored = File(main.app.filesDir, "Wallpaper/green.png").apply { parentFile!!.mkdirs(); writeBytes(byteArrayOf(1, 2, 3)) }
        app.menu.WallpaperSelectDialog.cachedWallpapers.addAll(listOf("none", "Green", "more").map { WallpaperCategory(it, if (it == "Green") "green.png" else it, "#288C50", emptyList(), 0) })
        main.prefs.edit().putBoolean("intro_screen", false).commit()
        main.currentTab("home")
        main.launch().use { scenario ->
            main.server.stop()
            lateinit var sheet: DialogFragment
            Ui.await(scenario, 10_000) { a ->
                (a.supportFragmentManager.findFragmentByTag("Wallpaper") as DialogFragment?)?.also { sheet = it }?.view != null
            }
            tap(list(sheet.requireView())!!, 1)
            sheet.requireView().findViewById<View>(R.id.btn_next).performClick()
            // Checked right after the click with no wait, since nothing has to be fetched. The
            // path is the existing file, and the colour comes from the seeded category.
            assertEquals(stored.absolutePath, main.prefs.getString("wallpaper", null))
            assertEquals("#288C50", main.prefs.getString("wallpaper_theme_color", null))
            assertFalse(main.prefs.getBoolean("theme_dialog", true))
            main.awaitBackgroundIdle(scenario)
        }
    }

    @Test
    fun wallpaperTilesOpenThePreviewOrClearOrShowMoreAndThePreviewSetsTheWallpaper() {
        // img_URL points picture downloads at the stub server. The old wallpaper lets tile 0 show
        // that it gets cleared.
        main.prefs.edit().putString("img_URL", main.server.url() + "images/").putString("wallpaper", "/old.png").commit()
        lateinit var preview: Intent
        ActivityScenario.launch(AppearanceActivity::class.java).use { scenario ->
            Ui.await(scenario, 10_000) { (shown(it.window.decorView, it.adapter)?.childCount ?: 0) > 0 }
            // This local tap takes only a position and calls the two-argument tap on the list
            // showing the activity's adapter.
            fun tap(position: Int) = scenario.onActivity { a -> tap(shown(a.window.decorView, a.adapter)!!, position) }
            tap(1)
            // Tile 1 is Blue. It must open the preview with Blue's file name and colour, and
            // fromFile false.
            preview = main.started().single()
            assertEquals(SetWallpaperActivity::class.java.name, preview.component?.className)
            assertEquals(listOf("blue.png", "#2850A0", false), listOf(preview.getStringExtra("fileName"), preview.getStringExtra("color"), preview.getBooleanExtra("fromFile", true)))
            // Tile 3 is "more", which opens WallpaperActivity. Tile 0 is "none", which clears the
            // wallpaper to an empty string.
            tap(3)
            assertEquals(WallpaperActivity::class.java.name, main.started().single().component?.className)
            tap(0)
            assertEquals("", main.prefs.getString("wallpaper", null))
        }
        // The preview's Set button downloads the picture (after a short wait) and makes it the wallpaper.
        ActivityScenario.launch<SetWallpaperActivity>(preview).use { scenario ->
            scenario.onActivity { it.findViewById<View>(R.id.btn_set).performClick() }
            // 15 s allows for the delayed download. The path must end in the app's Wallpaper
            // folder and the file must hold bytes.
            Ui.await(scenario, 15_000) { main.prefs.getString("wallpaper", "").orEmpty().endsWith("/Wallpaper/blue.png") }
            assertEquals("#2850A0", main.prefs.getString("wallpaper_theme_color", null))
            assertTrue(File(main.prefs.getString("wallpaper", null)!!).length() > 0)
        }
    }

    @Test
    fun changeDailyAsksForACategoryAndTakesTheWallpaperFromIt() {
        main.prefs.edit().putString("img_URL", main.server.url() + "images/").commit()
        ActivityScenario.launch(WallpaperActivity::class.java).use { scenario ->
            scenario.onActivity { it.findViewById<View>(R.id.btn_change_daily).performClick() }
            lateinit var sheet: DialogFragment
            // The sheet is tagged with the change_wallpaper_daily string. Two rows are expected,
            // and row 1 is tapped.
            Ui.await(scenario, 30_000) { a ->
                (a.supportFragmentManager.findFragmentByTag(a.getString(R.string.change_wallpaper_daily)) as DialogFragment?)?.also { sheet = it }?.view?.let(::list)?.adapter?.itemCount == 2
            }
            tap(list(sheet.requireView())!!, 1)
            // The category's pictures are downloaded into its folder and one of them becomes the wallpaper.
            val a = Ui.await(scenario, 10_000) { main.prefs.getString("wallpaper", "")!!.contains("/Wallpaper/Green/green") }
            assertEquals("Green", main.prefs.getString("daily_wallpaper_category_name", null))
            assertTrue(a.findViewById<android.widget.CompoundButton>(R.id.switch_change_daily).isChecked)
        }
    }

    @Test
    fun grantingWriteSettingsAndComingBackTurnsNightModeOn() {
        // WRITE_SETTINGS starts denied, so the night switch must open the system's write-settings
        // page instead of turning on.
        val appOps = shadowOf(main.app.getSystemService(AppOpsManager::class.java))
        appOps.setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), main.app.packageName, AppOpsManager.MODE_ERRORED)
        ActivityScenario.launch(AppearanceActivity::class.java).use { scenario ->
            scenario.onActivity { a ->
                a.findViewById<View>(R.id.switch_night).performClick()
                val page = shadowOf(a).nextStartedActivityForResult
                assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, page.intent.action)
                appOps.setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), main.app.packageName, AppOpsManager.MODE_ALLOWED)
                // The permission is allowed and then a cancelled result is delivered. The switch
                // must still end checked, so the activity reads the permission again instead of
                // relying on the result code.
                shadowOf(a).receiveResult(page.intent, Activity.RESULT_CANCELED, null)
                assertTrue(a.findViewById<android.widget.CompoundButton>(R.id.switch_night).isChecked)
            }
            assertTrue(main.prefs.getBoolean("night_mode", false))
        }
    }
}
