/*
 * Bundles unrelated callback implementations on one object, and the public, mutable `kind` field
 * chooses the behaviour of `checkAvailability`, `asInterface` and `j_4`. The remaining overrides
 * ignore `kind`; they either log fixed diagnostics, return empty or default values, or build a
 * settings object from JSON. The companion object holds a shared instance that is created lazily,
 * starts the wallpaper activity, and parses version strings. Because `kind` can be reassigned at
 * any time, one object's behaviour can change between calls.
 */
package app.util3

import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.IBinder
import android.os.PowerManager
import android.os.RemoteException
import android.util.Log
import android.view.View
import app.adevents.AdEventListener
import app.adsclient.AdLogger
import app.adsclient.BinderConverter
import app.adsutil.ViewUtils
import app.analytics.CrashEventLogger
import app.callbacks.SimpleCallback
import app.consent.ConsentHelper
import app.consent.HelperProvider
import app.dialog.AppearanceDialogHelper
import app.features.FeatureFlags
import app.futures.FutureUtils
import dynamite.ModuleSelector
import modules.ModuleSelection
import modules.ModuleVersionChecker as ModuleVersions
import app.profiles.InstallDiagnostics
import app.settings.SettingsData
import app.settings.SettingsParser
import app.versions.VersionInfo
import com.melvevel.ui.activity.SetWallpaperActivity
import com.google.android.gms.internal.ads.d50
import com.google.android.gms.internal.ads.d60
import com.google.android.gms.internal.ads.eq0
import com.google.android.gms.internal.ads.is0
import com.google.android.gms.internal.ads.kr0
import com.google.android.gms.internal.ads.p50
import com.google.android.gms.internal.ads.pl0
import com.google.android.gms.internal.ads.ul0
import com.google.android.gms.internal.ads.w50
import com.google.android.gms.internal.ads.xl0
import java.util.Collections
import java.util.regex.Pattern
import org.json.JSONException
import org.json.JSONObject

