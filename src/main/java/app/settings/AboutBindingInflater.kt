/*
 * Inflates the about screen layout and collects its views into a SearchItemBinding, failing fast
 * when a looked-up view is absent. Each view is fetched from the inflated root through
 * AppUtils.findViewByIdRecursive. Every lookup sits inside the null check of the one before, so
 * the lookups run strictly in order and the first null stops the chain. missingViewId is
 * reassigned just before each lookup, so it still names the failed view when control falls through
 * to the exception.
 */
package app.settings

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.SearchItemBinding
import app.binding.ShortPopupBinding
import app.consent.AppUtils
import com.melvevel.R

object AboutBindingInflater : (LayoutInflater) -> SearchItemBinding {
    override fun invoke(inflater : LayoutInflater): SearchItemBinding {
        // Inflated with no parent and not attached, so the root comes back as a standalone view.
        val root = inflater.inflate(R.layout.activity_about, null, false)
        // id of the view looked up last, reported if it is missing
        var missingViewId = R.id.btn_update
        // The cast to a nullable type lets a missing view reach the null check, but a view with
        // this id of another class throws ClassCastException instead.
        val btn_update = AppUtils.findViewByIdRecursive(R.id.btn_update, root) as LinearLayout?
        if (btn_update != null) {
            missingViewId = R.id.img_hint
            val img_hint = AppUtils.findViewByIdRecursive(R.id.img_hint, root) as ImageView?
            if (img_hint != null) {
                missingViewId = R.id.img_update
                val img_update = AppUtils.findViewByIdRecursive(R.id.img_update, root) as ImageView?
                if (img_update != null) {
                    missingViewId = R.id.toolbar
                    val toolbar : View? = AppUtils.findViewByIdRecursive(R.id.toolbar, root)
                    if (toolbar != null) {
                        // The toolbar view is wrapped in its own ShortPopupBinding before txt_id
                        // is checked, so a later failure throws after this binding is built.
                        val toolbar1 = ShortPopupBinding.bind (toolbar)
                        missingViewId = R.id.txt_id
                        val txt_id = AppUtils.findViewByIdRecursive(R.id.txt_id, root) as TextView?
                        if (txt_id != null) {
                            missingViewId = R.id.txt_update
                            val txt_update = AppUtils.findViewByIdRecursive(R.id.txt_update, root) as TextView?
                            if (txt_update != null) {
                                missingViewId = R.id.txt_version
                                val txt_version = AppUtils.findViewByIdRecursive(R.id.txt_version, root) as TextView?
                                if (txt_version != null) {
                                    // The root cast throws ClassCastException if the layout's top
                                    // view is not a ConstraintLayout.
                                    return SearchItemBinding (root as ConstraintLayout, btn_update, img_update, toolbar1, txt_id, txt_update, txt_version)
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full name, in the form package:id/entry, so the message shows
        // which lookup failed.
        val missingId = root.resources.getResourceName(missingViewId)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }

    // The form the screens pass it in.
    @JvmStatic val instance get() = this
}
