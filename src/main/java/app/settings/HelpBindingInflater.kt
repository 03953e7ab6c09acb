/*
 * Builds a HeaderBinding2 for the help screen from three button rows, an image and the toolbar,
 * resolving each from the freshly inflated layout in a fixed order. Any missing view stops the
 * chain. missingViewId, set just before each lookup, names that view in the thrown
 * NullPointerException.
 */
package app.settings

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.HeaderBinding2
import app.binding.ShortPopupBinding
import app.consent.AppUtils
import com.melvevel.R

object HelpBindingInflater : (LayoutInflater) -> HeaderBinding2 {
    override fun invoke(inflater : LayoutInflater): HeaderBinding2 {
        // Inflated detached, with no parent container.
        val root = inflater.inflate(R.layout.activity_help, null, false)
        // id of the view looked up last, reported if it is missing
        var missingViewId = R.id.btn_faq
        val btn_faq = AppUtils.findViewByIdRecursive(R.id.btn_faq, root) as LinearLayout?
        if (btn_faq != null) {
            missingViewId = R.id.btn_rate
            val btn_rate = AppUtils.findViewByIdRecursive(R.id.btn_rate, root) as LinearLayout?
            if (btn_rate != null) {
                missingViewId = R.id.btn_report
                val btn_report = AppUtils.findViewByIdRecursive(R.id.btn_report, root) as LinearLayout?
                if (btn_report != null) {
                    missingViewId = R.id.img_trending
                    val img_trending = AppUtils.findViewByIdRecursive(R.id.img_trending, root) as ImageView?
                    if (img_trending != null) {
                        missingViewId = R.id.toolbar
                        val toolbar : View? = AppUtils.findViewByIdRecursive(R.id.toolbar, root)
                        if (toolbar != null) {
                            // The toolbar is the last lookup, so its ShortPopupBinding is made
                            // only when all the other views have been found.
                            val toolbar1 = ShortPopupBinding.bind (toolbar)
                            return HeaderBinding2 (root as ConstraintLayout, btn_faq, btn_rate, btn_report, img_trending, toolbar1)
                        }
                    }
                }
            }
        }
        // Example: a layout lacking btn_report leaves missingViewId at R.id.btn_report, and its
        // full resource name ends the message.
        val missingId = root.resources.getResourceName(missingViewId)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
}
