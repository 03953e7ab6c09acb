/*
 * Sets up process-wide state at launch and may request an app-open ad when the process returns to
 * the foreground. onCreate fills the companion's lateinit fields, so their accessors throw if read
 * before it has run, then applies the stored night mode and a matching primary colour. The
 * activity callbacks record the latest created or started activity, which onMoveToForeground uses
 * as the ad's host.
 */
package com.melvevel

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.openad.NoOpAction
import app.openad.OpenAdManager
import app.util3.BrowsingPreference
import com.melvevel.api.database.APIDatabase
import com.melvevel.database.AppDatabase
import com.google.common.reflect.i_2
import com.google.common.reflect.PreferenceHelper as PreferenceStore
import startup.StartupInitializer

class AppLifeCycle : Application(), Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Last activity passed to onActivityCreated or onActivityStarted; it stays null until the
     * first activity is created.
     */
    private var currentActivity: Activity? = null

    companion object {
        lateinit var instance: AppLifeCycle
        lateinit var appServices: OpenAdManager
        lateinit var sharedPreferences: SharedPreferences
        lateinit var database: AppDatabase
        lateinit var apiDatabase: APIDatabase
        /**
         * Checked in onMoveToForeground; while it is true, no app-open ad is requested.
         */
        var adShowing = false
        // The names callers read: the app, its preferences, databases and app-open ad manager.
        val app get() = instance
        val appPref get() = sharedPreferences
        val appPreferences get() = sharedPreferences
        val appDB get() = database
        val appOpenAdManager get() = appServices
        @JvmStatic @JvmName("prefs") fun getInstance(): SharedPreferences = sharedPreferences
        @JvmStatic fun getPrefs(): SharedPreferences = sharedPreferences
        @JvmStatic fun applicationContext(): Context = instance.applicationContext

    }

    override fun onCreate() {
        super.onCreate()
        registerActivityLifecycleCallbacks(this)
        // Any Exception from StartupInitializer is caught so the rest of onCreate still runs.
        try {
            StartupInitializer.initialize(this)
        } catch (e: Exception) {

        }
        Log.d("--timer--", "AppLifecycle onCreate: ${System.currentTimeMillis()}")
        instance = this
        sharedPreferences = getSharedPreferences(this.packageName, MODE_PRIVATE)
        database = AppDatabase.database(this)
        apiDatabase = APIDatabase.apiDatabase(this)
        // The stored value goes straight to setDefaultNightMode and also picks the colour branch
        // below; with nothing stored it is 1.
        val storedTheme = i_2.n().getInt("theme_mode", 1)
        AppCompatDelegate.setDefaultNightMode(storedTheme)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        appServices = OpenAdManager()
        // With -1 the colour follows the current system night flag: in night mode it is the stored
        // dark colour (default #D68EFF), otherwise the light-theme colour. A value of 2 always
        // uses the dark colour and 1 the light one; any other value sets no colour.
        when (storedTheme) {
            // Follow the system night mode
            -1 -> BrowsingPreference.setPrimaryColor(
                if ((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                    PreferenceStore.getString(
                        "color_primary_dark_theme",
                        "#D68EFF"
                    )
                } else {
                    BrowsingPreference.getPrimaryColorLightTheme()
                }
            )

            2 -> BrowsingPreference.setPrimaryColor(
                "${
                    i_2.n().getString(
                        "color_primary_dark_theme",
                        "#D68EFF"
                    )
                }"
            )

            1 -> BrowsingPreference.setPrimaryColor(BrowsingPreference.getPrimaryColorLightTheme())
        }

    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        currentActivity = activity
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {

        // Nothing happens before any activity has been created or started.
        currentActivity?.let { activity ->
            val storedAd = i_2.n().getBoolean("app_AllAdShowStatus", false)

            if (storedAd) {
                // Both app_AllAdShowStatus and AD_MOB_OpenAd_STATUS default to false, so an ad is
                // requested only after both have been stored as true.
                if ((i_2.n()
                        .getBoolean("AD_MOB_OpenAd_STATUS", false)) && !adShowing
                ) {
                    i_2.m().showAd(activity = activity, onShowAdComplete = NoOpAction)
                }
            }
        }
    }
}
