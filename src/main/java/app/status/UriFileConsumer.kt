/*
 * Casts each value to Uri for URI_CONSUMER or to File for FILE_CONSUMER and does nothing more, so
 * a value of the other type throws ClassCastException.
 */
package app.status

import android.net.Uri
import java.io.File

class UriFileConsumer private constructor(private val mode: Int) : (Any) -> Unit {

    companion object {
        val URI_CONSUMER = UriFileConsumer(0)
        val FILE_CONSUMER = UriFileConsumer(1)
    }

    override fun invoke(value: Any) {
        when (mode) {
            0 -> value as Uri
            1 -> value as File
            else -> {}
        }
    }
}
