package app.ui.handlers

import android.widget.PopupWindow
import android.view.View
import com.melvevel.ui.activity.HistoryActivity

/**
 * Items of the history sort popup (popup_short): 0 sorts by name, 1 restores the stored order
 * (newest first, as the list arrives). The popup closes after either.
 */
class PopupItemClickListener(
    private val activity: HistoryActivity,
    private val popup: PopupWindow,
    private val item: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (activity.modeLazy.value == HistoryActivity.MODE_HISTORY) {
            val list = activity.viewModel.browseHistory.value
            if (list != null) activity.historyAdapter.submitList(if (item == 0) list.sortedBy { it.title } else list)
        } else {
            val list = activity.viewModel.getOfflinePages().value
            if (list != null) activity.searchAdapter.submitList(if (item == 0) list.sortedBy { it.title } else list)
        }
        popup.dismiss()
    }
}
