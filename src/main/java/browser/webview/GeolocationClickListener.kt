/*
 * Answers a WebView geolocation prompt from a dialog button: type 0 allows the origin, any other
 * type denies it, and both ask WebView to remember the answer.
 */
package browser.webview

import android.content.DialogInterface
import android.webkit.GeolocationPermissions

internal class GeolocationClickListener(
    private val callback: GeolocationPermissions.Callback,
    private val origin: String,
    private val type: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (type) {
            0 -> callback.invoke(origin, true, true)
            else -> callback.invoke(origin, false, true)
        }
    }
}
