/*
 * Handles three click targets of the history screen, chosen by level at construction: 0 closes the
 * activity, 1 builds and shows a confirmation dialog for clearing, and any other value opens a
 * small popup under the clicked view. In the dialog, activity.modeLazy.value picks the delete
 * action. Mode 0 tints the five radio buttons and hands the click to ClickDispatcher mode 1 with
 * the binding, activity and dialog. Mode 1 hides the radio group, retitles the dialog and uses
 * ClearPagesListener instead.
 */
package app.ui.handlers

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import android.widget.PopupWindow
import app.binding.ClearHistoryDialogBinding
import app.binding.ShortPopupBinding
import app.util3.ThemeColorApplier
import app.window.WindowHelper
import com.melvevel.R
import com.melvevel.ui.activity.HistoryActivity

class HistoryClickListener(val activity: HistoryActivity, val level: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (level) {
            0 -> {
                activity.finish()
            }
            1 -> {
                activity.analytics?.logEvent("Button - Delete History")
                val dialog = Dialog(activity)
                // requestWindowFeature has to run before setContentView below, or the dialog
                // throws once content has been added.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setCancelable(true)
                dialog.window?.let { WindowHelper.applyBackgroundColor(0, it) }

                val binding = ClearHistoryDialogBinding.inflateClearHistory(activity.layoutInflater)
                dialog.setContentView(binding.root)
                ThemeColorApplier.applyCardPrimaryBackground(binding.deleteCard)
                ThemeColorApplier.applyTextContrastColor(binding.deleteText)
                // Cancel closes the dialog through DialogDismissListener with code 2.
                binding.cancelCard.setOnClickListener(DialogDismissListener(dialog,2))

                // 0: history, 1: offline pages
                when (activity.modeLazy.value) {
                    0 -> {
                        ThemeColorApplier.applyRadioButtonTint(binding.checkFirst)
                        ThemeColorApplier.applyRadioButtonTint(binding.checkSecond)
                        ThemeColorApplier.applyRadioButtonTint(binding.checkThird)
                        ThemeColorApplier.applyRadioButtonTint(binding.checkFourth)
                        ThemeColorApplier.applyRadioButtonTint(binding.checkFifth)

                        // Argument order matters: ClickDispatcher mode 1 casts host to the
                        // binding, payload to HistoryActivity and extra to the Dialog.
                        binding.deleteCard.setOnClickListener(ClickDispatcher(binding, activity, 1, dialog))
                    }
                    1 -> {
                        binding.titleText.text = activity.getString(R.string.are_you_sure_to_clear_all_offline_pages)
                        binding.radioGroup.visibility = View.GONE
                        binding.deleteCard.setOnClickListener(ClearPagesListener(0,activity, dialog))
                    }
                }
                // For any modeLazy value other than 0 or 1, deleteCard gets no listener and only
                // cancel works; the window then fills the screen width and wraps its content
                // height.
                dialog.window?.setLayout(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
                )
                dialog.show()
            }
            else -> {
                val pw = PopupWindow(activity.context)
                val binding = ShortPopupBinding.inflate(LayoutInflater.from(activity.context))
                // Both items share the same PopupWindow, and 0 and 1 tell them apart.
                binding.firstView.setOnClickListener(PopupItemClickListener(activity, pw,0))
                binding.secondView.setOnClickListener(PopupItemClickListener(activity, pw,1))
                // Being focusable with a background drawable lets the popup take focus, so an
                // outside touch or back press dismisses it.
                pw.isFocusable = true
                pw.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                pw.isClippingEnabled = true
                pw.isTouchable = true
                pw.contentView = binding.root
                pw.elevation = 0f
                // The popup is anchored directly under the clicked view, which must not be null
                // here.
                pw.showAsDropDown(v!!, 0, 0)
            }
        }
    }
}
