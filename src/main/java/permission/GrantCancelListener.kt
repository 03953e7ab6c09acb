package permission

import android.content.DialogInterface

/**
 * Cancelling the site permission prompt refuses the request.
 */
class GrantCancelListener(private val onGrant: (Boolean) -> Unit, private val kind: Int) :
    DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        onGrant(false)
    }
}
