// Stand-in for the quickie QR scanner library's ScannerConfig (io.github.g00fy2.quickie, not served): the scanner screen's options.
package io.github.g00fy2.quickie.config

import java.io.Serializable

/**
 * This stub keeps only these four options, while the library's ScannerConfig also lets callers
 * choose which barcode formats to scan.
 */
class ScannerConfig(
    val overlayStringRes: Int,
    val hapticSuccessFeedback: Boolean,
    val showTorchToggle: Boolean,
    val showCloseButton: Boolean,
) : Serializable {

    class Builder {
        private var overlayStringRes = 0
        private var hapticSuccessFeedback = true
        private var showTorchToggle = false
        private var showCloseButton = false

        fun setOverlayStringRes(stringRes: Int): Builder = apply { overlayStringRes = stringRes }
        fun setHapticSuccessFeedback(enable: Boolean): Builder = apply { hapticSuccessFeedback = enable }
        fun setShowTorchToggle(enable: Boolean): Builder = apply { showTorchToggle = enable }
        fun setShowCloseButton(enable: Boolean): Builder = apply { showCloseButton = enable }

        fun build(): ScannerConfig =
            ScannerConfig(overlayStringRes, hapticSuccessFeedback, showTorchToggle, showCloseButton)
    }

    companion object {
        @JvmStatic
        fun build(block: Builder.() -> Unit): ScannerConfig = Builder().apply(block).build()
    }
}
