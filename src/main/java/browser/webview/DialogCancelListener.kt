/*
 * Cancel listener keyed by kind: kind 0 passes false to the payload as a Boolean callback, and
 * other kinds forward payload and dialog to DaoHolder.onDialogCancel.
 */
package browser.webview

import android.content.DialogInterface
import dialog.DaoHolder
import dialog.DialogHandler

internal class DialogCancelListener(private val payload: Any, private val kind: Int) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        when (kind) {
            0 -> (payload as (Boolean) -> Unit).invoke(false)
            else -> DaoHolder.onDialogCancel(payload as DialogHandler, dialog)
        }
    }
}
