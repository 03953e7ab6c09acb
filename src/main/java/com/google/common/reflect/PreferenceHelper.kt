package com.google.common.reflect

import android.app.Activity
import android.content.SharedPreferences
import app.home.HomeFragment

/**
 * The app's preferences and open-URL helpers under the names the callers use; the same role as
 * the i_2 companion.
 */
object PreferenceHelper {
    @JvmStatic fun preferences(): SharedPreferences = i_2.n()
    @JvmStatic fun getPreferences(): SharedPreferences = i_2.n()
    @JvmStatic fun getPrefs(): SharedPreferences = i_2.n()
    @JvmStatic fun prefs(): SharedPreferences = i_2.n()
    @JvmStatic fun getDefaultPreference(): SharedPreferences = i_2.n()
    @JvmStatic fun n(): SharedPreferences = i_2.n()
    /** A stored string, or [default] when the key is unset. */
    @JvmStatic fun getString(key: String, default: String): String = i_2.n().getString(key, default) ?: default
    @JvmStatic fun openUrl(activity: Activity, url: String?) = i_2.i(activity, url.orEmpty())
    @JvmStatic fun openSite(activity: Activity, url: String?) = i_2.i(activity, url.orEmpty())
    @JvmStatic fun loadUrl(activity: Activity, url: String?) = i_2.i(activity, url.orEmpty())
    @JvmStatic fun openSpeedTest(activity: Activity, url: String?) = i_2.i(activity, url.orEmpty())
    // After browsing data is cleared the open browser screen is closed.
    @JvmStatic fun onDataCleared() = i_2.k()
    @JvmStatic fun homeFragment(): HomeFragment = HomeFragment()
    @JvmStatic fun createIntroFragment() = i_2.getOnboardingFragment()
}
