/*
 * Gathers app glue in one open class that implements several callback and factory interfaces,
 * mostly with fixed answers, plus a companion of static helpers. The interface methods stand
 * alone: selectModule derives a selection from a remote version, asInterface wraps a binder,
 * create builds a SQLite open helper and get returns the shared components. The companion reads
 * app-wide state held by AppLifeCycle, opens and closes BrowseActivity, builds email intents and
 * intent fallbacks for web views, binds SQL arguments and parses JSON. It keeps no state of its
 * own; it reads BrowseActivity.instance and fills OnboardingFragment.instance on demand.
 */
package com.google.common.reflect

import ads.AdsListener
import ads.AdsLogger
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.IBinder
import android.telephony.TelephonyManager
import android.webkit.CookieManager
import androidx.sqlite.db.SupportSQLiteProgram
import androidx.core.util.Preconditions
import client.AdsSettingManagerProxy
import com.melvevel.AppLifeCycle
import com.melvevel.ui.activity.BrowseActivity
import core.Callback
import di.Components
import di.Provider
import dynamite.SelectionResult
import dynamite.VersionPolicy
import dynamite.Versions
import framework.SqliteDatabaseWrapper
import framework.SqliteOpenHelperWrapper
import helper.BrowserWebViewClient
import helper.CollectorAction
import helper.CorruptionException
import app.ui.helper.DataCorruptionHandler
import app.home.OnboardingFragment
import app.openad.OpenAdManager
import services.AdServices as ServiceRegistry
import sqlite.HelperConfiguration
import sqlite.OpenHelper
import sqlite.OpenHelperFactory
import tracking.Tracker
import app.util.AppUtils

/**
 * Most interface methods here answer with a constant or do nothing, and a subclass can override
 * the open ones.
 */
open class i_2 : AdsListener, VersionPolicy, Provider, Tracker, Callback, DataCorruptionHandler, OpenHelperFactory {

    override fun getName(): String? {
        return null
    }

    override fun clear() { }

    open fun getRingerMode(audioManager: android.media.AudioManager): Int {
        return 0
    }

    override fun selectModule(context: Context, moduleId: String, versions: Versions): SelectionResult {
        var accountVersionInfo: SelectionResult = SelectionResult()
        accountVersionInfo.remoteVersion = versions.getRemoteVersion(moduleId, false, context)
        // Selection is 1 whenever a remote version exists and 0 otherwise, e.g. remote version 7
        // gives selection 1 and remote version 0 gives 0; no local version is consulted.
        accountVersionInfo.selection = if (accountVersionInfo.remoteVersion != 0) 1 else 0
        return accountVersionInfo
    }

    override fun record(name: String, value: Long) { }

    override fun handleCorruption(exception: CorruptionException): Any {
        // No recovery is attempted: the corruption exception propagates to whoever invoked the
        // handler, so no value is ever returned.
        throw exception
    }

    open fun onActivityReady(activity: Activity?) { }

    override fun asInterface(o: Any?): Any? {
        // A null binder yields null; otherwise queryLocalInterface returns the in-process object
        // registered under that descriptor, which is reused as is when it is already an
        // AdsSettingManagerProxy, and every other case gets a new proxy around the raw binder.
        val iBinder = o as IBinder?
        return if (iBinder == null) {
            null
        } else {
            val queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IMobileAdsSettingManagerCreator")
            if (queryLocalInterface is AdsSettingManagerProxy) {
                queryLocalInterface
            } else {
                AdsSettingManagerProxy(iBinder)
            }
        }
    }

    override fun create(configuration: HelperConfiguration): OpenHelper {
        // Copies each configuration field straight into the wrapper, with no defaults or checks
        // applied here.
        return SqliteOpenHelperWrapper(configuration.context, configuration.name, configuration.callback, configuration.useNoBackupDirectory, configuration.allowDataLossOnRecovery);
    }

    override fun get(): Any {
        val instance = Components.instance
        // Throws NullPointerException if Components.instance has not been set yet, so callers may
        // only ask after it is initialized.
        Preconditions.checkNotNull(instance)
        return instance
    }

