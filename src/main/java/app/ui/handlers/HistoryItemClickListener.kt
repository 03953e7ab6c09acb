/*
 * Dispatches a click in a history popup on a stored OfflinePage by mode. Modes 0 and 1 open the
 * page in a fresh normal or private tab, 2 deletes it by URL, 3 edits it in a dialog, 4 copies its
 * URL, and any other value shares it. Every branch dismisses the popup window; only the two open
 * branches also finish the activity. The secondary constructors fix the mode to 5 (share) or 3
 * (edit) and differ only in parameter order.
 */
package app.ui.handlers

import android.content.Intent
import android.view.View
import android.widget.PopupWindow
import com.melvevel.R
import com.melvevel.ui.activity.HistoryActivity
import app.data.BrowseTabs
import app.data.OfflinePage
import app.menu.DialogMode
import app.menu.EditSiteDialog
import app.util.AppUtils
import com.google.common.reflect.PreferenceHelper
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class HistoryItemClickListener(
    private val activity: HistoryActivity,
    private val model: OfflinePage,
    private val popupWindow: PopupWindow,
    private val mode: Int
) : View.OnClickListener {

    constructor(
        activity: HistoryActivity,
        popupWindow: PopupWindow,
        model: OfflinePage
    ) : this(activity, model, popupWindow, 5)

    constructor(
        model: OfflinePage,
        activity: HistoryActivity,
        popupWindow: PopupWindow
    ) : this(activity, model, popupWindow, 3)

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // The current tab is unmarked and a new current tab stored before the URL opens. The popup
                // is dismissed before the activity finishes.
                activity.viewModel.deleteAllHistory()
                // The new tab has url "home", isRecent true and isPrivate false; branch 1 builds
                // the same tab with isPrivate true.
                activity.viewModel.updateSite(
                    BrowseTabs(
                        title = activity.getString(R.string.new_tab),
                        url = "home",
                        isPrivate = false,
                        isRecent = true
                    )
                )
                PreferenceHelper.openUrl(
                    activity,
                    model.url
                )
                popupWindow.dismiss()
                activity.finish()
            }

            1 -> {
                activity.viewModel.deleteAllHistory()
                activity.viewModel.updateSite(
                    BrowseTabs(
                        title = activity.getString(R.string.new_tab),
                        url = "home", isPrivate = true, isRecent = true
                    )
                )
                PreferenceHelper.openUrl(
                    activity,
                    model.url
                )
                popupWindow.dismiss()
                activity.finish()
            }

            2 -> {
                // Deletion runs in the view model's coroutine scope, so it is cancelled if the
                // view model is cleared. The popup is dismissed without waiting for it to finish.
                activity.viewModel.viewModelScope.launch { app.viewmodel.PageDeleteByUrl(activity.viewModel, model.url).run() }
                popupWindow.dismiss()
            }

            3 -> {
                EditSiteDialog().apply {
                    setEditValues(model.title, model.url, DialogMode.EDIT_OFFLINE_PAGE)
                    // Inside apply, this is the dialog, so the listener's activity is named
                    // through the label.
                    onConfirm = HistoryMenuLambda(this@HistoryItemClickListener.activity, 1)
                    show(this@HistoryItemClickListener.activity.supportFragmentManager, "Edit")
                }
                popupWindow.dismiss()
            }

            4 -> {
                AppUtils.copyToClipboard(
                    activity,
                    model.url
                )
                popupWindow.dismiss()
            }

            else -> {
                // ACTION_SEND with type text/plain carries the title as subject and the URL as
                // body. Wrapping it in a chooser shows the app picker every time instead of using
                // a saved default.
                val intent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_SUBJECT, model.title)
                    putExtra(Intent.EXTRA_TEXT, model.url)
                }
                activity.startActivity(
                    Intent.createChooser(
                        intent,
                        activity.getString(R.string.share_via)
                    )
                )
                popupWindow.dismiss()
            }
        }

    }
}
