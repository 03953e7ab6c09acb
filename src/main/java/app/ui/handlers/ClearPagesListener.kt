package app.ui.handlers

import android.app.Dialog
import android.view.View
import com.melvevel.ui.activity.HistoryActivity

/**
 * Confirm button of the clear dialog in offline-page mode: clears every offline page, then closes
 * the dialog. kind 0 is the only one used.
 */
class ClearPagesListener(
    private val kind: Int,
    private val activity: HistoryActivity,
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.viewModel.clearOfflineWebsiteHistory()
        dialog.dismiss()
    }
}
