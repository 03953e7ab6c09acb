/*
 * Drives SearchActivity and the home page of MainActivity under Robolectric and feeds scanner
 * results back by hand. Each test taps a scan button, takes the QRScannerActivity request that the
 * click recorded, answers it with receiveResult, and then checks what the screen started or
 * showed. setUp starts the local API server before writing its URL into prefs and sets a current
 * normal tab in AppUtils. Each read of Robolectric's started-activity queue empties it, so a test
 * can drain the queue first and then see only what its own action started.
 */
package com.melvevel

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.data.BrowseTabs
import app.home.HomeFragment
import app.util.AppUtils
import com.melvevel.ui.activity.MainActivity
import com.google.android.material.snackbar.Snackbar
import com.melvevel.ui.activity.BrowseActivity
import com.melvevel.ui.activity.SearchActivity
import io.github.g00fy2.quickie.QRScannerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.ApiStubServer
import java.io.File

/** The scanner's answer as the search screen handles it (the camera scanner itself is a stand-in). */
@RunWith(AndroidJUnit4::class)
class QrScanTest {
    /**
     * Set in setUp and stopped in stopServer, so each test talks to its own server.
     */
    private lateinit var server: ApiStubServer
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        // Port 0 lets the server take a free port; server.url() carries that port into base_URL
        // below.
        server = ApiStubServer.start(0, File("stubs/server/data"))
        // commit writes the values synchronously, so base_URL and trending_searches=false are
        // stored before any activity in these tests launches.
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE).edit()
            .putString("base_URL", server.url()).putBoolean("trending_searches", false).commit()
        // Started screens must be declared in the manifest, as on a device.
        shadowOf(context as Application).checkActivities(true)
        // The current tab is a normal home tab marked recent, the state the home page leaves
        // before search opens.
        AppUtils.currentSettings = BrowseTabs(title = "Home", url = "home", isRecent = true)
    }

    /**
     * Runs after every test, so the next setUp can start a fresh server.
     */
    @After
    fun stopServer() = server.stop()

    /** Taps the scan button and answers the scanner screen it started with [resultCode]/[data]. */
    private fun scan(a: SearchActivity, resultCode: Int, data: Intent?) {
        // The click must record a start-for-result request; nextStartedActivityForResult takes it
        // off the queue, so a second scan sees only its own request.
        a.binding.btnScan.performClick()
        val request = shadowOf(a).nextStartedActivityForResult
        assertEquals(QRScannerActivity::class.java.name, request.intent.component!!.className)
        // The result is matched to the request's own intent, so it reaches the callback that
        // launched the scanner.
        shadowOf(a).receiveResult(request.intent, resultCode, data)
    }

    /** The screens started so far (the scanner's own start included). */
    private fun started(a: Activity): List<String> =
        generateSequence { shadowOf(a).nextStartedActivity }.map { it.component?.className ?: it.action ?: "" }.toList()

    /**
     * Null while no snackbar view is in the activity.
     */
    private fun snackbarText(a: Activity): String? =
        a.findViewById<android.view.View>(com.google.android.material.R.id.snackbar_text)?.let { (it as android.widget.TextView).text.toString() }

    /**
     * An OK result carrying a text value must start BrowseActivity with that text as the url
     * extra, unchanged.
     */
    @Test
    fun aScannedCodeIsOpenedInTheBrowser() {
        ActivityScenario.launch(SearchActivity::class.java).use { scenario ->
            val a = Ui.await(scenario) { true }
            scan(a, Activity.RESULT_OK, Intent().putExtra(QRScannerActivity.EXTRA_RESULT_VALUE, "https://example.com/menu"))
            val started = shadowOf(a).nextStartedActivity
            assertEquals(BrowseActivity::class.java.name, started.component!!.className)
            assertEquals("https://example.com/menu", started.getStringExtra("url"))
        }
    }

    /**
     * Three results go to the same activity in turn: missing permission, then an error, then a
     * cancel.
     */
    @Test
    fun aFailedOrRefusedScanExplainsWhyAndACancelledOneChangesNothing() {
        ActivityScenario.launch(SearchActivity::class.java).use { scenario ->
            val a = Ui.await(scenario) { true }
            scan(a, QRScannerActivity.RESULT_MISSING_PERMISSION, null)
            // Polls instead of asserting at once, because the snackbar appears only after the
            // result callback has run on the main looper.
            Ui.await(scenario) { snackbarText(it) == it.getString(R.string.permission_required) }

            // The snackbar shows the error extra's text exactly as given.
            scan(a, QRScannerActivity.RESULT_ERROR, Intent().putExtra(QRScannerActivity.EXTRA_RESULT_ERROR, "Camera busy"))
            Ui.await(scenario) { snackbarText(it) == "Camera busy" }

            scan(a, Activity.RESULT_CANCELED, null)
            // started(a) drains every queued start, so this checks the starts of all three scans
            // at once.
            assertFalse(BrowseActivity::class.java.name in started(a))
            assertFalse(a.isFinishing)
        }
    }

    /**
     * Covers a byte-only result, a cancel and a voice result with no data, all handled by the home
     * fragment.
     */
    @Test
    fun theHomeScannerOpensACodeGivenOnlyAsBytesAndSaysWhenAScanIsCancelled() {
        // These are the same two prefs that MainScreen.returningUser writes.
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE).edit()
            .putBoolean("intro_screen", false).putBoolean("theme_dialog", false).commit()
        android.provider.Settings.Secure.putString(context.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // binding3 is static and survives earlier tests; clearing it first means the wait below
        // can only end on this launch's binding.
        HomeFragment.binding3 = null
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            val a = Ui.await(scenario, 30_000) { HomeFragment.binding3 != null && it.supportFragmentManager.fragments.any { f -> f is HomeFragment } }
            // The same steps as scan, but through the home fragment's button, with the result
            // delivered to MainActivity.
            fun homeScan(resultCode: Int, data: Intent?) {
                HomeFragment.binding3!!.btnScan.performClick()
                val request = shadowOf(a).nextStartedActivityForResult
                assertEquals(QRScannerActivity::class.java.name, request.intent.component!!.className)
                shadowOf(a).receiveResult(request.intent, resultCode, data)
            }
            // Drops the starts queued during launch.
            started(a)
            // Only EXTRA_RESULT_BYTES is set and there is no text value; the handler must still
            // open the browser with the bytes as the url text.
            homeScan(Activity.RESULT_OK, Intent().putExtra(QRScannerActivity.EXTRA_RESULT_BYTES, "https://example.com/bytes".toByteArray()))
            // first{} skips the other queued starts, the scanner's included, and throws if no
            // BrowseActivity start was queued.
            val opened = generateSequence { shadowOf(a).nextStartedActivity }.first { it.component?.className == BrowseActivity::class.java.name }
            assertEquals("https://example.com/bytes", opened.getStringExtra("url"))

            // A cancel from the home screen shows a toast, unlike on the search screen.
            homeScan(Activity.RESULT_CANCELED, null)
            assertEquals("Scanning canceled", ShadowToast.getTextOfLatestToast())

            // The voice search answers through the same handler; a recognizer that heard nothing says so.
            val recognizer = android.content.ComponentName("com.example.voice", "com.example.voice.Listen")
            // Registers an activity for ACTION_RECOGNIZE_SPEECH in the default category, so the
            // intent that the microphone button sends resolves.
            shadowOf(a.packageManager).addActivityIfNotPresent(recognizer)
            shadowOf(a.packageManager).addIntentFilterForActivity(recognizer, android.content.IntentFilter(android.speech.RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply { addCategory(Intent.CATEGORY_DEFAULT) })
            HomeFragment.binding3!!.btnMicrophone.performClick()
            val voice = shadowOf(a).nextStartedActivityForResult
            assertEquals(android.speech.RecognizerIntent.ACTION_RECOGNIZE_SPEECH, voice.intent.action)
            // An OK result with null data stands for a recognizer that returned no words; the
            // toast must match the asserted text exactly.
            shadowOf(a).receiveResult(voice.intent, Activity.RESULT_OK, null)
            assertEquals("Something want wrong", ShadowToast.getTextOfLatestToast())
        }
    }
}
