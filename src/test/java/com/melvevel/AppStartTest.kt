/*
 * Launches MainActivity against MainScreen's stub server and follows the start. With the server or
 * the network down, an offline dialog appears, and its retry and offline buttons decide what comes
 * next. With the server up, the config leads to onboarding on a first run, or straight to home for
 * a returning user, with an update dialog when the server names a newer version. Each test builds
 * a fresh MainScreen in @Before and stops it in @After. restart swaps it for one whose server
 * config is changed. The waits allow 30 s because the start depends on network calls.
 */
package com.melvevel

import android.net.ConnectivityManager
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.home.HomeFragment
import app.home.OnboardingFragment
import app.juky.squircleview.views.SquircleConstraintLayout
import com.melvevel.R
import com.melvevel.ui.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.ApiStubServer
import java.io.File

/** The start as a person sees it: splash, config from the server, then onboarding or home. */
@RunWith(AndroidJUnit4::class)
class AppStartTest {
    private lateinit var screen: MainScreen
    /**
     * server and prefs are getters, not stored values, so after restart they read from the new
     * MainScreen.
     */
    private val server get() = screen.server
    private val prefs get() = screen.prefs

    @Before
    fun startServer() { screen = MainScreen() }

    @After
    fun stopServer() = screen.stop()

    /** The start with the server's config changed. */
    private fun restart(vararg config: Pair<String, Any>) {
        screen.stop()
        screen = MainScreen(*config)
    }

