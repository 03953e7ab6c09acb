/*
 * Builds the same optional exit dialog as MainExitLambda, but for OldMainActivity. Action 0 shows
 * the dialog when popup_on_exit is true: it themes the cards, checkboxes and title, presets the
 * three clear_* checkboxes, and wires cancel and OldExitDialogClickListener before calling show.
 * Without the flag, action 0 falls through to OldMainActivity.invokeSuperBackPressed.
 */
package app.ui.handlers

import android.app.Dialog
import android.widget.CheckBox
import app.binding.DialogOrItemBinding
import app.util3.ThemeColorApplier
import app.window.WindowUtils
import com.melvevel.AppLifeCycle
import com.melvevel.ui.activity.OldMainActivity
import com.google.android.material.card.MaterialCardView
import com.google.common.reflect.i_2
import kotlin.jvm.internal.Lambda

class OldMainExitLambda(
    val activity: OldMainActivity,
    val action: Int,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() = doAction()

    fun doAction() {
        when (action) {
            0 -> {
                AppLifeCycle.instance
                // False is the fallback, so an absent flag skips the dialog.
                if (i_2.n().getBoolean("popup_on_exit", false)) {
                    val dialog = Dialog(activity)
                    dialog.setCancelable(true)
                    val window = dialog.window
                    if (window != null) {
                        WindowUtils.setupWindow(0, window)
                    }
                    // Views come from the shared exit-dialog layout and are cast to
                    // MaterialCardView or CheckBox; any other view type in those fields throws
                    // ClassCastException.
                    val dialogViewBinding: DialogOrItemBinding = DialogOrItemBinding.inflateExitDialog(activity.layoutInflater)
                    dialog.setContentView(dialogViewBinding.getLinearRoot())
                    val btnExit = dialogViewBinding.container as MaterialCardView
                    ThemeColorApplier.applyCardPrimaryBackground(btnExit)
                    val checkBrowsingData = dialogViewBinding.actionView as CheckBox
                    ThemeColorApplier.applyCheckBoxTint(checkBrowsingData)
                    val checkOpenedTabs = dialogViewBinding.relativeLayout as CheckBox
                    ThemeColorApplier.applyCheckBoxTint(checkOpenedTabs)
                    val checkRecentSearch = dialogViewBinding.checkedView as CheckBox
                    ThemeColorApplier.applyCheckBoxTint(checkRecentSearch)
                    val txtExit = dialogViewBinding.titleView
                    ThemeColorApplier.applyTextContrastColor(txtExit)
                    checkBrowsingData.setChecked(i_2.n().getBoolean("clear_browsing_history", false))
                    checkOpenedTabs.setChecked(i_2.n().getBoolean("clear_open_tabs", false))
                    checkRecentSearch.setChecked(i_2.n().getBoolean("clear_recent_search", false))
                    val btnCancel = dialogViewBinding.cardView as MaterialCardView
                    // Code 6 is passed here, where MainExitLambda passes 4 for the cancel card.
                    btnCancel.setOnClickListener(DialogDismissListener(dialog, 6))
                    btnExit.setOnClickListener(
                        OldExitDialogClickListener(
                            dialogViewBinding,
                            activity,
                            dialog,
                            1
                        )
                    )
                    // Sets full width (-1, MATCH_PARENT) and content height (-2, WRAP_CONTENT),
                    // after the content view is set and before the dialog is shown.
                    dialog.window?.setLayout(-1, -2)
                    dialog.show()
                } else {
                    // Only this path uses invokeSuperBackPressed; actions 1, 2 and any other value
                    // go through callBackPress.
                    OldMainActivity.invokeSuperBackPressed(activity)
                }
            }

            // Actions 1, 2 and the else branch run the same code.
            1 -> {
                OldMainActivity.DEFAULT_INT
                activity.callBackPress()
            }

            2 -> {
                OldMainActivity.DEFAULT_INT
                activity.callBackPress()
            }

            else -> {
                OldMainActivity.DEFAULT_INT
                activity.callBackPress()
            }
        }
    }
}
