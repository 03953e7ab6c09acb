/*
 * Sets up the barcode scanner: overlay text, torch toggle and close button on, haptic success
 * feedback off.
 */
package app.ui.handlers

import com.melvevel.R
import io.github.g00fy2.quickie.config.ScannerConfig

/**
 * The constructor is private, so DEFAULT is the only instance.
 */
class ScannerConfigurer private constructor() : (ScannerConfig.Builder) -> Unit {

    override fun invoke(config: ScannerConfig.Builder) {
        config.setOverlayStringRes(R.string.scan_barcode)
        config.setHapticSuccessFeedback(false)
        config.setShowTorchToggle(true)
        config.setShowCloseButton(true)
    }
    companion object {
        val DEFAULT = ScannerConfigurer()
    }
}