    @Test
    fun serverDownLetsTheSplashGoAndTheOfflineButtonGoesOnToOnboarding() {
        // With the server stopped but the network still up, the dialog must still come, and
        // networkState must read false.
        server.stop()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            Ui.await(scenario, 30_000) { ShadowDialog.getLatestDialog()?.isShowing == true }
            val dialog = ShadowDialog.getLatestDialog()
            assertNotNull(dialog.findViewById<View>(R.id.btn_retry))
            scenario.onActivity { a -> assertEquals(false, a.networkState.value) }
            // Offline skips the config. Onboarding shows, and google_URL, which a loaded config
            // sets, stays unset.
            dialog.findViewById<View>(R.id.btn_offline).performClick()
            assertFalse(dialog.isShowing)
            Ui.await(scenario, 30_000) { a -> a.supportFragmentManager.fragments.any { it is OnboardingFragment } }
            assertNull(prefs.getString("google_URL", null))
        }
    }

    @Test
    fun offlineStartShowsTheDialogWhoseRetryWaitsForTheNetwork() {
        // Offline, the server can't be reached either; it comes back with the network.
        server.stop()
        // Keeps the current network so it can be restored later, then clears it so the app sees no
        // connection.
        val manager = screen.app.getSystemService(ConnectivityManager::class.java)
        val connectivity = shadowOf(manager)
        val network = manager.activeNetworkInfo
        connectivity.setActiveNetworkInfo(null)
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            Ui.await(scenario, 30_000) { ShadowDialog.getLatestDialog()?.isShowing == true }
            val dialog = ShadowDialog.getLatestDialog()
            // The main layout stays visible behind the dialog.
            scenario.onActivity { a -> assertEquals(View.VISIBLE, a.binding.constraintMain.visibility) }
            // The offline button's label is in the primary colour, on a shape that isn't.
            assertNotEquals(dialog.findViewById<SquircleConstraintLayout>(R.id.btn_offline).style.fillColor,
                dialog.findViewById<TextView>(R.id.txt_offline).currentTextColor)
            // Retry while still offline only shows a toast and leaves the dialog open.
            dialog.findViewById<View>(R.id.btn_retry).performClick()
            assertEquals("No internet connection!", ShadowToast.getTextOfLatestToast())
            assertTrue(dialog.isShowing)

            // A second stub server serves the same data. Its URL goes into base_URL before retry,
            // so the app's next requests reach it instead of the stopped one.
            val online = ApiStubServer.start(0, File("stubs/server/data"))
            try {
                prefs.edit().putString("base_URL", online.url()).commit()
                connectivity.setActiveNetworkInfo(network)
                dialog.findViewById<View>(R.id.btn_retry).performClick()
                assertFalse(dialog.isShowing)
                // google_URL becomes the new server's URL plus "country", which shows the config
                // came from that server.
                Ui.await(scenario, 30_000) { prefs.getString("google_URL", null) == online.url() + "country" }
                Ui.await(scenario, 30_000) { a -> a.supportFragmentManager.fragments.any { it is OnboardingFragment } }
            } finally {
                // Stops the extra server even when an assertion above fails.
                online.stop()
            }
        }
    }

    @Test
    fun firstRunShowsOnboardingThenHomeOnceThePrivacyDialogIsAccepted() {
        // Stores a Play Store referrer whose utm_campaign value must come back as splash_users_by
        // in the sign-in.
        MainScreen.playStore(screen.app, "utm_source=google-play&utm_campaign=campaign_g")
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            Ui.await(scenario, 30_000) { a -> a.supportFragmentManager.fragments.any { it is OnboardingFragment } }
            // The config from the running server sets google_URL to its URL plus "country".
            assertEquals(server.url() + "country", prefs.getString("google_URL", null))
            // The Play Store's referrer leads to the country lookup, whose answer is signed in once.
            Ui.await(scenario, 30_000) { server.signIns().isNotEmpty() }
            // single() also requires exactly one sign-in. The map joins the device id, the package
            // name, the location, ISP and org from the country lookup, and the campaign from the
            // referrer.
            assertEquals(mapOf("device_id" to "0123456789abcdef", "packagename" to "com.melvevel", "country" to "Localland",
                "state" to "Loopback", "city" to "Localhost", "isp" to "Stub ISP", "org" to "Stub Org",
                "splash_users_by" to "campaign_g"), server.signIns().single())

            // Skip opens the privacy dialog; continue needs both boxes ticked, then home shows.
            scenario.onActivity { it.findViewById<View>(R.id.btn_skip).performClick() }
            val dialog = ShadowDialog.getLatestDialog()
            // Continue with no box ticked is refused with a toast, and the dialog stays open.
            dialog.findViewById<View>(R.id.btn_continue).performClick()
            assertEquals("Please accept our Privacy Policy and Terms of Service", ShadowToast.getTextOfLatestToast())
            assertTrue(dialog.isShowing)
            dialog.findViewById<CheckBox>(R.id.cb1).isChecked = true
            dialog.findViewById<CheckBox>(R.id.cb2).isChecked = true
            dialog.findViewById<View>(R.id.btn_continue).performClick()
            assertFalse(dialog.isShowing)
            // Home counts as shown once its default tile list holds at least six items.
            // intro_screen is then stored as false.
            Ui.await(scenario, 30_000) { (HomeFragment.binding3?.rvDefault?.adapter?.itemCount ?: 0) >= 6 }
            assertFalse(prefs.getBoolean("intro_screen", true))
        }
    }

    @Test
    fun withAdsOnTheSplashStillGivesWayToHome() {
        // Turning on the config's ad switches must not block the start. The wait needs both
        // networkState false and at least six home tiles.
        restart("app_AllAdShowStatus" to true, "AD_MOB_STATUS" to true, "AD_MOB_OpenAd_STATUS" to true)
        screen.returningUser()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            Ui.await(scenario, 30_000) { a -> a.networkState.value == false && (HomeFragment.binding3?.rvDefault?.adapter?.itemCount ?: 0) >= 6 }
            screen.awaitBackgroundIdle(scenario)
        }
    }

    @Test
    fun aNewerVersionOffersItsStorePageAndSkipGoesHome() {
        // The server reports version code "29" under another package name, so an update dialog
        // opens before home.
        restart("app_versionCode" to "29", "app_UpdatePackageName" to "com.melvevel.next")
        screen.returningUser()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            Ui.await(scenario, 30_000) { ShadowDialog.getLatestDialog()?.isShowing == true }
            val dialog = ShadowDialog.getLatestDialog()
            assertEquals("New version available", dialog.findViewById<TextView>(R.id.txt_titles).text.toString())
            dialog.findViewById<View>(R.id.btn_continue).performClick()
            // The last started intent must carry the Play Store page of the package the config
            // named.
            assertEquals("https://play.google.com/store/apps/details?id=com.melvevel.next", screen.started().last().dataString)
            // Skip closes the dialog, and the start must go on to home.
            dialog.findViewById<View>(R.id.btn_skip).performClick()
            assertFalse(dialog.isShowing)
            Ui.await(scenario, 30_000) { (HomeFragment.binding3?.rvDefault?.adapter?.itemCount ?: 0) >= 6 }
        }
    }

    @Test
    fun laterRunGoesStraightToHomeWithTheDefaultTiles() {
        screen.returningUser()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            Ui.await(scenario, 30_000) { (HomeFragment.binding3?.rvDefault?.adapter?.itemCount ?: 0) >= 6 }
            // With returningUser set, home's tiles load and no onboarding fragment may be present.
            scenario.onActivity { a -> assertTrue(a.supportFragmentManager.fragments.none { it is OnboardingFragment }) }
        }
    }
}
