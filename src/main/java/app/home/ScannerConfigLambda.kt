/*
 * Configures a quickie scanner builder in place, with a scan prompt overlay, a torch toggle and a
 * close button, and no haptic feedback on success.
 */
package app.home

import com.melvevel.R
import io.github.g00fy2.quickie.config.ScannerConfig

/**
 * Configures the barcode scanner screen.
 */
internal object ScannerConfigLambda : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // The argument must be a ScannerConfig.Builder.
        val builder = p1 as ScannerConfig.Builder; builder.setOverlayStringRes(R.string.scan_barcode).setHapticSuccessFeedback(
            false
        ).setShowTorchToggle(true).setShowCloseButton(true)
    }

}
