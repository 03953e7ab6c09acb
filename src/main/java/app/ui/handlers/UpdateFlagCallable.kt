package app.ui.handlers

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

/**
 * Completion listener of the Mobile Ads initialisation: raises the flag that the SDK is ready.
 */
class UpdateFlagCallable : OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus) {
        initialized = true
    }

    companion object {
        @JvmField
        @Volatile
        var initialized = false
    }
}
