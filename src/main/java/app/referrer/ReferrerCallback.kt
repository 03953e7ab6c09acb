package app.referrer

import com.android.installreferrer.api.InstallReferrerStateListener

/**
 * The install-referrer connection listener; the setup result arrives in onReferrerSetup.
 */
interface ReferrerCallback : InstallReferrerStateListener {
    fun onReferrerSetup(responseCode: Int)

    override fun onInstallReferrerSetupFinished(responseCode: Int) = onReferrerSetup(responseCode)

    override fun onInstallReferrerServiceDisconnected() {}
}
