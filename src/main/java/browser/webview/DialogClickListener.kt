/*
 * Click listener keyed by kind: kind 0 passes true and kind 1 passes false to the payload as a
 * Boolean callback, and other kinds forward payload, dialog and button index onward.
 */
package browser.webview

import android.content.DialogInterface

internal class DialogClickListener(private val payload: Any, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> (payload as (Boolean) -> Unit).invoke(true)
            1 -> (payload as (Boolean) -> Unit).invoke(false)
            else -> com.onesignal.notifications.internal.registration.impl.c_2.a(payload as com.onesignal.notifications.internal.registration.impl.d_2, dialog, which)
        }
    }
}
