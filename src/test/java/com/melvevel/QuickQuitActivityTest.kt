/*
 * Checks that QuickQuitActivity is finishing as soon as onCreate has run, under a plain
 * Application instead of the app's own application class.
 */
package com.melvevel

import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.melvevel.ui.activity.QuickQuitActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class QuickQuitActivityTest {
    @Test
    fun finishesAtOnce() {
        val activity = Robolectric.buildActivity(QuickQuitActivity::class.java).create().get()
        assertTrue(activity.isFinishing)
    }
}
