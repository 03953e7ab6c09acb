/*
 * Gathers unrelated helper roles behind one class: companion factories that build configuration,
 * verifier and settings objects and launch a search screen, fixed answers for several interfaces,
 * and module version selection. The integer type field, set by the constructors, is the only state
 * instances hold, and it only matters in asInterface, where it picks which binder interface to
 * wrap. checkAvailability reads the local version first, then asks the given VersionSource for a
 * remote version, and compares the two to pick a selection.
 */
package app.ads

import android.content.Context
import android.content.Intent
import android.os.IBinder
import androidx.camera.core.impl.k_2
import androidx.camera.core.impl.m_2
import androidx.camera.core.impl.n_2
import androidx.camera.core.impl.o_2
import androidx.camera.core.impl.q1_2
import androidx.fragment.app.FragmentActivity
import callbacks.Callback
import client.AdManagerCreatorProxy
import com.melvevel.ui.activity.SearchActivity
import com.google.android.gms.internal.ads.bv
import com.google.android.gms.internal.ads.q6_2
import com.google.android.gms.internal.ads.zu
import config.HelperConfiguration
import app.dialog.AppearanceDialogHelper
import dynamite.ModuleSelection
import dynamite.ModuleSelector
import dynamite.ModuleVersions
import dynamite.VersionSource
import features.FeatureFlags
import org.json.JSONObject
import remote.BinderConverter
import settings.SettingsData
import settings.SettingsTransform
import specs.CheckMode
import specs.CheckedValue
import specs.DefaultLogger
import app.util.AppUtils

class AdsHelper:
    o_2,
    androidx.customview.widget.d_2,
    Callback,
    BinderConverter,
    VersionSource,
    ModuleSelector,
    SettingsTransform
{
    companion object AdsHelperFactory {
        @JvmField var defaultInstance: AdsHelper? = null
        @JvmField var altInstance: AdsHelper? = null

        @JvmStatic
        fun create(context: Context) = HelperConfiguration(context)

        @JvmStatic
        fun launchSearch(context: FragmentActivity) {
            val intent = Intent(context, SearchActivity::class.java)
            // CLEAR_TOP finishes any activities stacked above an existing SearchActivity in the
            // task, so that instance is reused rather than another copy being pushed.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            context.startActivity(intent)
            AppUtils.removeActivityTransition(context)
        }

        @JvmStatic
        fun createVerifier(value: Any, verificationMode: CheckMode) = CheckedValue(value,
            verificationMode, DefaultLogger.INSTANCE)

        @JvmStatic
        fun buildCacheEntry(appearanceDialogHelper: AppearanceDialogHelper): SettingsData {
            val limits = q6_2(8, 4)
            val flags = FeatureFlags(true, false, false)
            // The expiry is one hour (3,600,000 ms) after the moment of the call, so every entry
            // built here starts its own hour.
            val later: Long = System.currentTimeMillis() + 3600000
            return SettingsData(later,
                limits,
                flags,
                10.0.toDouble(),
                1.2.toDouble(),
                60
            )
        }
    }

    // Default of 6 for the no-argument constructor; asInterface only acts differently when this is
    // 21.
    @JvmField var type = 6

    constructor()

    constructor(type: Int) {
        this.type = type
    }

    // Keeps the first argument only when it lies in 9..20 and otherwise falls back to 7, so (15,
    // x) gives 15 and (25, x) gives 7; 21 cannot be reached through this constructor.
    constructor(paramType: Int, paramUnused: Int) : this(if (paramType in 9..20)
        paramType else 7)

    // Whatever is passed, the type becomes 28, which asInterface treats through its default
    // branch.
    constructor(paramObject: Any?) : this(28)

    override fun a(): q1_2 = q1_2.b

    override fun e(): n_2 = n_2.UNKNOWN

    override fun i(): m_2 = m_2.UNKNOWN

    override fun g(): k_2 = k_2.UNKNOWN

    // A timestamp of -1 is returned on every call.
    override fun getTimestamp(): Long = -1

    override fun reset() { }

    override fun onEvent(paramInt: Int, paramObject: Any?) { }

    override fun loadAd(appearanceDialogHelper: AppearanceDialogHelper, json: JSONObject): SettingsData {
        // Each call builds a new entry, so its expiry is measured from this call.
        return buildCacheEntry(appearanceDialogHelper)
    }

    override fun checkAvailability(context: Context, appModules: String, param: VersionSource): ModuleSelection
    {
        val myResultObject = ModuleSelection()
        myResultObject.localVersion = param.getLocalVersion(context, appModules)
        // The remote lookup gets true only when no local version was found.
        myResultObject.remoteVersion = if (myResultObject.localVersion == 0)
            param.getRemoteVersion(appModules, true, context) else
            param.getRemoteVersion(appModules, false, context)
        // Selection is -1 to keep the local version, 1 to use the remote one, and 0 when neither
        // exists; for example, local 3 and remote 5 give 1, while local 5 and remote 5 give -1.
        if (myResultObject.localVersion != 0)
            myResultObject.selection = if (myResultObject.localVersion >= myResultObject.remoteVersion) -1 else 1
        else if (myResultObject.remoteVersion != 0)
            // With no local version, a positive remote version gives 1 and a negative one gives
            // -1.
            myResultObject.selection = if (0 >= myResultObject.remoteVersion) -1 else 1
        else
            myResultObject.selection = 0
        return myResultObject
    }

    override fun getLocalVersion(context: Context?, str: String?): Int
            = ModuleVersions.getLocalVersion(context, str)

    override fun getRemoteVersion(str: String?, z: Boolean, context: Context?): Int
            = ModuleVersions.getRemoteVersion(str, z, context)

    // Null in gives null out, and any other non-binder argument fails the IBinder cast with a
    // ClassCastException.
    override fun asInterface(`object`: Any?): Any? {
        when (this.type) {
            21 -> {
                return if (`object` == null) null else {
                    `object` as IBinder
                    val iInterface = `object`.queryLocalInterface("com.google.android.gms.ads.internal.signals.ISignalGeneratorCreator")
                    // queryLocalInterface returns the local object for a same-process binder;
                    // otherwise the binder is wrapped in a proxy under the same descriptor.
                    if (iInterface is bv) iInterface else zu(`object`, "com.google.android.gms.ads.internal.signals.ISignalGeneratorCreator", 0)
                }
            }
            else -> {
                return if (`object` == null) null else {
                    `object` as IBinder
                    val iInterface = `object`.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdManagerCreator")
                    if (iInterface is AdManagerCreatorProxy) iInterface else AdManagerCreatorProxy(`object`)
                }
            }
        }
    }

}