// Bundles several small behaviours in one class; [kind] picks the behaviour where a method has more than one.
class ObjectDispatcher(@JvmField var kind: Int) :
    androidx.camera.core.impl.t_2,
    InstallDiagnostics,
    BinderConverter,
    ModuleSelector,
    HelperProvider,
    CrashEventLogger,
    SettingsParser,
    com.google.android.gms.internal.ads.h70,
    com.google.android.gms.internal.ads.p60 {

    // Kinds other than 5, 7 and 9 to 20 fall back to kind 1.
    constructor(kind: Int, ignored: Int) : this(
        when (kind) {
            5, 7, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20 -> kind
            else -> 1
        }
    )

    companion object {

        // Stays null until `ensureInstance` runs, and callers can also overwrite it directly
        // because it is a public field.
        @JvmField
        var instance: ObjectDispatcher? = null

        // Builds an explicit intent with `CLEAR_TOP` and starts the activity with `fileName`,
        // `color` and `fromFile` as extras.
        @JvmStatic
        fun startSetWallpaper(context: Context, fileName: String, color: String, fromFile: Boolean) {
            val intent = Intent(context, SetWallpaperActivity::class.java).apply {
                setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                putExtra("fileName", fileName)
                putExtra("color", color)
                putExtra("fromFile", fromFile)
            }
            context.startActivity(intent)
        }

        // The method is synchronized, so concurrent first callers create only one instance, built
        // through the primary constructor with kind 0, which bypasses the secondary constructor's
        // remapping.
        @JvmStatic
        @Synchronized
        fun ensureInstance() {
            if (instance == null) {
                instance = ObjectDispatcher(0)
            }
        }

        @JvmStatic
        fun parseVersion(version: String?): VersionInfo? {
            if (version == null || version.isBlank()) return null

            // The minor and patch groups have no `?`, so all three numeric parts are required:
            // "1.2" fails to match and returns null, while "1.2.3-beta" gives 1, 2, 3 and "beta".
            val pattern = Pattern.compile("(\\d+)(?:\\.(\\d+))(?:\\.(\\d+))(?:-(.+))?")
            val matcher = pattern.matcher(version)
            if (!matcher.matches()) return null

            // A digit run beyond the `Int` range, such as "99999999999.0.0", makes `toInt` throw
            // `NumberFormatException` instead of returning null.
            val major = matcher.group(1)?.toInt() ?: return null
            val minor = matcher.group(2)?.toInt() ?: return null
            val patch = matcher.group(3)?.toInt() ?: return null
            // The suffix group is optional, so a version without "-..." gets an empty suffix.
            val suffix = matcher.group(4) ?: ""

            return VersionInfo(major, minor, patch, suffix)
        }

    }

    /**
     * Fills a `ModuleSelection` with local and remote versions and picks a source: 1 means remote,
     * -1 means local, and 0 means neither.
     */
    override fun checkAvailability(context: Context, filePath: String, resources: ModuleVersions): ModuleSelection {
        return when (kind) {
            // Kind 24 prefers remote. A nonzero remote version selects it without querying the
            // local version, and only when the remote version is 0 is a nonzero local version
            // chosen.
            24 -> {
                val status = ModuleSelection()
                status.remoteVersion = resources.getRemoteVersion(filePath, true, context)
                if (status.remoteVersion != 0) {
                    status.selection = 1
                } else {
                    status.localVersion = resources.getLocalVersion(context, filePath)
                    if (status.localVersion != 0) status.selection = -1
                }
                status
            }

            else -> {
                val status = ModuleSelection()
                status.localVersion = resources.getLocalVersion(context, filePath)
                status.remoteVersion = resources.getRemoteVersion(filePath, true, context)
                // Ties go to remote. For example, local 2 and remote 2 give 1, local 3 and remote
                // 2 give -1, and two zeros give 0.
                status.selection =
                    if (status.localVersion == 0 && status.remoteVersion == 0) 0
                    else if (status.remoteVersion >= status.localVersion) 1 else -1
                status
            }
        }
    }

    /**
     * These overrides do nothing or return fixed values: `e` returns a new empty `Rect` on each
     * call, `k` returns an already-completed future holding null, and `l` returns null.
     */
    override fun d(session: androidx.camera.core.impl.f0_2) {
    }

    override fun e(): Rect {
        return Rect()
    }

    override fun f(exception: Int) {
    }

    override fun k(enabled: Boolean): com.google.common.util.concurrent.ListenableFuture<Void> {
        return FutureUtils.immediate(null)
    }

    override fun l(): androidx.camera.core.impl.f0_2? {
        return null
    }

    override fun n() {
    }

    /**
     * Turns a binder into an interface. It returns the same-process object when
     * `queryLocalInterface` finds one of the expected type, and otherwise wraps the binder in a
     * proxy. A null binder gives null, and a non-`IBinder` argument throws `ClassCastException`.
     */
    override fun asInterface(iBinder: Any?): Any? {
        return when (kind) {
            21 -> if (iBinder == null) null
            else {
                // Kind 21 uses the offline-utils creator descriptor, and every other kind uses the
                // ad-overlay creator descriptor.
                val iInterface = (iBinder as IBinder).queryLocalInterface("com.google.android.gms.ads.internal.offline.IOfflineUtilsCreator")
                if (iInterface is com.google.android.gms.internal.ads.hr) iInterface
                else com.google.android.gms.internal.ads.fr(iBinder, "com.google.android.gms.ads.internal.offline.IOfflineUtilsCreator", 0)
            }
            else -> if (iBinder == null) null
            else {
                val iInterface = (iBinder as IBinder).queryLocalInterface("com.google.android.gms.ads.internal.overlay.client.IAdOverlayCreator")
                if (iInterface is com.google.android.gms.internal.ads.nr) iInterface
                else com.google.android.gms.internal.ads.lr(iBinder)
            }
        }
    }

    /**
     * Ignores the bundle and writes a line only when debug logging is enabled for the tag.
     */
    override fun logSkippedEvent(param: Bundle?) {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)
        }
    }

    /**
     * Invokes one no-argument method on `target`, chosen by `kind`. A target of the wrong type
     * throws `ClassCastException`. Kinds 15, 18 and 21 do nothing, and any kind not listed,
     * including negatives and values above 27, calls `u0` on an `eq0`.
     */
    override fun j_4(target: Any?) {
        when (kind) {
            0 -> (target as p50).v()
            1 -> (target as d50).b()
            2 -> (target as d50).a()
            3 -> (target as d50).o()
            4 -> (target as d50).p()
            5 -> (target as d50).t()
            6 -> (target as w50).F()
            7 -> (target as SimpleCallback).onTriggered()
            8 -> (target as d60).r()
            9 -> (target as AdEventListener).onOpened()
            10 -> (target as AdEventListener).onClosed()
            11 -> (target as AdEventListener).onPaused()
            12 -> (target as AdEventListener).onResumed()
            13 -> (target as AdEventListener).onLeftApplication()
            // Refreshes the banner only if its parent view counts as visible by
            // `ViewUtils.isViewVisible`. Otherwise it passes the holder's current value to the
            // listener.
            14 -> {
                val banner = target as pl0
                synchronized(banner) {
                    val parent = banner.e.y.parent
                    if (parent is View) {
                        val context = parent.context
                        val applicationContext = context.applicationContext
                        // The power manager comes from the application context and is null when
                        // there is none. The keyguard service is passed only if it really is a
                        // `KeyguardManager`.
                        val powerManager = if (applicationContext != null)
                            applicationContext.getSystemService("power") as PowerManager?
                        else null
                        val systemService = context.getSystemService("keyguard")
                        if (ViewUtils.isViewVisible(
                                parent,
                                powerManager,
                                if (systemService is KeyguardManager) systemService else null
                            )
                        ) {
                            // Keeps the stored request unless `Y` has a non-null `f()` and the `q`
                            // flag is set, in which case `is0.o` builds a replacement.
                            var request = banner.y.b
                            val format = banner.Y
                            if (format != null && format.f() != null && banner.y.q) {
                                request = is0.o(banner.c, Collections.singletonList(banner.Y.f()))
                            }
                            // Writes the chosen request and the new `q` value back while holding
                            // the lock. The lock is re-entrant, so taking it again inside the
                            // outer block cannot deadlock.
                            val state = synchronized(banner) {
                                val current = banner.y
                                current.b = request
                                current.q = banner.x.r0
                                current
                            }
                            // The `p` flag is true only while `g4` runs. Because the
                            // `RemoteException` is caught and logged, the reset below also runs
                            // after that failure.
                            state.p = true
                            try {
                                banner.g4(state.a)
                            } catch (e: RemoteException) {
                                AdLogger.error("Failed to refresh the banner ad.")
                            }
                            banner.y.p = false
                            return
                        }
                    }
                    // Not visible: report the current value instead of refreshing.
                    val container = banner.e
                    val listener = container.X
                    val holder = container.Z
                    // Reads `c` while holding the holder's own lock before handing it to `k1`.
                    val value = synchronized(holder) { holder.c }
                    listener.k1(value)
                }
            }
            15, 18, 21 -> {
                // nothing to do for these kinds
            }
            16 -> (target as ul0).w0()
            17 -> (target as xl0).w0()
            19 -> (target as kr0).p()
            20 -> (target as ul0).v()
            22 -> (target as kr0).j()
            23 -> (target as ul0).o()
            24 -> (target as kr0).o()
            25 -> (target as kr0).t()
            26 -> (target as ul0).a0()
            27 -> (target as eq0).X0()
            else -> (target as eq0).u0()
        }
    }

    override fun createHelper(): Any? {
        return ConsentHelper()
    }

    override fun logCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun i(newState: androidx.camera.core.impl.g1_2) {
    }

    /**
     * Maps a result code to its label. Code 9 and any unknown code give an empty message.
     */
    override fun logResult(resultCode: Int, exception: Any?) {
        val message = when (resultCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }

        // Codes 6, 7 and 8 are logged as errors with the exception attached, and the cast throws
        // if a non-null `exception` is not a `Throwable`. All other codes are logged at debug
        // level.
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            Log.e("ProfileInstaller", message, exception as Throwable?)
        } else {
            Log.d("ProfileInstaller", message)
        }
    }

    /**
     * Reads each setting with a default, so absent keys fall back: 3600 for the cache duration,
     * 10.0 uploads per minute, a backoff base of 1.2 and a backoff step of 60.
     */
    @Throws(JSONException::class)
    override fun parseSettings(helper: AppearanceDialogHelper, json: JSONObject): SettingsData {
        val settingsVersion = json.optInt("settings_version", 0)
        val cacheDurationMs = json.optInt("cache_duration", 3600)
        val uploadRate = json.optDouble("on_demand_upload_rate_per_minute", 10.0)
        val backoffBase = json.optDouble("on_demand_backoff_base", 1.2)
        val backoffStepMs = json.optInt("on_demand_backoff_step_duration_seconds", 60)

        // The second constructor argument is always 4, and only the maximum number of custom
        // exception events comes from JSON, defaulting to 8.
        val sessionConfig: com.google.android.gms.internal.ads.q6_2 = if (json.has("session")) {
            val sessionJson = json.getJSONObject("session")
            com.google.android.gms.internal.ads.q6_2(
                sessionJson.optInt("max_custom_exception_events", 8),
                4
            )
        } else {
            // Without a "session" object, the lookup runs on an empty `JSONObject`, so the maximum
            // is always 8.
            val sessionJson = JSONObject()
            com.google.android.gms.internal.ads.q6_2(
                sessionJson.optInt("max_custom_exception_events", 8),
                4
            )
        }

        // This key is required, because `getJSONObject` throws `JSONException` when "features" is
        // missing.
        val featureFlags = json.getJSONObject("features")
        val reportConfig = FeatureFlags(
            featureFlags.optBoolean("collect_reports", true),
            featureFlags.optBoolean("collect_anrs", false),
            featureFlags.optBoolean("collect_build_ids", false)
        )

        // An explicit "expires_at" wins. Otherwise, with the default 3600, the expiry is now plus
        // 3,600,000 ms, and the `1000L` factor keeps that product in `Long` arithmetic.
        val expiresAtMillis = if (json.has("expires_at")) {
            json.optLong("expires_at")
        } else {
            cacheDurationMs * 1000L + System.currentTimeMillis()
        }

        return SettingsData(
            expiresAtMillis,
            sessionConfig,
            reportConfig,
            uploadRate,
            backoffBase,
            backoffStepMs
        )
    }
}
