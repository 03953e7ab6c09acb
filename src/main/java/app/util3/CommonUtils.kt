/*
 * Gathers standalone helpers for typed preference writes, null-safe equality, feature lookup,
 * Google signature checks on a uid, StrictMode relaxation, lenient %s formatting, emulator
 * detection and a logging client cache. The only shared state is firelogCache, which the
 * synchronized getFirelogTransport creates on first use. The CommonUtils object at the end exposes
 * some of these as static methods that delegate to the top-level functions.
 */
package app.util3

import android.app.AppOpsManager
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.StrictMode
import android.util.Log
import android.view.View
import app.cache.InstanceCache
import app.feature.Feature
import app.feature.FeatureFlag
import app.feature.FeatureRegistry
import app.logging.ClientLog
import app.signature.SignatureChecks
import app.signature.SignatureVerifier
import app.state.SavedStateOwner
import app.wrappers.Wrappers
import com.melvevel.R
import com.google.android.gms.internal.ads.xr
import java.util.Collections
import java.util.HashSet
import java.util.concurrent.Callable
import java.util.logging.Level
import java.util.logging.Logger

var firelogCache: InstanceCache? = null

/**
 * Returns true if `a` and `b` are equal to each other.
 */
fun equalObjects(a: Any?, b: Any?): Boolean {
    // Identity is checked first, then equals on a non-null a. So equalObjects(null, null) is true,
    // equalObjects(null, x) is false, and equals is never called on a null receiver.
    return a === b || (a != null && a.equals(b))
}

// Checks if a feature is enabled
fun isFeatureEnabled(featureName: String): Boolean {
    // Touches the feature registry before the feature set is read
    val features = FeatureRegistry.firstFeature
    // Several flags may share one name. The feature counts as enabled if any flag with that name
    // is supported by the platform or the runtime.
    val supportedFeatures: Set<*> = Collections.unmodifiableSet(
        FeatureFlag.allFeatures
    )
    val featureList: MutableSet<Feature> = HashSet()
    for (feature in supportedFeatures) {
        if ((feature as FeatureFlag).name == featureName) {
            featureList.add(feature)
        }
    }

    if (featureList.isEmpty()) {
        // No features found with the given name
        throw RuntimeException("Unknown feature $featureName")
    }

    for (feature in featureList) {
        val featureFlag = feature as FeatureFlag
        if (featureFlag.isSupportedByPlatform() || featureFlag.isSupportedByRuntime()) {
            return true
        }
    }

    return false
}


/**
 * Checks that the given uid owns the Google Play services package and that this package is Google-signed.
 */
fun isGoogleSignatureValid(context: Context, uid: Int): Boolean {
    // Only a uid that owns the Play services package goes on to the signature check; any other uid
    // gets false at once.
    if (checkAppOpsPackage(context, uid, "com.google.android.gms")) {
        val googleSdkPkg = "com.google.android.gms"

        // Check the signature of the Google Play services package
        val googleSdk: PackageInfo?
        val pm = context.packageManager
        try {
            googleSdk = pm.getPackageInfo(googleSdkPkg, PackageManager.GET_SIGNATURES)
        } catch (e: PackageManager.NameNotFoundException) {
            // Google sdk is not available in current device
            if (Log.isLoggable("UidVerifier", Log.DEBUG)) {
                Log.d(
                    "UidVerifier",
                    "Package manager can't find google play services package, defaulting to false"
                )
            }
            return false
        }
        val googleSignatureVerifier = SignatureVerifier.getInstance(context)
        // The first check passes false as the second argument. If it fails, a second check passes
        // true, and in that case the build must also allow test keys. The result is true only when
        // one path passes completely.
        if (googleSdk != null) {
            var isPkgGoogleSigned =
                SignatureVerifier.hasGoogleSignature(googleSdk, false)
            if (!isPkgGoogleSigned) {
                isPkgGoogleSigned =
                    SignatureVerifier.hasGoogleSignature(googleSdk, true)
                if (!isPkgGoogleSigned) {
                    return false
                }
                // Only signed with test keys: the build has to accept them
                if (!SignatureChecks.testKeysAllowed(googleSignatureVerifier.context as Context)) {
                    Log.w("GoogleSignatureVerifier", "Test-keys aren't accepted on this build.")
                    return false
                }
            }
            return true
        }
        return false
    }
    return false
}


/**
 * Put SharedPreferences
 */
fun SharedPreferences.putPreferenceValue(key: String, value: Any?) {
    // Dispatches on the runtime type, so 5 goes to putInt and 5L to putLong. A null, a Double or
    // any other type throws IllegalArgumentException before apply(), and nothing is written.
    edit().apply {
        when (value) {
            is String -> putString(key, value)
            is Int -> putInt(key, value)
            is Boolean -> putBoolean(key, value)
            is Float -> putFloat(key, value)
            is Long -> putLong(key, value)
            else -> throw IllegalArgumentException("Unsupported type.")
        }
        // apply() updates the in-memory values at once and writes to disk asynchronously.
        apply()
    }
}

fun setViewTreeSavedStateOwner(view: View, owner: SavedStateOwner?) {
    // A null owner stores null under this id, which clears any earlier owner.
    view.setTag(R.id.view_tree_saved_state_registry_owner, owner)
}

