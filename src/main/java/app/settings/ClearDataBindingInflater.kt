/*
 * Inflates the clear data screen and gathers nine views into a SwitchItemBinding: a banner
 * container, three checkboxes, a hint image, two switches, the toolbar and a hint text. The
 * lookups nest inside one another's null checks, so they happen in a fixed order and the first
 * missing view skips everything after it. missingViewId is moved forward before each lookup and is
 * read only after the chain, where it supplies the name in the thrown NullPointerException.
 */
package app.settings

import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.SwitchItemBinding
import app.binding.ShortPopupBinding
import app.consent.AppUtils
import com.melvevel.R
import com.google.android.material.switchmaterial.SwitchMaterial

object ClearDataBindingInflater : (LayoutInflater) -> SwitchItemBinding {
    override fun invoke(inflater : LayoutInflater): SwitchItemBinding {
        // Inflated without a parent and left detached, so the returned root belongs to no
        // container yet.
        val root = inflater.inflate(R.layout.activity_clear_data, null, false)
        // id of the view looked up last, reported if it is missing
        var missingViewId = R.id.banner_container
        val banner_container = AppUtils.findViewByIdRecursive(R.id.banner_container, root) as FrameLayout?
        if (banner_container != null) {
            missingViewId = R.id.check_history
            // The nullable cast accepts null but throws ClassCastException if the id resolves to a
            // view of another class.
            val check_history = AppUtils.findViewByIdRecursive(R.id.check_history, root) as CheckBox?
            if (check_history != null) {
                missingViewId = R.id.check_recent_search
                val check_recent_search = AppUtils.findViewByIdRecursive(R.id.check_recent_search, root) as CheckBox?
                if (check_recent_search != null) {
                    missingViewId = R.id.check_tabs
                    val check_tabs = AppUtils.findViewByIdRecursive(R.id.check_tabs, root) as CheckBox?
                    if (check_tabs != null) {
                        missingViewId = R.id.img_hint
                        val img_hint = AppUtils.findViewByIdRecursive(R.id.img_hint, root) as ImageView?
                        if (img_hint != null) {
                            missingViewId = R.id.switch_exit_popup
                            val switch_exit_popup = AppUtils.findViewByIdRecursive(R.id.switch_exit_popup, root) as SwitchMaterial?
                            if (switch_exit_popup != null) {
                                missingViewId = R.id.switch_quick_exit
                                val switch_quick_exit = AppUtils.findViewByIdRecursive(R.id.switch_quick_exit, root) as SwitchMaterial?
                                if (switch_quick_exit != null) {
                                    missingViewId = R.id.toolbar
                                    val toolbar : View? = AppUtils.findViewByIdRecursive(R.id.toolbar, root)
                                    if (toolbar != null) {
                                        // The toolbar binding is made before txt_hint is checked,
                                        // so a missing hint text still throws after this binding
                                        // exists.
                                        val toolbar1 = ShortPopupBinding.bind (toolbar)
                                        missingViewId = R.id.txt_hint
                                        val txt_hint = AppUtils.findViewByIdRecursive(R.id.txt_hint, root) as TextView?
                                        if (txt_hint != null) {
                                            // The arguments are passed in lookup order. The root
                                            // must be a ConstraintLayout or the cast throws.
                                            return SwitchItemBinding (root as ConstraintLayout, banner_container, check_history, check_recent_search, check_tabs, img_hint, switch_exit_popup, switch_quick_exit, toolbar1, txt_hint)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if check_tabs is not in the layout, missingViewId was last set to
        // R.id.check_tabs, and its resource name, in the form package:id/check_tabs, is appended
        // to the message.
        val missingId = root.resources.getResourceName(missingViewId)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
}
