// Stand-in for the quickie QR scanner library's QRResult (io.github.g00fy2.quickie, not served): the outcome of a scan.
package io.github.g00fy2.quickie

import io.github.g00fy2.quickie.content.QRContent

sealed class QRResult {
    class QRSuccess(val content: QRContent) : QRResult()
    object QRUserCanceled : QRResult()
    object QRMissingPermission : QRResult()
    class QRError(val exception: Exception) : QRResult()
}
