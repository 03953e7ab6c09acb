/*
 * Inflates the browser settings layout and binds ten views into a SettingsBinding3: a banner
 * container, four button rows, an icon, the toolbar and three text labels. The lookups run one at
 * a time inside nested null checks, in the order the constructor takes them, and the first absent
 * view ends the chain. missingViewId tracks the id being resolved, so the exception after the
 * chain can name it.
 */
package app.settings

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.SettingsBinding3
import app.binding.ShortPopupBinding
import app.consent.AppUtils
import com.melvevel.R
import com.google.android.material.imageview.ShapeableImageView

object BrowserSettingBindingInflater : (LayoutInflater) -> SettingsBinding3 {
    override fun invoke(inflater : LayoutInflater): SettingsBinding3 {
        // The root is created without a parent and is not attached to any container.
        val root = inflater.inflate(R.layout.activity_browser_setting, null, false)
        // id of the view looked up last, reported if it is missing
        var missingViewId = R.id.banner_container
        // If a view under this id has another type, the nullable cast throws ClassCastException
        // before the null check is reached.
        val banner_container = AppUtils.findViewByIdRecursive(R.id.banner_container, root) as FrameLayout?
        if (banner_container != null) {
            missingViewId = R.id.btn_default_browser
            val btn_default_browser = AppUtils.findViewByIdRecursive(R.id.btn_default_browser, root) as LinearLayout?
            if (btn_default_browser != null) {
                missingViewId = R.id.btn_language
                val btn_language = AppUtils.findViewByIdRecursive(R.id.btn_language, root) as LinearLayout?
                if (btn_language != null) {
                    missingViewId = R.id.btn_startup
                    val btn_startup = AppUtils.findViewByIdRecursive(R.id.btn_startup, root) as LinearLayout?
                    if (btn_startup != null) {
                        missingViewId = R.id.btn_tabs
                        val btn_tabs = AppUtils.findViewByIdRecursive(R.id.btn_tabs, root) as LinearLayout?
                        if (btn_tabs != null) {
                            missingViewId = R.id.img_icon
                            val img_icon = AppUtils.findViewByIdRecursive(R.id.img_icon, root) as ShapeableImageView?
                            if (img_icon != null) {
                                missingViewId = R.id.toolbar
                                val toolbar : View? = AppUtils.findViewByIdRecursive(R.id.toolbar, root)
                                if (toolbar != null) {
                                    // The toolbar is bound in the middle of the chain. If one of
                                    // the three text views after it is missing, this
                                    // ShortPopupBinding is built and then lost to the throw.
                                    val toolbar1 = ShortPopupBinding.bind (toolbar)
                                    missingViewId = R.id.txt_default_browser
                                    val txt_default_browser = AppUtils.findViewByIdRecursive(R.id.txt_default_browser, root) as TextView?
                                    if (txt_default_browser != null) {
                                        missingViewId = R.id.txt_startup
                                        val txt_startup = AppUtils.findViewByIdRecursive(R.id.txt_startup, root) as TextView?
                                        if (txt_startup != null) {
                                            missingViewId = R.id.txt_tabs
                                            val txt_tabs = AppUtils.findViewByIdRecursive(R.id.txt_tabs, root) as TextView?
                                            if (txt_tabs != null) {
                                                // The arguments follow the lookup order. The root
                                                // cast requires the layout's top view to be a
                                                // ConstraintLayout.
                                                return SettingsBinding3 (root as ConstraintLayout, banner_container, btn_default_browser, btn_language, btn_startup, btn_tabs, img_icon, toolbar1, txt_default_browser, txt_startup, txt_tabs)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: with txt_tabs absent, the last assignment was R.id.txt_tabs, so its
        // package:id/txt_tabs name follows the fixed message text.
        val missingId = root.resources.getResourceName(missingViewId)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }

    // The form the screens pass it in.
    @JvmStatic val instance get() = this
}
