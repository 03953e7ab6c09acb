/*
 * Inflates the language screen and binds its translate switch and toolbar into a
 * SwitchItemBinding. If either view is missing, it throws a NullPointerException that names that
 * view.
 */
package app.settings

import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.SwitchItemBinding
import app.binding.ShortPopupBinding
import app.consent.AppUtils
import com.melvevel.R
import com.google.android.material.switchmaterial.SwitchMaterial

object LanguageBindingInflater : (LayoutInflater) -> SwitchItemBinding {
    override fun invoke(inflater : LayoutInflater): SwitchItemBinding {
        val root = inflater.inflate(R.layout.activity_language, null, false)
        // id of the view looked up last, reported if it is missing
        var missingViewId = R.id.switch_translate
        val switch_translate = AppUtils.findViewByIdRecursive(R.id.switch_translate, root) as SwitchMaterial?
        if (switch_translate != null) {
            missingViewId = R.id.toolbar
            val toolbar : View? = AppUtils.findViewByIdRecursive(R.id.toolbar, root)
            if (toolbar != null) {
                // Both lookups must succeed before the toolbar is wrapped in a ShortPopupBinding
                // and the binding is built.
                val toolbar1 = ShortPopupBinding.bind (toolbar)
                return SwitchItemBinding (root as ConstraintLayout, switch_translate, toolbar1)
            }
        }
        // Example: without switch_translate, missingViewId is still its initial
        // R.id.switch_translate, so that name is reported.
        val missingId = root.resources.getResourceName(missingViewId)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
}
