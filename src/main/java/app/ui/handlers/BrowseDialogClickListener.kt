/*
 * Applies the choices from a dialog's three check boxes to the activity's view model, then
 * dismisses the dialog and calls PreferenceHelper.onDataCleared(). It then schedules a
 * BrowseActivityTask on the main thread. Both variants run the same steps and differ only in the
 * number given to that task: 1 for variant 0 and 3 for any other value.
 */
package app.ui.handlers

import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import com.melvevel.ui.activity.BrowseActivity
import app.binding.DialogOrItemBinding
import com.google.common.reflect.PreferenceHelper

class BrowseDialogClickListener(
    private val binding: DialogOrItemBinding,
    private val browseActivity: BrowseActivity,
    private val dialog: Dialog,
    private val variant: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (variant) {
            0 -> {
                // The binding fields are cast to CheckBox, so a field holding another view type
                // throws ClassCastException here. Each checked box triggers its own call, so any
                // combination is allowed, including none.
                if ((binding.actionView as CheckBox).isChecked) {
                    browseActivity.mainViewModel.clearCache()
                }
                if ((binding.relativeLayout as CheckBox).isChecked) {
                    browseActivity.mainViewModel.refresh()
                }
                if ((binding.checkedView as CheckBox).isChecked) {
                    browseActivity.mainViewModel.clearRecentSearches()
                }
                dialog.dismiss()
                PreferenceHelper.onDataCleared()
                // The task runs on the main looper no sooner than 200 ms after the click, once the
                // current message has finished.
                Handler(Looper.getMainLooper()).postDelayed(BrowseActivityTask(browseActivity, 1), 200)
            }

            else -> {
                if ((binding.actionView as CheckBox).isChecked) {
                    browseActivity.mainViewModel.clearCache()
                }
                if ((binding.relativeLayout as CheckBox).isChecked) {
                    browseActivity.mainViewModel.refresh()
                }
                if ((binding.checkedView as CheckBox).isChecked) {
                    browseActivity.mainViewModel.clearRecentSearches()
                }
                dialog.dismiss()
                PreferenceHelper.onDataCleared()
                Handler(Looper.getMainLooper()).postDelayed(BrowseActivityTask(browseActivity, 3), 200)
            }
        }
    }
}
