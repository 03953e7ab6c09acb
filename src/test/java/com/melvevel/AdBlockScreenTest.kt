/*
 * Opens AdBlockActivity with the "flag" extra true for the ad-block screen, or false for the
 * data-saver screen, over a fresh MainScreen for each test. The ad-block case seeds block counts
 * through the DAO and expects their sum on screen. The data-saver case writes files under the
 * WebView cache folder and expects their size. Each case then clicks the card and checks the
 * preference it stores.
 */
package com.melvevel

import android.content.Intent
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.data.BlockAds
import com.melvevel.ui.activity.AdBlockActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import java.io.File

/** The ad-block and data-saver screen, opened with the "flag" extra its callers set. */
@RunWith(AndroidJUnit4::class)
class AdBlockScreenTest {
    private lateinit var main: MainScreen

    @Before
    fun setUp() { main = MainScreen() }

    @After
    fun tearDown() = main.stop()

    /**
     * Builds the intent on main.app so every launch carries the flag. Callers close the scenario
     * with use.
     */
    private fun open(flag: Boolean) =
        ActivityScenario.launch<AdBlockActivity>(Intent(main.app, AdBlockActivity::class.java).putExtra("flag", flag))

    @Test
    fun adBlockScreenShowsTheBlockedTotalAndItsCardTurnsBlockingOn() {
        // Two rows, 3 + 4 blocks, give the "7" the count text must show once the screen has read
        // both.
        main.io { main.dao.insertBlockAds(BlockAds(siteDomain = "ads.example.com", blockCount = 3)) }
        main.io { main.dao.insertBlockAds(BlockAds(siteDomain = "track.example.net", blockCount = 4)) }
        open(true).use { scenario ->
            val activity = Ui.await(scenario) { it.binding.txtCount.text.toString() == "7" }
            assertEquals(main.app.getString(R.string.off), activity.binding.txtEnable.text.toString())
            scenario.onActivity { it.binding.cardBlock.performClick() }
            // A click with blocking shown as off must store ad_block_enable as true.
            Ui.await(scenario) { main.prefs.getBoolean("ad_block_enable", false) }
        }
    }

    @Test
    fun dataSaverScreenShowsTheWebViewCacheSizeAndItsCardFlipsSaveData() {
        // The subfolder checks that nested files count too: 1024 + 512 = 1536 bytes, and 1536 /
        // 1024 shows as "1.50 KB".
        File(main.app.cacheDir, "WebView/sub").mkdirs()
        File(main.app.cacheDir, "WebView/a").writeBytes(ByteArray(1024))
        File(main.app.cacheDir, "WebView/sub/b").writeBytes(ByteArray(512))
        open(false).use { scenario ->
            val activity = Ui.await(scenario) { it.binding.txtCount.text.isNotEmpty() }
            assertEquals("1.50 KB", activity.binding.txtCount.text.toString())
            scenario.onActivity { it.binding.cardBlock.performClick() }
            Ui.await(scenario) { it.binding.txtEnable.text.toString() == main.app.getString(R.string.on) }
            assertEquals(true, main.prefs.getBoolean("save_data", false))
            // A second click must turn save_data back off, so the card toggles rather than only
            // switching on.
            scenario.onActivity { it.binding.cardBlock.performClick() }
            Ui.await(scenario) { it.binding.txtEnable.text.toString() == main.app.getString(R.string.off) }
            assertEquals(false, main.prefs.getBoolean("save_data", true))
        }
    }
}
