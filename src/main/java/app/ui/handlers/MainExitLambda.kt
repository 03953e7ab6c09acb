/*
 * Handles a back request from MainActivity, where action 0 may show an exit dialog instead of
 * leaving at once. The dialog's views come from DialogOrItemBinding and get theme colours from
 * ThemeColorApplier. Its three checkboxes are preset from stored clear_* flags before the cancel
 * and exit cards get their listeners. The dialog is shown only after its content and layout are
 * set.
 */
package app.ui.handlers

import android.app.Dialog
import android.widget.CheckBox
import app.binding.DialogOrItemBinding
import app.util3.ThemeColorApplier
import app.window.WindowUtils
import com.melvevel.AppLifeCycle
import com.melvevel.ui.activity.MainActivity
import com.google.android.material.card.MaterialCardView
import com.google.common.reflect.i_2
import kotlin.jvm.internal.Lambda

/**
 * Zero-argument callback whose behaviour depends on action. Only 0 can show the exit dialog; every
 * other value goes straight to MainActivity.invokeSuperBackPressed.
 */
class MainExitLambda(
    val activity: MainActivity,
    val action: Int,
) : Lambda<Unit>(0), Function0<Unit> {
    /**
     * Delegates to doAction, which can also be called directly with the same effect.
     */
    override fun invoke() = doAction()

    fun doAction() {
        when (action) {
            0 -> {
                AppLifeCycle.instance
                // The flag falls back to false, so the dialog appears only when popup_on_exit was
                // stored as true.
                if (i_2.n().getBoolean("popup_on_exit", false)) {
                    val dialog = Dialog(activity)
                    dialog.setCancelable(true)
                    val window = dialog.window
                    if (window != null) {
                        WindowUtils.setupWindow(0, window)
                    }
                    val dialogBinding: DialogOrItemBinding = DialogOrItemBinding.inflateExitDialog(activity.layoutInflater)
                    dialog.setContentView(dialogBinding.getLinearRoot())
                    // The binding's generic fields are cast to the concrete widgets the exit
                    // layout uses; a layout holding other view types in these fields would throw
                    // ClassCastException.
                    val btnExit = dialogBinding.container as MaterialCardView
                    ThemeColorApplier.applyCardPrimaryBackground(btnExit)
                    val checkBrowsingData = dialogBinding.actionView as CheckBox
                    ThemeColorApplier.applyCheckBoxTint(checkBrowsingData)
                    val checkOpenedTabs = dialogBinding.relativeLayout as CheckBox
                    ThemeColorApplier.applyCheckBoxTint(checkOpenedTabs)
                    val checkRecentSearch = dialogBinding.checkedView as CheckBox
                    ThemeColorApplier.applyCheckBoxTint(checkRecentSearch)
                    val txtExit = dialogBinding.titleView
                    ThemeColorApplier.applyTextContrastColor(txtExit)
                    // Each checkbox starts from its own stored flag and is unchecked when none is
                    // stored.
                    checkBrowsingData.setChecked(i_2.n().getBoolean("clear_browsing_history", false))
                    checkOpenedTabs.setChecked(i_2.n().getBoolean("clear_open_tabs", false))
                    checkRecentSearch.setChecked(i_2.n().getBoolean("clear_recent_search", false))
                    val btnCancel = dialogBinding.cardView as MaterialCardView
                    // Cancel gets DialogDismissListener code 4, while OldMainExitLambda uses 6 for
                    // the same card.
                    btnCancel.setOnClickListener(DialogDismissListener(dialog, 4))
                    btnExit.setOnClickListener(
                        ExitDialogClickListener(
                            dialogBinding,
                            activity,
                            dialog,
                            1
                        )
                    )
                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog spans the full
                    // width and is as tall as its content.
                    dialog.window?.setLayout(-1, -2)
                    dialog.show()
                } else {
                    MainActivity.invokeSuperBackPressed(activity)
                }
            }

            1 -> {
                MainActivity.INITIAL_VALUE
                MainActivity.invokeSuperBackPressed(activity)
            }

            2 -> {
                MainActivity.INITIAL_VALUE
                MainActivity.invokeSuperBackPressed(activity)
            }

            else -> {
                MainActivity.INITIAL_VALUE
                MainActivity.invokeSuperBackPressed(activity)
            }
        }
    }
}
