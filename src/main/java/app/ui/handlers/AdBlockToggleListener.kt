/*
 * Handles a click in one of two ways fixed at construction. With adBlockOn true it hands
 * GeneralHelper a lambda that builds and invokes AdBlockLambda(activity, 1); otherwise it toggles
 * the stored "save_data" flag.
 */
package app.ui.handlers

import android.view.View
import com.melvevel.ui.activity.AdBlockActivity
import app.util2.GeneralHelper
import app.util3.CommonUtils
import com.google.common.reflect.PreferenceHelper

class AdBlockToggleListener(
    private val adBlockOn: Boolean,
    private val activity: AdBlockActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (adBlockOn) {
            GeneralHelper.getInstance().showInterstitialOnClose(activity) { AdBlockLambda(activity, 1)() }
        } else {
            // A missing key reads as false, so the first toggle stores true.
            val initialValue = !PreferenceHelper.getPreferences().getBoolean("save_data", false)
            CommonUtils.putPreferenceValue(
                PreferenceHelper.getPreferences(),
                "save_data",
                initialValue
            )
        }
    }
}
