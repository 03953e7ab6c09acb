/*
 * Handles history-screen events as one Function1 whose branch is fixed by actionId. 0 opens a
 * BrowseHistory url and closes the screen, 1 opens an OfflinePage in BrowseActivity, and any other
 * value shows a list of offline pages. The item passed in must match the branch's type, or the
 * cast throws ClassCastException.
 */
package app.ui.handlers

import android.content.Intent
import app.data.BrowseHistory
import app.data.OfflinePage
import app.util.AppUtils
import com.melvevel.R
import com.melvevel.ui.activity.BrowseActivity
import com.melvevel.ui.activity.HistoryActivity
import com.google.common.reflect.i_2

class HistoryActionHandler(
    private val activity: HistoryActivity,
    private val actionId: Int
) : Function1<Any?, Unit> {

    override fun invoke(item: Any?) {
        when (actionId) {
            0 -> {
                val historyItem = item as BrowseHistory
                i_2.i(activity, historyItem.url)
                activity.finish()
            }
            1 -> {
                val offlineItem = item as OfflinePage
                val offlineUrl = offlineItem.url
                i_2.k()
                // The page object goes into a static field on BrowseActivity, while its url and an
                // offline flag go into the intent extras.
                BrowseActivity.sharedController = offlineItem

                val intent = Intent(activity, BrowseActivity::class.java)
                // With CLEAR_TOP, an existing BrowseActivity in the task is reused and the
                // activities above it are finished.
                intent.setFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                )
                intent.putExtra("offline", true)
                intent.putExtra("url", offlineUrl)

                activity.startActivity(intent)
                AppUtils.removeActivityTransition(activity)
            }
            else -> {
                val list = item as List<OfflinePage>
                // 0 is View.VISIBLE and 8 is View.GONE, so only an empty list shows the airplane
                // empty state with the no-offline-pages text.
                activity.getBinding().viewEmpty.setVisibility(
                    if (list.isEmpty()) 0 else 8
                )

                if (list.isEmpty()) {
                    activity.getBinding().txtEmpty.setText(activity.getString(R.string.no_offline_page_found))
                    activity.getBinding().imgEmpty.setImageResource(R.drawable.ic_airplane)
                }

                val adapter = activity.searchAdapter
                // searchAdapter must already be set, or !! throws. The same list becomes both the
                // visible and the full item set, then the whole list is redrawn.
                adapter!!.visibleItems = list
                adapter.allItems = list
                adapter.notifyDataSetChanged()
            }
        }
    }
}
