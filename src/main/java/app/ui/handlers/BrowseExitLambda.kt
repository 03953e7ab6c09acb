/*
 * Answers one of three requests for the browse screen, chosen by mode: whether the intent marks
 * the page as offline, what happens on exit, or which URL the intent carries. On exit it either
 * shows a themed dialog or, when that popup is turned off, calls i_2.k() and posts a follow-up
 * task to the main looper. The dialog's three checkboxes start from the stored clear-history,
 * clear-tabs and clear-search preferences.
 */
package app.ui.handlers

import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.widget.CheckBox
import app.util3.ThemeColorApplier
import app.binding.DialogOrItemBinding
import app.window.WindowUtils
import com.melvevel.ui.activity.BrowseActivity
import com.google.android.material.card.MaterialCardView
import com.google.common.reflect.i_2

class BrowseExitLambda(
    private val activity: BrowseActivity,
    private val mode: Int
) : () -> Any? {
    override fun invoke(): Any? {
        // Mode 0 returns a Boolean and mode 1 returns Unit. Every other mode returns the url
        // extra, which may be null.
        return when (mode) {
            0 -> {
                activity.intent.getBooleanExtra("offline", false)
            }

            1 -> {
                // popup_on_exit defaults to false, so the dialog appears only once that preference
                // has been set to true.
                if (i_2.n().getBoolean("popup_on_exit", false)) {
                    val dialog = Dialog(activity)
                    dialog.setCancelable(true)
                    dialog.window?.let { WindowUtils.setWindowBackground(0, it) }
                    val exitBinding = DialogOrItemBinding.inflateExitDialog(activity.layoutInflater)
                    dialog.setContentView(exitBinding.getLinearRoot())
                    ThemeColorApplier.applyCardPrimaryBackground(exitBinding.container as MaterialCardView)
                    ThemeColorApplier.applyCheckBoxTint(exitBinding.actionView as CheckBox)
                    ThemeColorApplier.applyCheckBoxTint(exitBinding.relativeLayout as CheckBox)
                    ThemeColorApplier.applyCheckBoxTint(exitBinding.checkedView as CheckBox)
                    ThemeColorApplier.applyTextContrastColor(exitBinding.titleView)
                    (exitBinding.actionView as CheckBox).isChecked =
                        i_2.n().getBoolean("clear_browsing_history", false)
                    (exitBinding.relativeLayout as CheckBox).isChecked =
                        i_2.n().getBoolean("clear_open_tabs", false)
                    (exitBinding.checkedView as CheckBox).isChecked =
                        i_2.n().getBoolean("clear_recent_search", false)
                    (exitBinding.cardView as MaterialCardView).setOnClickListener {
                        // cardView only dismisses. Container clicks go to BrowseDialogClickListener
                        // with mode 1.
                        dialog.dismiss()
                    }
                    (exitBinding.container as MaterialCardView).setOnClickListener(
                        BrowseDialogClickListener(exitBinding, activity, dialog, 1)
                    )
                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog spans the
                    // window's width and fits its content's height.
                    dialog.window?.setLayout(-1, -2)
                    dialog.show()
                } else {
                    i_2.k()
                    // BrowseActivityTask in mode 2 runs on the main thread 200 ms after this call
                    // returns.
                    Handler(Looper.getMainLooper()).postDelayed(BrowseActivityTask(activity, 2), 200.toLong())
                }
                Unit
            }

            else -> {
                activity.intent.getStringExtra("url")
            }
        }
    }
}
