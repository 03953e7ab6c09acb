package com.melvevel

import android.content.Context
import android.provider.Settings
import android.view.View
import android.widget.CheckBox
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.home.HomeFragment
import app.home.OnboardingFragment
import com.melvevel.R
import com.melvevel.ui.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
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
    fun serverDownShowsTheErrorToastAndStaysOnTheSplash() {
        server.stop()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            Ui.await(scenario, 30_000) { ShadowToast.getTextOfLatestToast() == "Something went wrong... !!" }
            scenario.onActivity { a ->
                assertEquals(true, a.networkState.value)
                assertTrue(a.supportFragmentManager.fragments.none { it is OnboardingFragment })
            }
            assertNull(prefs.getString("google_URL", null))
        }
    }

    @Test
    fun firstRunShowsOnboardingThenHomeOnceThePrivacyDialogIsAccepted() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            Ui.await(scenario, 30_000) { a -> a.supportFragmentManager.fragments.any { it is OnboardingFragment } }
            assertEquals(server.url() + "country", prefs.getString("google_URL", null))

            // Skip opens the privacy dialog; continue needs both boxes ticked, then home shows.
            scenario.onActivity { it.findViewById<View>(R.id.btn_skip).performClick() }
            val dialog = ShadowDialog.getLatestDialog()
            dialog.findViewById<View>(R.id.btn_continue).performClick()
            assertEquals("Please accept our Privacy Policy and Terms of Service", ShadowToast.getTextOfLatestToast())
            assertTrue(dialog.isShowing)
            dialog.findViewById<CheckBox>(R.id.cb1).isChecked = true
            dialog.findViewById<CheckBox>(R.id.cb2).isChecked = true
            dialog.findViewById<View>(R.id.btn_continue).performClick()
            assertFalse(dialog.isShowing)
            Ui.await(scenario, 30_000) { (HomeFragment.binding3?.rvDefault?.adapter?.itemCount ?: 0) >= 6 }
            assertFalse(prefs.getBoolean("intro_screen", true))
        }
    }

    @Test
    fun laterRunGoesStraightToHomeWithTheDefaultTiles() {
        prefs.edit().putBoolean("intro_screen", false).putBoolean("theme_dialog", false).commit()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            Ui.await(scenario, 30_000) { (HomeFragment.binding3?.rvDefault?.adapter?.itemCount ?: 0) >= 6 }
            scenario.onActivity { a -> assertTrue(a.supportFragmentManager.fragments.none { it is OnboardingFragment }) }
        }
    }
}
