package app.menu

import android.view.View
import app.util.AppUtils

/**
 * The page menu's "copy text" row: copies the dialog's title to the clipboard and closes the sheet.
 */
class CopyTextClickListener(private val dialog: PageMenuDialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        AppUtils.copyToClipboard(dialog.context, dialog.title)
        dialog.dismiss()
    }
}
