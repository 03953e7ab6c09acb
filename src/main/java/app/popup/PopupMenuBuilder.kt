package app.popup

import android.content.Context
import android.os.Bundle
import app.referrer.ReferrerCallback
import app.util3.InstallReferrerHolder
import com.android.installreferrer.api.InstallReferrerClient

/**
 * The install-referrer client: setting the callback starts the connection to the Play Store's
 * referrer service, whose result reaches the callback.
 */
class PopupMenuBuilder(context: Context) : InstallReferrerHolder() {
    private val client: InstallReferrerClient = InstallReferrerClient.newBuilder(context).build()

    var referrerCallback: ReferrerCallback? = null
        set(value) {
            field = value
            if (value != null) client.startConnection(value)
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
