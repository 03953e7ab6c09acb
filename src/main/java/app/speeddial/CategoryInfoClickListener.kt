/*
 * Handles clicks on the category detail screen; the popup branch shows the current category's
 * description in a focusable drop-down anchored to the clicked view.
 */
package app.speeddial

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import app.binding.SingleViewBinding
import app.consent.AppUtils
import com.melvevel.R
import com.melvevel.ui.speedDial.activity.ViewCategoryDataActivity

// kind 0 closes the screen, anything else shows the category info popup
class CategoryInfoClickListener(val activity: ViewCategoryDataActivity, val kind: Int): View.OnClickListener
{
    override fun onClick(view: View?) {
        when(kind){
            0 -> {
                val category = ViewCategoryDataActivity.currentCategory
                activity.finish()
            }
            else -> {
                val category = ViewCategoryDataActivity.currentCategory
                val popup = PopupWindow(activity.context2)
                val pview = LayoutInflater.from(activity.context2).inflate(R.layout.popup_cat_info, null, false)
                val txt = AppUtils.findChildViewById(R.id.txt_info, pview) as TextView?
                if (txt == null) {
                    val resourceName = pview.resources.getResourceName(R.id.txt_info)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                }
                // The popup layout's root has to be a LinearLayout, or this cast throws.
                val bin = SingleViewBinding(pview as LinearLayout)
                // With no current category the text is set to null, which leaves the view empty.
                txt.text = category?.description
                popup.isFocusable = true
                popup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                popup.contentView = pview
                // Zero offsets place the popup directly below the anchor view.
                popup.showAsDropDown(view, 0,0)
            }
        }
    }
}
