/*
 * Dismisses the given dialog when clicked; every index, including any outside 0 to 9, takes a
 * branch that only calls dismiss, so the index never changes the outcome.
 */
package app.ui.handlers

import android.app.Dialog
import android.view.View

class DialogDismissListener2(
    private val dialog: Dialog,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> dialog.dismiss()
            1 -> dialog.dismiss()
            2 -> {
                dialog.dismiss()
            }
            3 -> dialog.dismiss()
            4 -> dialog.dismiss()
            5 -> dialog.dismiss()
            6 -> dialog.dismiss()
            7 -> {
                dialog.dismiss()
            }
            8 -> {
                dialog.dismiss()
            }
            9 -> dialog.dismiss()
            else -> {
                dialog.dismiss()
            }
        }
    }
}
