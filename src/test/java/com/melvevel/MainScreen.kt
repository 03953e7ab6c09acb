package com.melvevel

import android.app.Application
import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.data.BrowseTabs
import app.home.HomeFragment
import app.home2.HomeViewModel
import app.menu.WallpaperSelectDialog
import com.melvevel.database.AppDatabase
import com.melvevel.ui.activity.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import server.ApiStubServer
import java.io.File

/** Set-up shared by the main-screen tests: the stand-in server, fresh databases and caches, a returning user. */
class MainScreen {
    val app: Application = ApplicationProvider.getApplicationContext()
    val prefs get() = app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE)
    val server: ApiStubServer = ApiStubServer.start(0, File("stubs/server/data"))
    val dao get() = AppLifeCycle.database.getDao()

    init {
        prefs.edit().putString("base_URL", server.url()).commit()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // The Room singleton and the view-model caches outlive a test: start each one from empty.
        AppDatabase.instance = null
        AppLifeCycle.database = AppDatabase.database(app)
        io { AppLifeCycle.apiDatabase.getDao().deleteWallpaperData() }
        HomeViewModel.wallpapers = emptyList()
        HomeViewModel.wallpaperCategories = emptyList()
        WallpaperSelectDialog.cachedWallpapers.clear()
        HomeFragment.binding3 = null
    }

    /**
     * Paths that request consent start the ad SDK on a coroutine that outlives the activity: let the
     * background workers fall idle inside the test, before the next test's set-up resets the app.
     */
    fun awaitBackgroundIdle(scenario: ActivityScenario<MainActivity>) =
        Ui.awaitQuiet(scenario) { Ui.threadsRunning("DefaultDispatcher-worker") }

    fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /** A user past onboarding and the first-run wallpaper sheet. */
    fun returningUser() = prefs.edit().putBoolean("intro_screen", false).putBoolean("theme_dialog", false).commit()

    /** Stores a tab as the current one, as an earlier run leaves it. */
    fun currentTab(url: String, isPrivate: Boolean = false): Long =
        io { dao.insertTab(BrowseTabs(title = "Last", url = url, isPrivate = isPrivate, isRecent = true)) }

    /** Launches MainActivity and idles until the startup handler has wired the bottom bar. */
    fun launch(intent: Intent = Intent(app, MainActivity::class.java)): ActivityScenario<MainActivity> {
        val scenario = ActivityScenario.launch<MainActivity>(intent)
        Ui.await(scenario, 30_000) { a -> runCatching { a.binding.fragmentPager.adapter != null }.getOrDefault(false) }
        return scenario
    }

    /** The activities started since the last call, in order. */
    fun started(): List<Intent> = generateSequence { shadowOf(app).nextStartedActivity }.toList()

    fun stop() = server.stop()
}
