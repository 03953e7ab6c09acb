package permission

import android.content.DialogInterface

/** Dialog button of a site permission prompt: kind 0 grants, any other kind denies. */
class GrantClickListener(val onGrant: (Boolean) -> Unit, val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        onGrant(kind == 0)
    }
}
