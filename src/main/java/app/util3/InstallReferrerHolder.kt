package app.util3

import android.os.Bundle

/**
 * Gives the install-referrer details of a connected referrer client; fetchDetails throws
 * RemoteException when the service fails.
 */
abstract class InstallReferrerHolder {
    abstract fun fetchDetails(): Details

    /** The referrer details as the service returns them ("install_referrer" ...). */
    class Details(val bundle: Bundle?)
}
