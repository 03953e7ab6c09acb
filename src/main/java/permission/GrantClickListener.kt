package permission

import android.content.DialogInterface

/**
 * A button of the site permission prompt: kind 0 allows, any other kind refuses.
 */
class GrantClickListener(private val onGrant: (Boolean) -> Unit, private val kind: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        onGrant(kind == 0)
    }
}
