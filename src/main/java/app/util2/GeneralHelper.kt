/*
 * Gathers unrelated callbacks behind one class, and its integer type picks the behaviour where it
 * matters. It covers a version policy that chooses between local and remote modules, a task
 * continuation that only logs failures, a binder converter whose target interface depends on type,
 * and overridable no-op view hooks. The companion adds stateless string helpers and a lazily
 * created shared ad manager.
 */
package app.util2

import android.content.Context
import android.os.IBinder
import android.text.InputFilter
import android.text.Spannable
import android.text.method.TransformationMethod
import android.util.Log
import androidx.core.text.PrecomputedTextCompat
import ads2.InterstitialAdManager
import binder.BinderProxy
import com.google.android.gms.internal.ads.bl
import com.google.android.gms.internal.ads.zk
import modules.ModuleSelection
import modules.ModuleVersionChecker
import modules.ModuleVersionPolicy
import remote.BinderConverter
import tasks.TaskContinuation
import tasks.TaskResult

open class GeneralHelper(

    @JvmField val type: Int,

) : androidx.customview.widget.c_2, BinderConverter, ModuleVersionPolicy, TaskContinuation {

    /**
     * The default type 13 sends convert down its else branch.
     */
    constructor() : this(13)

    final override fun compareVersions(context: Context, packageName: String, checker: ModuleVersionChecker): ModuleSelection {
        val actualVersion = checker.getLocalVersion(context, packageName)
        val requiredVersion = checker.getRemoteVersion(packageName, true, context)

        return ModuleSelection().apply {
            localVersion = actualVersion
            remoteVersion = requiredVersion
            // Both versions 0 gives 0. Local 5 against remote 3, or local 4 against remote 4,
            // gives -1, so the local version is kept. Local 2 against remote 6 gives 1.
            selection = if (localVersion == 0 && remoteVersion == 0) {
                0
            } else if (localVersion >= remoteVersion) {
                -1
            } else {
                1
            }
        }
    }

    open fun setDismissable(dismissable: Boolean) {}

    /**
     * Returns null whether or not the task succeeded. A failure is only logged with the task's
     * exception.
     */
    final override fun then(result: TaskResult): Any? {
        if (!result.isSuccessful()) {
            Log.e("FirebaseCrashlytics", "Error fetching settings.", result.getException())
        }
        return null
    }

    open fun isSupported(): Boolean {
        return false
    }

    open fun setFocusable(focusable: Boolean) {

    }

    open fun filterInputs(filters: Array<InputFilter>): Array<InputFilter> {
        return filters
    }

    open fun wrapTransformation(method: TransformationMethod): TransformationMethod? {
        return method
    }

    /**
     * True only when the text is already a PrecomputedTextCompat instance.
     */
    open fun isPrecomputed(text: Spannable): Boolean {
        return text is PrecomputedTextCompat
    }


    /**
     * A null binder yields null in both branches. A non-null argument that is not an IBinder makes
     * the cast throw.
     */
    final override fun convert(binder: Any?): Any? {

        return when (type) {

            // Reuses a local BinderProxy when the binder has one for this descriptor. Otherwise it
            // wraps the binder in a new proxy with that descriptor and code 0.
            20 -> {
                if (binder == null) null else {
                    ((binder as IBinder).queryLocalInterface(
                        "com.google.android.gms.ads.internal.client.IOutOfContextTesterCreator"
                    ) as? BinderProxy) ?: BinderProxy(
                        binder,
                        "com.google.android.gms.ads.internal.client.IOutOfContextTesterCreator",
                        0
                    )
                }
            }
            else -> {
                // Uses the local interface if it is a bl, otherwise wraps the binder in zk.
                if (binder == null) null else {
                    ((binder as IBinder).queryLocalInterface(
                        "com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegateCreator"
                    ) as? bl) ?: zk(binder)
                }
            }

        }

    }


    companion object {

        @JvmStatic
        fun splitToSet(value: String): LinkedHashSet<String> {
            // "a, b,a" gives {"a", "b"}, because trimmed duplicates collapse and first-seen order
            // is kept. "a,,b" keeps an empty entry, while an empty input gives an empty set.
            return if (value.isEmpty()) LinkedHashSet() else value
                .split(",")
                .map { it.trim() }
                .toCollection(LinkedHashSet())
        }

        @JvmStatic
        fun triggerName(tableName: String, triggerType: String): String {
            // triggerName("note", "INSERT") gives `room_table_modification_trigger_note_INSERT`
            // wrapped in backticks, so it can be used as a quoted SQL identifier.
            val builder = StringBuilder()
            builder.append("`")
            builder.append("room_table_modification_trigger_")
            builder.append(tableName)
            builder.append("_")
            builder.append(triggerType)
            builder.append("`")
            return builder.toString()
        }

        @JvmStatic
        val instance: InterstitialAdManager
            get() {
                // Created on first access with actionCount set to -1. Later calls return the
                // stored instance unchanged.
                if (InterstitialAdManager.instance == null) {
                    InterstitialAdManager.instance = InterstitialAdManager().apply { actionCount = -1 }
                }
                return InterstitialAdManager.instance!!
            }

        // Kotlin callers ask for the shared manager as getInstance().
        @JvmStatic
        @JvmName("instanceOf")
        fun getInstance(): InterstitialAdManager = instance

    }

}
