// Stand-in for the quickie QR scanner library's scanned content (io.github.g00fy2.quickie, not served): the code's text and bytes.
package io.github.g00fy2.quickie.content

open class QRContent(val rawValue: String?, val rawBytes: ByteArray?)
