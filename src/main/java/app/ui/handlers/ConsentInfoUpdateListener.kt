/*
 * Reacts to a finished consent information update, with eventType choosing the host: 0 treats the
 * activity as MainActivity and calls initAds, and any other value treats it as OldMainActivity and
 * calls loadInitialData. In both cases a non-null error is only logged, and canRequestAds is still
 * checked afterwards.
 */
package app.ui.handlers

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import app.ads.callback.ActivityCallback
import com.melvevel.ui.activity.MainActivity
import com.melvevel.ui.activity.OldMainActivity
import com.google.android.gms.internal.ads.gx

class ConsentInfoUpdateListener(private val context: AppCompatActivity, private val eventType: Int
) : ActivityCallback {

    override fun onConsentInfoUpdated(consentError: gx?) {
        when(eventType) {
            0 -> {
                // The cast throws ClassCastException unless the activity passed in is a
                // MainActivity; the other branch likewise requires an OldMainActivity.
                val activity = (context as MainActivity)

                if (consentError != null) {
                    Log.w("TAG", "${consentError.c}: ${consentError.e}")
                }

                // Ads are set up only when ads may be requested
                if (activity.consentInformation.canRequestAds()) {
                    activity.initAds()
                }
            }

            else -> {
                val activity = (context as OldMainActivity)

                if (consentError != null) {
                    Log.w("TAG", "${consentError.c}: ${consentError.e}")
                }

                // Initial data is loaded only when ads may be requested
                if (activity.consentInformation.canRequestAds()) {
                    activity.loadInitialData()
                }
            }
        }
    }
}
