/*
 * Dispatches a three-argument callback by mode: mode 0 builds and shows a popup menu for a
 * download item, and any other mode removes a browser tab. Arguments arrive untyped and are cast
 * per mode, so a caller passing the wrong kinds fails with a ClassCastException. In menu mode, the
 * share and delete buttons each get a DownloadItemActionListener bound to the same item and popup,
 * which the listener dismisses when clicked.
 */
package app.status

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import app.binding.PopupMenuBinding
import app.data.BrowseTabs
import app.home.BaseBindingFragment
import app.home.TabsFragment
import com.melvevel.database.download.MyBusinessInfLocal
import downloadinfo.DownloadInfo

/**
 * context must be a DownloadsFragment in mode 0 and a TabsFragment otherwise, since each path
 * casts it.
 */
class DownloadItemMenuHandler(private val context: BaseBindingFragment<*>, val mode: Int) : (Any, Any, Any) -> Unit {

    override fun invoke(first: Any, second: Any, third: Any) {
        when (mode) {
            0 -> showMenu(first as View, second as MyBusinessInfLocal, third as DownloadInfo)
            else -> removeTab((first as Number).toInt(), second as View, third as BrowseTabs)
        }
    }

    private fun showMenu(view: View, info: MyBusinessInfLocal, viewHolder: DownloadInfo) {
        val fragment = this.context as DownloadsFragment

        val inflater = LayoutInflater.from(fragment.context)
        val popupMenuBinding = PopupMenuBinding.inflate(inflater)

        // The final true makes the popup focusable, and together with the transparent background
        // drawable this lets a touch outside close it.
        val popupWindow = PopupWindow(
                popupMenuBinding.root,  // Pass root layout from binding
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
        ).apply {

            isFocusable = true

            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            isClippingEnabled = true
            isTouchable = true
        }

        // The layout is shared with tab menus, so the tab, edit and copy actions are hidden before
        // showing.
        popupMenuBinding.btnNewTab.visibility = View.GONE
        popupMenuBinding.btnPrivateTab.visibility = View.GONE
        popupMenuBinding.btnEdit.visibility = View.GONE
        popupMenuBinding.btnCopy.visibility = View.GONE

        popupMenuBinding.btnShare.setOnClickListener(DownloadItemActionListener(viewHolder, fragment, popupWindow))
        // Argument order picks the listener's mode: share gets (info, fragment, popup) and delete
        // gets (fragment, info, popup).
        popupMenuBinding.btnDelete.setOnClickListener(DownloadItemActionListener(fragment, viewHolder, popupWindow))

        // Anchors the menu just below the pressed view.
        popupWindow.showAsDropDown(view)
    }

    private fun removeTab(position: Int, parent: View, viewHolder: BrowseTabs) {
        // The position arrives as any Number and was narrowed to Int before this call.
        TabsFragment.removeTab(context as TabsFragment, viewHolder, position)
    }


}
