package permission

import android.content.DialogInterface

/** A cancelled site permission prompt counts as a denial. */
class GrantCancelListener(val onGrant: (Boolean) -> Unit, val kind: Int) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        onGrant(false)
    }
}
