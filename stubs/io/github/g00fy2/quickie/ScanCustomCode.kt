// Stand-in for the quickie QR scanner library's ScanCustomCode contract (io.github.g00fy2.quickie, not served): starts the scanner screen and reads its answer as a QRResult (typed Any? because the app's result callbacks take Any?; a null config means the default one).
package io.github.g00fy2.quickie

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import io.github.g00fy2.quickie.config.ScannerConfig
import io.github.g00fy2.quickie.content.QRContent

class ScanCustomCode : ActivityResultContract<ScannerConfig?, Any?>() {
    override fun createIntent(context: Context, input: ScannerConfig?): Intent =
        Intent(context, QRScannerActivity::class.java)
            .putExtra(QRScannerActivity.EXTRA_CONFIG, input ?: ScannerConfig.Builder().build())

    override fun parseResult(resultCode: Int, intent: Intent?): Any? = when (resultCode) {
        Activity.RESULT_OK -> QRResult.QRSuccess(
            QRContent(
                intent?.getStringExtra(QRScannerActivity.EXTRA_RESULT_VALUE),
                intent?.getByteArrayExtra(QRScannerActivity.EXTRA_RESULT_BYTES)
            )
        )
        QRScannerActivity.RESULT_MISSING_PERMISSION -> QRResult.QRMissingPermission
        QRScannerActivity.RESULT_ERROR -> QRResult.QRError(
            IllegalStateException(intent?.getStringExtra(QRScannerActivity.EXTRA_RESULT_ERROR) ?: "Scan failed")
        )
        else -> QRResult.QRUserCanceled
    }
}
