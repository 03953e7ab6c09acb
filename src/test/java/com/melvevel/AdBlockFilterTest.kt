/*
 * Starts the ad-block loader in a Robolectric application and checks which hosts the filter then
 * reports as ad hosts. The load does not finish inside execute(), so the test polls before it
 * asserts.
 */
package com.melvevel

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import adblock.AdBlockLoader
import app.adblock.AdBlockFilter
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The ad-block host list that the browser's WebViewClient asks before loading a request. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class AdBlockFilterTest {
    @Test
    fun shippedListBlocksListedHostsAndTheirSubdomainsOnly() {
        AdBlockLoader(ApplicationProvider.getApplicationContext()).execute()
        // Polls every 20 ms for up to 10 s until the bare listed domain is reported. If that time
        // runs out, the assertions below fail.
        val end = System.currentTimeMillis() + 10_000
        while (!AdBlockFilter.isAdHost("doubleclick.net") && System.currentTimeMillis() < end) Thread.sleep(20)
        assertTrue(AdBlockFilter.isAdHost("ad.doubleclick.net"))
        assertTrue(AdBlockFilter.isAdHost("AD.DoubleClick.NET"))
        assertFalse(AdBlockFilter.isAdHost("example.com"))
        // Text that only ends with the listed domain, with no dot before it, must not match. Only
        // the domain and its subdomains count.
        assertFalse(AdBlockFilter.isAdHost("notdoubleclick.net"))
        assertFalse(AdBlockFilter.isAdHost(null))
    }
}
