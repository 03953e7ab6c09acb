/*
 * Handles a click on one history entry's popup menu, choosing the action by the mode fixed at
 * construction. The secondary constructor fixes mode 4, which falls into the share branch. Every
 * branch dismisses the popup, and modes 0 and 1 also finish the activity.
 */
package app.ui.handlers

import android.content.Intent
import android.view.View
import android.widget.PopupWindow
import app.data.BrowseHistory
import app.data.BrowseTabs
import app.util.AppUtils
import app.viewmodel.DeleteByKeyTask
import com.melvevel.R
import com.melvevel.ui.activity.HistoryActivity
import com.google.common.reflect.i_2
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Modes 0 and 1 unmark the current tab and store a recent "home" tab, normal or private. Mode 2 deletes
 * entries with this URL, mode 3 copies it, and any other mode shares it.
 */
class HistoryPopupClickListener(
    private val activity: HistoryActivity,
    private val model: BrowseHistory,
    private val popup: PopupWindow,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                // Modes 0 and 1 differ only in the isPrivate flag of the BrowseTabs passed to
                // updateSite. Both call deleteAllHistory first, then pass the entry's URL to i_2.i
                // before closing.
                activity.viewModel.deleteAllHistory()
                activity.viewModel.updateSite(
                    BrowseTabs(
                        title = activity.getString(R.string.new_tab),
                        url = "home",
                        isPrivate = false,
                        isRecent = true
                    )
                )
                i_2.i(activity, model.url)
                popup.dismiss()
                activity.finish()
            }

            1 -> {
                activity.viewModel.deleteAllHistory()
                activity.viewModel.updateSite(
                    BrowseTabs(
                        title = activity.getString(R.string.new_tab),
                        url = "home",
                        isPrivate = true,
                        isRecent = true
                    )
                )
                i_2.i(activity, model.url)
                popup.dismiss()
                activity.finish()
            }

            2 -> {
                val viewModel = activity.viewModel
                // The deletion runs in the view model's coroutine scope, so the popup is dismissed
                // without waiting for it to complete.
                viewModel.viewModelScope.launch { DeleteByKeyTask(viewModel, model.url).execute() }
                popup.dismiss()
            }

            3 -> {
                AppUtils.copyToClipboard(activity, model.url)
                popup.dismiss()
            }

            else -> {
                // Any mode other than 0 to 3 sends the entry's title as the subject and its URL as
                // the body of a plain-text send intent, shown through a chooser.
                val shareIntent: Intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    type = "text/plain"
                    putExtra(Intent.EXTRA_SUBJECT, model.title)
                    putExtra(Intent.EXTRA_TEXT, model.url)
                }
                activity.startActivity(Intent.createChooser(shareIntent, activity.getString(R.string.share_via)))
                popup.dismiss()
            }

        }
    }

    /**
     * This convenience constructor takes its parameters in a different order and fixes mode 4,
     * which selects the share branch.
     */
    constructor(activity: HistoryActivity, popup: PopupWindow, model: BrowseHistory) : this(
        activity,
        model,
        popup,
        4
    )
}
