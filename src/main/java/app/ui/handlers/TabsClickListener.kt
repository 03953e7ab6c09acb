/*
 * Handles the two buttons of the tabs screen. Mode 0 adds a tab: it posts a ThemeUpdateRequest
 * over EventBus naming a normal or private tab by the visible ViewPager page, then closes the
 * activity. Any other mode opens a confirmation dialog whose texts come from the tab count of the
 * visible page. That count is lastTabIndex for page 0 and savedTabIndex otherwise, and the
 * dialog's delete card is handled by ClickDispatcher in mode 3.
 */
package app.ui.handlers

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.view.Window
import app.binding.ClearHistoryDialogBinding
import app.binding.TabsBinding
import app.support.WindowUtils
import app.util.AppUtils
import app.util3.ThemeColorApplier
import com.melvevel.ui.activity.TabsActivity
import com.google.common.reflect.i_2
import org.greenrobot.eventbus.EventBus
import theme.ThemeUpdateRequest

class TabsClickListener(
    private val activity: TabsActivity,
    private val tabsBinding: TabsBinding,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                activity.analytics?.trackEvent("Button - Add Tab")
                val update =
                    ThemeUpdateRequest(updateWallpaper = if (tabsBinding.viewPager.currentItem == 0) "add_normal_tab" else "add_private_tab")
                EventBus.getDefault().post(update)
                // i_2.k is called only when homeEnabled is false, and always before the activity
                // finishes.
                if (!activity.homeEnabled) {
                    i_2.k()
                }
                activity.finish()
                AppUtils.removeActivityTransition(activity)
            }

            else -> {
                activity.analytics?.trackEvent("Button - Close All Tabs")
                val dialog = Dialog(activity)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setCancelable(true)
                dialog.window?.let {
                    WindowUtils.applyToWindow(0, it)
                }
                val dialogBinding = ClearHistoryDialogBinding.inflateClearHistory(activity.layoutInflater)
                dialog.setContentView(dialogBinding.root)
                ThemeColorApplier.applyCardPrimaryBackground(dialogBinding.deleteCard)
                ThemeColorApplier.applyTextContrastColor(dialogBinding.deleteText)
                dialogBinding.cancelCard.setOnClickListener(DialogDismissListener(dialog, 7))
                val currentTab = tabsBinding.viewPager.currentItem
                val tabCount = if (currentTab == 0) {
                    activity.lastTabIndex
                } else {
                    activity.savedTabIndex
                }
                // With no tabs on the visible page the confirm button reads Ok; otherwise it reads
                // Close.
                dialogBinding.deleteText.text = if (tabCount == 0) "Ok" else "Close"
                val s = "tab?"
                // For example, 3 normal tabs on page 0 give "Close all 3 normal tabs?", 1 gives
                // "Close all 1 normal tab?", and 0 gives "Normal tabs not found".
                val countText = if (currentTab == 0) {
                    if (activity.lastTabIndex == 0) {
                        "Normal tabs not found"
                    } else {
                        "Close all ${activity.lastTabIndex} normal ${if (activity.lastTabIndex > 1) "tabs?" else s}"
                    }
                } else {
                    if (activity.savedTabIndex == 0) {
                        "Private tabs not found"
                    } else {
                        "Close all ${activity.savedTabIndex} private ${if (activity.savedTabIndex > 1) "tabs?" else s}"
                    }
                }
                dialogBinding.titleText.text = countText
                dialogBinding.radioGroup.visibility = View.GONE
                // The delete card keeps ClickDispatcher even when the count is 0, so pressing Ok
                // still goes through mode 3.
                dialogBinding.deleteCard.setOnClickListener(ClickDispatcher(dialog, tabsBinding, 3, activity))
                // Width fills the screen and height wraps the content. This is set after
                // setContentView and just before show.
                dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                dialog.show()
            }

        }
    }
}
