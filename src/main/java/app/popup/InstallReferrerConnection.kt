/*
 * Wraps an InstallReferrerClient behind a settable callback. Assigning a non-null callback starts
 * the connection at most once. The state listener then forwards setup and disconnect events to
 * whichever callback is current. fetchDetails copies the referrer string into a Bundle under
 * "install_referrer".
 */
package app.popup

import android.content.Context
import android.os.Bundle
import app.referrer.ReferrerCallback
import app.util3.InstallReferrerHolder
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener

/**
 * The install-referrer client: setting the callback starts the connection to the Play Store's
 * referrer service, whose result reaches the callback.
 */
class InstallReferrerConnection(context: Context) : InstallReferrerHolder() {
    private val client: InstallReferrerClient = InstallReferrerClient.newBuilder(context).build()
    /**
     * This flag is never reset, so setting a callback again after the first connection does not
     * reconnect.
     */
    private var connectionStarted = false
    private val stateListener = object : InstallReferrerStateListener {
        override fun onInstallReferrerSetupFinished(responseCode: Int) {
            // The connection ends right after the result is forwarded, so fetchDetails must be
            // called from inside this callback.
            referrerCallback?.onInstallReferrerSetupFinished(responseCode)
            client.endConnection()
        }

        override fun onInstallReferrerServiceDisconnected() {
            referrerCallback?.onInstallReferrerServiceDisconnected()
        }
    }

    var referrerCallback: ReferrerCallback? = null
        set(value) {
            field = value
            if (value != null && !connectionStarted) {
                connectionStarted = true
                client.startConnection(stateListener)
            } else if (value == null && connectionStarted) {
                // Clearing the callback after a start ends the connection.
                client.endConnection()
            }
        }

    fun setListener(listener: ReferrerCallback) {
        referrerCallback = listener
    }

    override fun fetchDetails(): Details {
        val details = client.installReferrer
        val bundle = Bundle()
        bundle.putString("install_referrer", details.installReferrer)
        return Details(bundle)
    }
}
