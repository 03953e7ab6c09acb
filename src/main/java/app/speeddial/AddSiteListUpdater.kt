/*
 * Stores a new site list in a shared Ref cell, then hands it to both the activity's category and
 * site adapters and refreshes each; a null adapter throws at its !! call.
 */
package app.speeddial

import app.data.DefaultSites

import com.melvevel.ui.speedDial.activity.AddSiteActivity
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class AddSiteListUpdater(val listRef: Ref.ObjectRef<List<*>>, val activity: AddSiteActivity):Lambda<Unit>(1), Function1<Any, Unit>
{
    override fun invoke(p: Any) {
        val data = p as List<*>
        listRef.element = data
        activity.categoryAdapter!!.selectedSites = data as List<DefaultSites>
        activity.categoryAdapter!!.notifyDataSetChanged()
        activity.siteAdapter!!.selectedSites = data as List<DefaultSites>
        activity.siteAdapter!!.notifyDataSetChanged()
    }
}
