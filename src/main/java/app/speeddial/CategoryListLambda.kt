/*
 * Acts as a callback for the category list screen, with the branch chosen by kind. Opening a
 * category hands it over through ViewCategoryDataActivity's static currentCategory field, which is
 * set before startActivity so the new screen can read it.
 */
package app.speeddial

import app.data.DefaultSites

import android.content.Intent
import com.melvevel.model.SiteCategory
import com.melvevel.ui.speedDial.activity.CategoryActivity
import com.melvevel.ui.speedDial.activity.ViewCategoryDataActivity
import kotlin.jvm.internal.Lambda

// kind 0 opens the chosen category, anything else refreshes the adapter's selection
class CategoryListLambda(val activity: CategoryActivity, val kind: Int): Lambda<Unit>(1), Function1<Any, Unit>
{
    override fun invoke(item: Any) {
        when(kind){
            0 -> {
                val category = item as SiteCategory
                ViewCategoryDataActivity.currentCategory = category
                activity.startActivity(
                    Intent(activity, ViewCategoryDataActivity::class.java).setFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP))
                    }
             else -> {
                 val list = item as List<DefaultSites>
                 // The new selection only shows on screen after the notifyDataSetChanged call that
                 // follows.
                 activity.categoryAdapter!!.selectedSites = list
                 activity.categoryAdapter!!.notifyDataSetChanged()
             }
        }
    }
}
