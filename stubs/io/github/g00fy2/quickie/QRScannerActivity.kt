// Stand-in for the quickie QR scanner library's camera screen (io.github.g00fy2.quickie, not served): there is no camera scanner in this build, so it answers the contract at once with an error result.
package io.github.g00fy2.quickie

import android.app.Activity
import android.content.Intent
import android.os.Bundle

class QRScannerActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_ERROR, Intent().putExtra(EXTRA_RESULT_ERROR, "No camera scanner available"))
        finish()
    }

    companion object {
        const val EXTRA_CONFIG = "quickie-config"
        const val EXTRA_RESULT_VALUE = "quickie-value"
        const val EXTRA_RESULT_BYTES = "quickie-bytes"
        const val EXTRA_RESULT_ERROR = "quickie-error"
        const val RESULT_MISSING_PERMISSION = Activity.RESULT_FIRST_USER + 1
        const val RESULT_ERROR = Activity.RESULT_FIRST_USER + 2
    }
}
