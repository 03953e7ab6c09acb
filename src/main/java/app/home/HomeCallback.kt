package app.home

import android.content.Intent
import app.data.DefaultSites
import app.util.AppUtils
import com.melvevel.ui.speedDial.activity.AddSiteActivity
import com.google.common.reflect.i_2

/**
 * Kind 0 opens a clicked speed-dial url, or the add-site screen for an empty one.
 * Other kinds store a new site list and show it in the adapter with a trailing "More" entry.
 */
class HomeCallback(private val fragment: HomeFragment, private val kind: Int) :
    (Any?) -> Unit {
    override fun invoke(data: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 expects a String; any other type throws ClassCastException.
                val url = data as String

                // An empty url marks the placeholder entry, so the add-site screen opens.
                // CLEAR_TOP closes activities above an existing instance.
                if (url == "") {
                    fragment.startActivity(
                        Intent(fragment.requireActivity(), AddSiteActivity::class.java)
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    )
                } else {
                    i_2.i(fragment.requireActivity(), url)
                }
            }
            else -> {
                val sites = data as List<DefaultSites>
                // The static list keeps only real sites. The adapter gets one extra "More" row,
                // e.g. 5 sites give 6 rows.
                HomeFragment.items.clear()
                HomeFragment.items.addAll(sites)

                val newItems = ArrayList<DefaultSites>()
                newItems.addAll(sites)
                newItems.add(DefaultSites(0, "", "More", ""))
                // With no adapter nothing is redrawn, but the static list is still updated.
                HomeFragment.adapter?.items = newItems
                HomeFragment.adapter?.notifyDataSetChanged()
                if (AppUtils.cachedHelper != null) {
                    fragment.tabViewModel.handleSiteClick(
                        fragment.binding.root,
                        AppUtils.cachedHelper
                    )
                }
            }
        }
    }
}
