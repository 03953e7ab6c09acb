/*
 * Shows a dropdown menu anchored to a tapped view for one download item. Only the share and delete
 * buttons stay visible, and each is wired to a PopupActionListener built around the same
 * PopupWindow, so either action can dismiss the menu.
 */
package app.status

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import app.binding.PopupMenuBinding
import app.db.DownloadItem

class DownloadPopupShower(private val fragment: DownloadsFragment) : Function2<View, DownloadItem, Unit> {

    override operator fun invoke(p1: View, p2: DownloadItem) {
        val binding = PopupMenuBinding.inflate(LayoutInflater.from(fragment.context))
        // -2 is WRAP_CONTENT for both width and height. A focusable window with a background
        // drawable set is dismissed by touches outside it.
        val popupWindow = PopupWindow(binding.root, -2, -2, true).apply {
            isFocusable = true
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            isClippingEnabled = true
            isTouchable = true
        }

        binding.apply {
            btnNewTab.visibility = View.GONE
            btnPrivateTab.visibility = View.GONE
            btnEdit.visibility = View.GONE
            btnCopy.visibility = View.GONE

            // The two PopupActionListener constructors differ only in argument order: item before
            // window selects share, and window before item selects delete.
            btnShare.setOnClickListener(PopupActionListener(fragment, p2, popupWindow))
            btnDelete.setOnClickListener(PopupActionListener(fragment, popupWindow, p2))
        }

        popupWindow.showAsDropDown(p1)
    }
}
