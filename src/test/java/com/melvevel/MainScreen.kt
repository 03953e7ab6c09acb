package com.melvevel

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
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
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import playstore.InstallReferrerService
import server.ApiStubServer
import java.io.File
import java.nio.file.Files

/**
 * Set-up shared by the main-screen tests: the stand-in server (its config's values replaced by [config], in a
 * copy of its data), fresh databases and caches, a returning user.
 */
class MainScreen(vararg config: Pair<String, Any>) {
    val app: Application = ApplicationProvider.getApplicationContext()
    val prefs get() = app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE)
    private val data = if (config.isEmpty()) File("stubs/server/data") else Files.createTempDirectory("api-data").toFile().also { copy ->
        File("stubs/server/data").copyRecursively(copy)
        val json = File(copy, "com.melvevel.json")
        json.writeText(JSONObject(json.readText()).apply { config.forEach { (k, v) -> put(k, v) } }.toString())
    }
    val server: ApiStubServer = ApiStubServer.start(0, data)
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

    fun stop() {
        server.stop()
        if (data != File("stubs/server/data")) data.deleteRecursively()
    }

    companion object {
        /** Puts the Play Store stand-in (stubs/playstore) on the device: its referrer service answers [referrer]. */
        fun playStore(app: Application, referrer: String) {
            val service = ComponentName(InstallReferrerService.PACKAGE, InstallReferrerService.SERVICE)
            shadowOf(app.packageManager).installPackage(PackageInfo().apply {
                packageName = InstallReferrerService.PACKAGE
                longVersionCode = InstallReferrerService.VERSION_CODE.toLong()
            })
            shadowOf(app.packageManager).addServiceIfNotPresent(service)
            shadowOf(app.packageManager).addIntentFilterForService(service, IntentFilter(InstallReferrerService.ACTION))
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                Intent(InstallReferrerService.ACTION).setComponent(service), service, InstallReferrerService(referrer))
        }
    }
}
