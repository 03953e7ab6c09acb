/*
 * Reacts to the setup result of a referrer connection. It reads the install referrer string,
 * records which known source it contains, and then starts a country-data request on the activity.
 * Mode 0 expects a MainActivity and calls requestCountryData, while any other mode expects an
 * OldMainActivity and calls fetchCountryData, so the activity passed in must match the mode or the
 * cast fails. Both branches read the URL for that request from i_2.n() under the key google_URL.
 */
package app.ui.handlers

import android.os.Bundle
import android.os.RemoteException
import androidx.appcompat.app.AppCompatActivity
import app.referrer.ReferrerCallback
import app.util3.AdPreference
import app.util3.InstallReferrerHolder
import com.melvevel.ui.activity.MainActivity
import com.melvevel.ui.activity.OldMainActivity
import com.google.common.reflect.i_2

class InstallReferrerListener(
    private val holder: InstallReferrerHolder,
    private val activity: AppCompatActivity,
    private val mode: Int
) : ReferrerCallback {

    override fun onReferrerSetup(responseCode: Int) {
        when (mode) {
            0 -> {
                // Only a response code of 0 proceeds; any other code leaves the source and the
                // country data untouched.
                if (responseCode == 0) {
                    try {
                        // "gd" is kept when the referrer matches no known source
                        var source = "gd"
                        val referrer = (holder.fetchDetails().bundle as Bundle).getString("install_referrer")
                        // The G name is tested first, so a referrer that contains both names
                        // records the G name.
                        if (referrer!!.contains(AdPreference.getGName())) {
                            source = AdPreference.getGName()
                        } else if (referrer.contains(AdPreference.getFName())) {
                            source = AdPreference.getFName()
                        }
                        // The source is stored before the country-data request starts. A
                        // RemoteException from fetchDetails is thrown before either step, so both
                        // are skipped.
                        AdPreference.defaultText = source

                        MainActivity.requestCountryData(
                            activity as MainActivity,
                            i_2.n().getString("google_URL", "").toString()
                        )
                    } catch (e: RemoteException) {
                    }
                }
            }

            else -> {
                if (responseCode == 0) {
                    try {
                        // "gd" is kept when the referrer matches no known source
                        var source = "gd"
                        val referrer = (holder.fetchDetails().bundle as Bundle).getString("install_referrer")
                        if (referrer!!.contains(AdPreference.getGName())) {
                            source = AdPreference.getGName()
                        } else if (referrer.contains(AdPreference.getFName())) {
                            source = AdPreference.getFName()
                        }
                        AdPreference.defaultText = source

                        OldMainActivity.fetchCountryData(
                            activity as OldMainActivity,
                            i_2.n().getString("google_URL", "").toString()
                        )
                    } catch (ignored: RemoteException) {
                    }
                }
            }
        }
    }
}
