/*
 * Acts as a two-argument callback for the history screen, with type choosing the meaning: type 0
 * opens an action popup for a BrowseHistory entry, type 1 renames an entry through the activity's
 * view model, and any other type opens the same popup for an OfflinePage. Each popup button gets a
 * click listener that carries the item, the popup and an action code or constructor form, so the
 * listener can act on the item and close the popup.
 */
package app.ui.handlers

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.Toast
import app.binding.PopupMenuBinding
import app.data.BrowseHistory
import app.data.OfflinePage
import com.melvevel.ui.activity.HistoryActivity

class HistoryMenuLambda(
    private val activity: HistoryActivity,
    private val type: Int
) : (Any, Any) -> Unit {
    /**
     * Both arguments are cast without checks, so a caller must pass the pair that matches type or
     * a ClassCastException is thrown.
     */
    override fun invoke(p1: Any, p2: Any) {
        when (type) {
            0 -> {
                val item = p1 as BrowseHistory
                val anchor = p2 as View
                val popupWindow = PopupWindow(activity.context2)
                val binding = PopupMenuBinding.inflate(LayoutInflater.from(activity.context2))
                binding.btnNewTab.setOnClickListener(HistoryPopupClickListener(activity, item, popupWindow, 0))
                binding.btnPrivateTab.setOnClickListener(HistoryPopupClickListener(activity, item, popupWindow, 1))
                binding.btnDelete.setOnClickListener(HistoryPopupClickListener(activity, item, popupWindow, 2))
                // Edit is hidden for browse history entries, so the five visible buttons use
                // action codes 0 to 4, with Copy as 3 and Share as 4.
                binding.btnEdit.visibility = View.GONE
                binding.btnCopy.setOnClickListener(HistoryPopupClickListener(activity, item, popupWindow, 3))
                binding.btnShare.setOnClickListener(HistoryPopupClickListener(activity, item, popupWindow, 4))
                // Being focusable with a non-null transparent background lets the popup take focus
                // and close on an outside touch, while the menu layout supplies all visible
                // styling.
                popupWindow.isFocusable = true
                popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                popupWindow.isClippingEnabled = true
                popupWindow.isTouchable = true
                popupWindow.contentView = binding.rootView
                popupWindow.elevation = 0.0f
                popupWindow.showAsDropDown(anchor, 0, 0)
            }
            1 -> {
                // p1 goes to updateName as the title and p2 as the URL; the toast follows at once,
                // without waiting on any result from the view model.
                val title = p1 as String
                val url = p2 as String
                activity.viewModel.updateName(title, url)
                Toast.makeText(activity.context2, "Update successfully", Toast.LENGTH_SHORT).show()
            }
            else -> {
                val item = p1 as OfflinePage
                val anchor = p2 as View
                val popupWindow = PopupWindow(activity.context2)
                val binding = PopupMenuBinding.inflate(LayoutInflater.from(activity.context2))
                binding.btnNewTab.setOnClickListener(HistoryItemClickListener(activity, item, popupWindow, 0))
                binding.btnPrivateTab.setOnClickListener(HistoryItemClickListener(activity, item, popupWindow, 1))
                binding.btnDelete.setOnClickListener(HistoryItemClickListener(activity, item, popupWindow, 2))
                // Edit and Share use other HistoryItemClickListener constructors, picked by
                // argument order rather than by an action code.
                binding.btnEdit.setOnClickListener(HistoryItemClickListener(item, activity, popupWindow))
                binding.btnCopy.setOnClickListener(HistoryItemClickListener(activity, item, popupWindow, 4))
                binding.btnShare.setOnClickListener(HistoryItemClickListener(activity, popupWindow, item))
                popupWindow.isFocusable = true
                popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                popupWindow.isClippingEnabled = true
                popupWindow.isTouchable = true
                popupWindow.contentView = binding.rootView
                popupWindow.elevation = 0.0f
                popupWindow.showAsDropDown(anchor, 0, 0)
            }
        }
    }
}
