/*
 * Handles clicks on the bookmark screen's header controls, choosing the behaviour by the action
 * code fixed at construction. Code 0 closes the activity, and codes 1 and 2 ask the activity for
 * its options popup with false or true. Any other code builds a small two-entry dropdown under the
 * clicked view. Each entry gets a BookmarkPopupMenuListener that shares the same PopupWindow, so
 * that entry's handler can dismiss it.
 */
package app.ui.callbacks

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.melvevel.ui.bookmarks.activity.BookmarkActivity
import app.binding.ShortPopupBinding

class BookmarkMenuListener(
    private val activity: BookmarkActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> activity.finish()
            1 -> activity.showOptionsPopup(view!!, false)
            2 -> activity.showOptionsPopup(view!!, true)
            else -> {
                // Asserts a non-null view first, because the dropdown is anchored to it at the
                // end.
                view!!
                val popupWindow = PopupWindow(activity.context)
                val contentBinding = ShortPopupBinding.inflate(LayoutInflater.from(activity.context))
                (contentBinding.firstView as TextView).setOnClickListener(
                    BookmarkPopupMenuListener(
                        activity,
                        popupWindow,
                        0
                    )
                )
                (contentBinding.secondView as TextView).setOnClickListener(
                    BookmarkPopupMenuListener(
                        activity,
                        popupWindow,
                        1
                    )
                )

                // A focusable popup with a background drawable set closes on an outside touch or
                // the back key. The transparent background leaves only the inflated content
                // visible.
                popupWindow.isFocusable = true
                popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                popupWindow.isClippingEnabled = true
                popupWindow.isTouchable = true
                popupWindow.contentView = contentBinding.rootGroup as LinearLayout
                popupWindow.elevation = 0f
                // Placed below the anchor's bottom-left corner, with no offset.
                popupWindow.showAsDropDown(view, 0, 0)
            }
        }
    }
}
