/*
 * Acts as a result callback for the add-site screen, with the branch chosen by kind and the
 * argument cast to the type that branch expects.
 */
package app.speeddial

import android.content.Intent
import android.widget.Toast
import com.melvevel.model.SiteCategory
import com.melvevel.ui.speedDial.activity.AddSiteActivity
import com.melvevel.ui.speedDial.activity.ViewCategoryDataActivity
import kotlin.jvm.internal.Lambda

// kind 0 opens the chosen category, anything else reports the result of adding a site
class AddSiteResultLambda(val activity: AddSiteActivity, val kind: Int):Lambda<Unit>(1), Function1<Any, Unit>
{
    override fun invoke(p: Any) {
        when(kind){
            0 -> {
                val cat = p as SiteCategory
                // The category travels through a static field, not Intent extras, so it has to be
                // set before the activity starts.
                ViewCategoryDataActivity.currentCategory = cat
                activity.startActivity(
                    Intent(activity, ViewCategoryDataActivity::class.java).setFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP))
                    }
            else -> {
                val status = p as Boolean
                // False means the site was already present; true means it was added.
                val message = if (!status) "Site already exist!" else "Add successfully!"
                Toast.makeText(activity.context2, message, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
