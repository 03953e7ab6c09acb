package com.melvevel

import android.content.Context
import android.provider.Settings
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.home.OnboardingFragment
import com.melvevel.ui.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import server.ApiStubServer
import java.io.File

/** The start as a person sees it: splash, config from the server, then onboarding or home. */
@RunWith(AndroidJUnit4::class)
class AppStartTest {
    private lateinit var server: ApiStubServer
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val prefs get() = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

    @Before
    fun startServer() {
        server = ApiStubServer.start(0, File("stubs/server/data"))
        prefs.edit().putString("base_URL", server.url()).commit()
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun firstRunFetchesTheConfigAndShowsOnboarding() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            Ui.await(scenario, 30_000) { a -> a.supportFragmentManager.fragments.any { it is OnboardingFragment } }
            assertEquals(server.url() + "country", prefs.getString("google_URL", null))
        }
    }
}
