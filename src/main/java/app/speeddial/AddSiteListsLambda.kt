/*
 * Fills the add-site screen once its two lists arrive: categories go to the site adapter, top
 * sites go to the category adapter, and the selection held in the shared Ref is applied last. The
 * footer is shown and the progress view hidden before any adapter work.
 */
package app.speeddial

import android.util.Log
import android.view.View
import app.binding.SettingsPanelBinding
import app.util.AppUtils
import com.melvevel.model.SiteCategory
import com.melvevel.model.TopData
import app.data.DefaultSites
import com.melvevel.ui.speedDial.activity.AddSiteActivity
import com.google.gson.Gson
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class AddSiteListsLambda(val binding: SettingsPanelBinding,
                          val activity: AddSiteActivity, val topListRef: Ref.ObjectRef<List<*>>):Lambda<Unit>(2), Function2<Any, Any?, Unit>
{
    override fun invoke(liveItems: Any, topItems: Any?) {
        val list = liveItems as List<SiteCategory>
        val top_list = topItems as MutableList<TopData>
        AppUtils.cachedHelper
        // Reports the category count as text, so three categories send "3".
        AppUtils.reportTabValue("AddSites", list.size.toString())
        binding.footer.visibility = View.VISIBLE
        binding.progress.visibility = View.GONE
        Log.d("--list--", Gson().toJson(list))
        activity.siteAdapter!!.categories = list
        activity.siteAdapter!!.notifyDataSetChanged()
        activity.categoryAdapter!!.topSites = top_list
        activity.categoryAdapter!!.notifyDataSetChanged()
        // The Ref is read at call time, so this picks up whatever selection was last stored in it.
        activity.categoryAdapter!!.selectedSites = topListRef.element as List<DefaultSites>
        activity.categoryAdapter!!.notifyDataSetChanged()
    }
}