    companion object {
        // The short names the app calls these helpers by.
        @JvmStatic fun n(): SharedPreferences = getAppPref()
        @JvmStatic fun m(): OpenAdManager = getAppOpenAdManager()
        @JvmStatic fun l(): AppLifeCycle = getAppLifeCycle()
        @JvmStatic fun i(context: Activity, link: String) = openUrlInBrowser(context, link)
        @JvmStatic fun k() = closeBrowseActivity()
        @JvmStatic fun p(address: String, subject: String?, text: String?, cc: String?): Intent = createEmailIntent(address, subject, text, cc)
        @JvmStatic fun r(activity: BrowseActivity, view: android.webkit.WebView?, intent: Intent): Boolean = shouldOverrideIntent(activity, view, intent)
        @JvmStatic fun s(wallpapersString: String): List<Any> = parseWallpapers(wallpapersString)

        // Runs every collected cleanup; the first failure is rethrown with later ones suppressed
        @JvmStatic
        suspend fun runAllSuspending(list: List<suspend () -> Unit>, thiz123: BrowserWebViewClient) {
            // Starts empty and is handed to the action together with the input list; only what it
            // holds after run returns is executed below.
            val list2 = ArrayList<suspend () -> Unit>()
            thiz123.run(CollectorAction(list, list2, null))
            var wallpapersCallBack: Throwable? = null
            // Each entry runs even after an earlier one fails; e.g. if cleanups A, B and C run and
            // B and C throw, B's throwable is rethrown with C's attached as suppressed.
            for (cleanUp in list2) {
                try {
                    cleanUp.invoke()
                } catch (th2: Throwable) {
                    if (wallpapersCallBack == null) {
                        wallpapersCallBack = th2
                    } else {
                        wallpapersCallBack.addSuppressed(th2)
                    }
                }
            }
            if (wallpapersCallBack != null) {
                throw wallpapersCallBack
            }
        }

        @JvmStatic
        fun bindArguments(statement: SupportSQLiteProgram, os: Array<Any?>?) {
            // A null array binds nothing and leaves the statement unchanged.
            os ?: return
            var index = 0
            for (osVar in os) {
                // SQLite parameters are 1-based, so array position 0 binds parameter 1; e.g.
                // [null, "x", 5] binds null to 1, "x" to 2 and 5L to 3.
                val i = index + 1
                // Smaller integer types widen to Long, Float widens to Double and Boolean becomes
                // 1 or 0; any other type stops with IllegalArgumentException, leaving the earlier
                // parameters already bound.
                when (osVar) {
                    null -> statement.bindNull(index + 1)
                    is ByteArray -> statement.bindBlob(index + 1, osVar)
                    is Float -> statement.bindDouble(index + 1, osVar.toDouble())
                    is Double -> statement.bindDouble(index + 1, osVar)
                    is Long -> statement.bindLong(index + 1, osVar)
                    is Int -> statement.bindLong(index + 1, osVar.toLong())
                    is Short -> statement.bindLong(index + 1, osVar.toLong())
                    is Byte -> statement.bindLong(index + 1, osVar.toLong())
                    is String -> statement.bindString(index + 1, osVar)
                    is Boolean -> statement.bindLong(index + 1, if (osVar) 1L else 0L)
                    else -> {
                        throw IllegalArgumentException(
                            "Cannot bind $osVar at index " + i + " Supported types: Null, ByteArray, Float," +
                                    " Double, Long, Int, Short, Byte, String")
                    }
                }
                index = i
            }
        }

        @JvmStatic
        fun openUrlInBrowser(context: Activity, link: String) {
            // Any open BrowseActivity is finished first, so the link opens in a new instance.
            closeBrowseActivity()
            var sub = Intent(context, BrowseActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK;
                // The started activity reads the link from the "url" extra.
                putExtra("url", link);
            };
            context.startActivity(sub)
            AppUtils.removeActivityTransition(context)
        }

        @JvmStatic
        fun closeBrowseActivity() {
            var context = BrowseActivity.instance
            // Does nothing when no BrowseActivity instance is recorded.
            if (context != null) {
                context.finish();
                AppUtils.removeActivityTransition(BrowseActivity.instance!!)
            }
        }

        @JvmStatic
        fun getAppLifeCycle(): com.melvevel.AppLifeCycle {
            return AppLifeCycle.app
        }

        @JvmStatic
        fun getAppOpenAdManager(): OpenAdManager {
            return AppLifeCycle.appOpenAdManager
        }

        @JvmStatic
        fun getAppPref(): SharedPreferences {
            return AppLifeCycle.appPref
        }


        @JvmStatic
        fun parseWallpapers(wallpapersString: String): List<Any> {
            // The anonymous TypeToken subclass keeps the generic List type at runtime; with
            // element type Any, Gson fills the list with its default mappings, such as maps for
            // objects and Double for numbers.
            val type: java.lang.reflect.Type = object : com.google.gson.reflect.TypeToken<List<Any>>() {}.type
            return com.google.gson.Gson().fromJson(wallpapersString, type)
        }


        @JvmStatic
        fun createEmailIntent(address: String, subject: String?, text: String?, cc: String?): Intent {
            val emailIntent = Intent(Intent.ACTION_SEND)
            emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(address))
            emailIntent.putExtra(Intent.EXTRA_TEXT, text)
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
            // A null cc stores a null extra rather than an empty array.
            emailIntent.putExtra(Intent.EXTRA_CC, cc?.let { arrayOf(it) })
            // The message/rfc822 type narrows the handlers to apps that accept email-style
            // messages.
            emailIntent.type = "message/rfc822"
            return emailIntent
        }