fun checkAppOpsPackage(
    context: Context,
    uid: Int, pkg: String?
): Boolean {
    // checkPackage throws SecurityException when uid does not own pkg, and that becomes false. A
    // missing AppOpsManager raises NullPointerException, which is not caught here and reaches the
    // caller.
    val pm = Wrappers.packageManager(context)
    val supportsUid: Boolean = try {
        val appOps = pm.context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager?
                ?: throw NullPointerException("context.getSystemService(Context.APP_OPS_SERVICE) is null")
        appOps.checkPackage(uid, pkg)
        true
    } catch (e: SecurityException) {
        false
    }
    return supportsUid
}

fun <T> runWithLaxStrictMode(context: Context, block: Callable<T>): T? {
    return try {
        // The old policy is restored in finally, even when block throws. Any Throwable is logged,
        // passed to xr.b(context), and turned into null, which looks the same as a block that
        // returned null.
        StrictMode.getThreadPolicy().let { oldPolicy ->
            try {
                StrictMode.setThreadPolicy(
                    StrictMode.ThreadPolicy.Builder(oldPolicy)
                        .permitDiskReads()
                        .permitDiskWrites()
                        .build()
                )
                block.call()
            } finally {
                StrictMode.setThreadPolicy(oldPolicy)
            }
        }
    } catch (t: Throwable) {
        ClientLog.e("Unexpected exception.", t)
        xr.b(context).a("StrictModeUtil.runWithLaxStrictMode", t)
        null
    }
}

fun lenientFormat(template: String, vararg args: Any?): String {
    // Arguments are replaced in place by their string forms
    @Suppress("UNCHECKED_CAST", "NAME_SHADOWING") val args = args as Array<Any?>
    for (i in args.indices) {
        args[i] = lenientToString(args[i])
    }

    // start substituting the arguments into the '%s' placeholders
    val builder = StringBuilder(template.length + 16 * args.size)
    var templateStart = 0
    var i = 0
    while (i < args.size) {
        // Each %s takes the next argument in turn. For lenientFormat("%s + %s", 1, 2, 3) both
        // placeholders are filled, i reaches 2, no third %s is found and the loop breaks, so the
        // bracket step gives "1 + 2 [3]". If there are fewer arguments than placeholders, the
        // extra %s stay in the text.
        val placeholderStart = template.indexOf("%s", templateStart)
        if (placeholderStart == -1) {
            break
        }
        builder.append(template, templateStart, placeholderStart)
        builder.append(args[i++])
        templateStart = placeholderStart + 2
    }
    builder.append(template, templateStart, template.length)

    // if we run out of placeholders, append the extra args in square braces
    if (i < args.size) {
        builder.append(" [")
        builder.append(args[i++])
        while (i < args.size) {
            builder.append(", ")
            builder.append(args[i++])
        }
        builder.append(']')
    }

    return builder.toString()
}

fun lenientToString(o: Any?): String {
    return try {
        // Kotlin's toString on a null receiver returns "null", so only a throwing toString reaches
        // the catch, where o is non-null. The result then reads like <Foo@1b6d3586 threw
        // java.lang.IllegalStateException>.
        o.toString()
    } catch (e: Exception) {
        // Default toString() behavior - see Object.toString()
        val objectToString =
            o!!.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(o))
        Logger.getLogger("com.google.common.base.Strings")
            .logp(
                Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                "Exception during lenientFormat for $objectToString", e
            )
        "<" + objectToString + " threw " + e.javaClass.name + ">"
    }
}

fun isEmulator(): Boolean =
    if (Build.VERSION.SDK_INT >= 31) {
        Build.FINGERPRINT.contains("generic") || Build.FINGERPRINT.contains("emulator")
                || Build.HARDWARE.contains("ranchu")
    } else @Suppress("DEPRECATION") Build.DEVICE.startsWith("generic")

@Synchronized
fun getFirelogTransport(fileId: String): LoggingClient {
    // @Synchronized makes the null check and the creation one step, so concurrent first calls
    // share a single InstanceCache.
    if (firelogCache == null) {
        firelogCache = InstanceCache(1)
    }
    return firelogCache!!.getOrCreate(LoggingOptions(fileId, true, 1)) as LoggingClient
}

/** The class form the callers use (`CommonUtils.x(prefs, ..)`) for the preference writers of this file. */
object CommonUtils {
    /**
     * Each wrapper delegates to the top-level function. putBoolean and putInt fix the parameter
     * type for Java callers but end in the same type dispatch.
     */
    @JvmStatic fun putPreferenceValue(prefs: SharedPreferences, key: String, value: Any?) = prefs.putPreferenceValue(key, value)
    @JvmStatic fun putBoolean(prefs: SharedPreferences, key: String, value: Boolean) = prefs.putPreferenceValue(key, value)
    @JvmStatic fun putInt(prefs: SharedPreferences, key: String, value: Int) = prefs.putPreferenceValue(key, value)
    /**
     * equalObjects and areEqual are two names for the same comparison.
     */
    @JvmStatic fun equalObjects(a: Any?, b: Any?): Boolean = app.util3.equalObjects(a, b)
    @JvmStatic fun areEqual(a: Any?, b: Any?): Boolean = app.util3.equalObjects(a, b)
}
