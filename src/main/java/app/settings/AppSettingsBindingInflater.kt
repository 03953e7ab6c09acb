/*
 * Builds a SwitchRowBinding for the app settings screen by inflating its layout and resolving
 * three images, three switches and the toolbar by id. The lookups are nested null checks, so they
 * run in a fixed order and stop at the first missing view. missingViewId is updated ahead of each
 * lookup so that the thrown NullPointerException names the view that was not found. Nothing is
 * returned unless all seven are present.
 */
package app.settings

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.SwitchRowBinding
import app.binding.ShortPopupBinding
import app.consent.AppUtils
import com.melvevel.R
import com.google.android.material.switchmaterial.SwitchMaterial

object AppSettingsBindingInflater : (LayoutInflater) -> SwitchRowBinding {
    override fun invoke(inflater : LayoutInflater): SwitchRowBinding {
        // No parent is given and attachToRoot is false, so the root comes back detached and its
        // layout params are not resolved against a container.
        val root = inflater.inflate(R.layout.activity_app_settings, null, false)
        // id of the view looked up last, reported if it is missing
        var missingViewId = R.id.img_internetspeed
        val img_internetspeed = AppUtils.findViewByIdRecursive(R.id.img_internetspeed, root) as ImageView?
        if (img_internetspeed != null) {
            missingViewId = R.id.img_most_visited_sites
            val img_most_visited_sites = AppUtils.findViewByIdRecursive(R.id.img_most_visited_sites, root) as ImageView?
            if (img_most_visited_sites != null) {
                missingViewId = R.id.img_switch_theme
                val img_switch_theme = AppUtils.findViewByIdRecursive(R.id.img_switch_theme, root) as ImageView?
                if (img_switch_theme != null) {
                    missingViewId = R.id.switch_datainfo
                    // A null result passes through the nullable cast to the check below, but a
                    // view of another class under this id throws ClassCastException.
                    val switch_datainfo = AppUtils.findViewByIdRecursive(R.id.switch_datainfo, root) as SwitchMaterial?
                    if (switch_datainfo != null) {
                        missingViewId = R.id.switch_mostvisit
                        val switch_mostvisit = AppUtils.findViewByIdRecursive(R.id.switch_mostvisit, root) as SwitchMaterial?
                        if (switch_mostvisit != null) {
                            missingViewId = R.id.switch_theme
                            val switch_theme = AppUtils.findViewByIdRecursive(R.id.switch_theme, root) as SwitchMaterial?
                            if (switch_theme != null) {
                                missingViewId = R.id.toolbar
                                val toolbar : View? = AppUtils.findViewByIdRecursive(R.id.toolbar, root)
                                if (toolbar != null) {
                                    // The toolbar is the last lookup here, so its binding is built
                                    // only after every other view has been found.
                                    val toolbar1 = ShortPopupBinding.bind (toolbar)
                                    return SwitchRowBinding (root as ConstraintLayout, img_internetspeed, img_most_visited_sites, img_switch_theme, switch_datainfo, switch_mostvisit, switch_theme, toolbar1)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if switch_mostvisit is missing, missingViewId still holds
        // R.id.switch_mostvisit, and the message ends with its resource name.
        val missingId = root.resources.getResourceName(missingViewId)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }

    // The form the screens pass it in.
    @JvmStatic val instance get() = this
}