        @JvmStatic
        fun getOnboardingFragment(): androidx.fragment.app.Fragment {
            // Created on the first call and reused afterwards, so every caller shares one
            // fragment.
            if (OnboardingFragment.instance == null) {
                OnboardingFragment.instance = OnboardingFragment()
            }
            return OnboardingFragment.instance!!
        }


        @JvmStatic
        fun shouldOverrideIntent(activity: BrowseActivity, view: android.webkit.WebView?, intent: Intent): Boolean {
            // Adding the browsable category and clearing component and selector force implicit
            // resolution, so the intent can only reach activities that match its action, data and
            // categories, not a named target.
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.component = null
            intent.selector = null
            var sub: Intent? = intent
            val packageManager = activity.getPackageManager()
            // When nothing handles the intent, a store search for its package replaces it; with no
            // package, sub stays null.
            if (packageManager.resolveActivity(sub, 0) == null) {
                AppUtils.reportTabValue("WebViewEx", "startActivityForIntent: packageManager")
                val url = sub!!.`package`;
                sub = null
                if (url != null) {
                    val uri: Uri = Uri.parse("market://search?q=pname:$url")
                    sub = Intent(Intent.ACTION_VIEW, uri).apply {
                        addCategory(Intent.CATEGORY_BROWSABLE)
                    }
                }
            }

            try {
                AppUtils.reportTabValue("WebViewEx", "startActivityForIntent: try")
                // startActivityIfNeeded returns false when this activity would itself handle the
                // intent; a null sub makes the non-null assertion throw, which the catch logs, and
                // both cases fall through to the fallback URL.
                if (activity.startActivityIfNeeded(sub!!, -1)) {
                    AppUtils.reportTabValue("WebViewEx", "startActivityForIntent: startActivityIfNeeded");
                    return true
                }
            } catch (e: Exception) {
                AppUtils.reportTabValue("WebViewEx", "startActivityForIntent: catch - $e");
                e.printStackTrace();
            }
            // A non-empty browser_fallback_url extra is loaded in the web view instead and counts
            // as handled; otherwise false tells the caller nothing was handled.
            val str = intent.getStringExtra("browser_fallback_url")
            if (str != null && str.isNotEmpty()) {
                view?.loadUrl(str)
                return true
            }
            return false;
        }

        @JvmStatic
        fun getCookieManager(): CookieManager? {
            val adUtil = ServiceRegistry.INSTANCE
            val myUid = android.os.Process.myUid()
            // root and system processes get no cookie manager
            if (myUid == 0 || myUid == 1000) {
                return null
            }
            // Any throwable from getInstance is logged and reported, and the caller gets null just
            // as for the excluded uids.
            try {
                return CookieManager.getInstance()
            } catch (th: Throwable) {
                AdsLogger.error("Failed to obtain CookieManager.", th)
                ServiceRegistry.INSTANCE.exceptionReporter.reportException("ApiLevelUtil.getCookieManager", th)
                return null
            }
        }

    }

    open fun getNetworkType(context: Context): Int {
        // Reads the current data network type straight from the telephony service; on newer API
        // levels this read needs the phone-state permission.
        return (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).networkType;
    }

}
