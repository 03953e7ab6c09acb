package com.melvevel

import android.view.View
import android.widget.CheckBox
import androidx.test.core.app.ActivityScenario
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

/** The start as a person sees it: splash, config from the server, then onboarding or home. */
@RunWith(AndroidJUnit4::class)
class AppStartTest {
    private lateinit var screen: MainScreen
    private val server get() = screen.server
    private val prefs get() = screen.prefs

    @Before
    fun startServer() { screen = MainScreen() }

    @After
    fun stopServer() = screen.stop()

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
        screen.returningUser()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            Ui.await(scenario, 30_000) { (HomeFragment.binding3?.rvDefault?.adapter?.itemCount ?: 0) >= 6 }
            scenario.onActivity { a -> assertTrue(a.supportFragmentManager.fragments.none { it is OnboardingFragment }) }
        }
    }
}
