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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import java.io.File

/** J18: the appearance screen (theme mode, wallpaper categories) and the first-run wallpaper sheet. */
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

    private fun categoryNames(a: AppearanceActivity) = a.adapter?.list?.map { it.name }

    /** The list that shows [adapter]'s rows on screen. */
    private fun shown(v: View, adapter: Any?): RecyclerView? = when (v) {
        is RecyclerView -> v.takeIf { it.adapter === adapter }
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { shown(v.getChildAt(it), adapter) }
        else -> null
    }

    @Test
    fun appearanceListsTheServersWallpapersAndTheDarkTileSwitchesToDarkTheme() {
        ActivityScenario.launch(AppearanceActivity::class.java).use { scenario ->
            Ui.await(scenario, 10_000) { categoryNames(it) == listOf("none", "Blue", "Green", "more") }
            Ui.await(scenario) { (shown(it.window.decorView, it.adapter)?.childCount ?: 0) > 0 }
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
        main.server.stop()
        HomeViewModel.wallpapers = emptyList()
        ActivityScenario.launch(AppearanceActivity::class.java).use { scenario ->
            Ui.await(scenario, 10_000) { categoryNames(it) == listOf("none", "Blue", "Green", "more") }
        }
    }

    @Test
    fun resetForgetsTheWallpaperAndGoesBackToTheLightTheme() {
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
        main.prefs.edit().putBoolean("intro_screen", false).commit()
        main.currentTab("home")
        main.launch().use { scenario ->
            lateinit var sheet: DialogFragment
            Ui.await(scenario, 10_000) { a ->
                (a.supportFragmentManager.findFragmentByTag("Wallpaper") as DialogFragment?)?.also { sheet = it }?.view != null
            }
            // The sheet's categories come from the server's "selected-wallpaper" list.
            Ui.await(scenario, 10_000) { (sheet as app.menu.WallpaperSelectDialog).selectedCategory != null }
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
        val stored = File(main.app.filesDir, "Wallpaper/green.png").apply { parentFile!!.mkdirs(); writeBytes(byteArrayOf(1, 2, 3)) }
        app.menu.WallpaperSelectDialog.cachedWallpapers.add(com.melvevel.model.WallpaperCategory("Green", "green.png", "#288C50", emptyList(), 0))
        main.prefs.edit().putBoolean("intro_screen", false).commit()
        main.currentTab("home")
        main.launch().use { scenario ->
            main.server.stop()
            lateinit var sheet: DialogFragment
            Ui.await(scenario, 10_000) { a ->
                (a.supportFragmentManager.findFragmentByTag("Wallpaper") as DialogFragment?)?.also { sheet = it }?.view != null
            }
            sheet.requireView().findViewById<View>(R.id.btn_next).performClick()
            assertEquals(stored.absolutePath, main.prefs.getString("wallpaper", null))
            assertEquals("#288C50", main.prefs.getString("wallpaper_theme_color", null))
            assertFalse(main.prefs.getBoolean("theme_dialog", true))
            main.awaitBackgroundIdle(scenario)
        }
    }

    @Test
    fun wallpaperTilesOpenThePreviewOrClearOrShowMoreAndThePreviewSetsTheWallpaper() {
        main.prefs.edit().putString("img_URL", main.server.url() + "images/").putString("wallpaper", "/old.png").commit()
        lateinit var preview: Intent
        ActivityScenario.launch(AppearanceActivity::class.java).use { scenario ->
            Ui.await(scenario, 10_000) { (shown(it.window.decorView, it.adapter)?.childCount ?: 0) > 0 }
            fun tap(position: Int) = scenario.onActivity { a ->
                val list = shown(a.window.decorView, a.adapter)!!
                list.scrollToPosition(position)
                list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(list.height, View.MeasureSpec.EXACTLY))
                list.layout(list.left, list.top, list.right, list.bottom)
                list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            }
            tap(1)
            preview = main.started().single()
            assertEquals(SetWallpaperActivity::class.java.name, preview.component?.className)
            assertEquals(listOf("blue.png", "#2850A0", false), listOf(preview.getStringExtra("fileName"), preview.getStringExtra("color"), preview.getBooleanExtra("fromFile", true)))
            tap(3)
            assertEquals(WallpaperActivity::class.java.name, main.started().single().component?.className)
            tap(0)
            assertEquals("", main.prefs.getString("wallpaper", null))
        }
        // The preview's Set button downloads the picture (after a short wait) and makes it the wallpaper.
        ActivityScenario.launch<SetWallpaperActivity>(preview).use { scenario ->
            scenario.onActivity { it.findViewById<View>(R.id.btn_set).performClick() }
            Ui.await(scenario, 15_000) { main.prefs.getString("wallpaper", "").orEmpty().endsWith("/Wallpaper/blue.png") }
            assertEquals("#2850A0", main.prefs.getString("wallpaper_theme_color", null))
            assertTrue(File(main.prefs.getString("wallpaper", null)!!).length() > 0)
        }
    }
}
