/*
 * Handles clicks on the bookmark screen's selection and search bars. Codes 0 and 1 animate
 * viewSelection or viewSearch out and pass the follow-up to ToolbarResetLambda. The two-argument
 * constructor fixes the code to 2, which takes the delete path. That path needs at least one
 * selected item, then shows a confirmation dialog whose delete card runs BulkDeleteListener with
 * the selection, binding and dialog.
 */
package app.ui.callbacks

import android.app.Dialog
import android.view.View
import android.widget.Toast
import com.melvevel.ui.bookmarks.activity.BookmarkActivity
import app.binding.ClearHistoryDialogBinding
import app.binding.ActivityBookmarkBinding
import app.util.AppUtils
import app.util3.ThemeColorApplier
import app.ui.handlers.DialogDismissListener2
import app.window.WindowUtils

class SelectionToolbarListener : View.OnClickListener {
    private val action: Int
    private val activity: BookmarkActivity
    private val binding: ActivityBookmarkBinding

    /**
     * Constructor for the delete button; it takes no action parameter and always sets 2.
     */
    constructor(activity: BookmarkActivity, binding: ActivityBookmarkBinding) {
        this.action = 2
        this.activity = activity
        this.binding = binding
    }

    constructor(binding: ActivityBookmarkBinding, activity: BookmarkActivity, action: Int) {
        this.action = action
        this.binding = binding
        this.activity = activity
    }

    override fun onClick(view: View?) {
        // Actions 0 and 1 animate their bar out and hand the next step to ToolbarResetLambda with
        // 1 or 2.
        when (action) {
            0 -> {
                AppUtils.animateViewOut(ToolbarResetLambda(binding, activity, 1), binding.viewSelection)
            }
            1 -> {
                AppUtils.animateViewOut(ToolbarResetLambda(binding, activity, 2), binding.viewSearch)
            }
            else -> {
                val adapter = activity.bookmarkAdapter
                val selectedItems = adapter!!.selectedItems
                // An empty selection stops here with a toast, and no dialog is built.
                if (selectedItems.isEmpty()) {
                    Toast.makeText(activity, "Please select files", Toast.LENGTH_SHORT).show()
                    return
                }
                val dialog = Dialog(activity)
                // Feature 1 is Window.FEATURE_NO_TITLE, which removes the title bar. It must be
                // requested before setContentView.
                dialog.requestWindowFeature(1)
                dialog.setCancelable(true)
                val window = dialog.window
                if (window != null) {
                    WindowUtils.applyColor(0, window)
                }
                val dialogBinding = ClearHistoryDialogBinding.inflateClearHistory(activity.getLayoutInflater())
                dialog.setContentView(dialogBinding.root)
                val deleteCard = dialogBinding.deleteCard
                ThemeColorApplier.applyCardPrimaryBackground(deleteCard)
                val deleteText = dialogBinding.deleteText
                ThemeColorApplier.applyTextContrastColor(deleteText)
                val dialogActionListener = DialogDismissListener2(dialog, 8)
                dialogBinding.cancelCard.setOnClickListener(dialogActionListener)
                // 8 is View.GONE, which hides the radio group in the reused clear-history layout.
                dialogBinding.radioGroup.setVisibility(8)
                dialogBinding.titleText.setText("Are you sure to delete all selected files ?")
                deleteCard.setOnClickListener(BulkDeleteListener(selectedItems, activity, binding, dialog))

                val dialogWindow = dialog.window
                if (dialogWindow != null) {
                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the dialog spans the full width
                    // and is as tall as its content.
                    dialogWindow.setLayout(-1, -2)
                }
                dialog.show()
            }
        }
    }
}
