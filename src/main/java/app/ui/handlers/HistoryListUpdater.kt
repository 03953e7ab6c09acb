/*
 * Takes a list emitted to the history screen and loads it into one of the activity's two adapters,
 * showing an empty-state view when the list is empty. Mode 0 treats the items as BrowseHistory,
 * marks the first entry of each formatted date as a group label and keeps the original order. Any
 * other mode treats them as OfflinePage and passes the list on as is. Both adapters must already
 * exist, since each branch dereferences them with !!.
 */
package app.ui.handlers

import android.view.View
import app.binding.HistoryActivityBindingBase
import app.data.BrowseHistory
import com.melvevel.R
import com.melvevel.ui.activity.HistoryActivity
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

class HistoryListUpdater(
    private val binding: HistoryActivityBindingBase,
    private val historyActivity: HistoryActivity,
    private val mode: Int
) : (List<Any?>) -> Unit {
    override fun invoke(p1: List<Any?>) {
        when (mode) {
            0 -> {
                // The if expression both fills the empty-state text and image and yields the
                // visibility, so the text and image are only set when the list is empty.
                binding.viewEmpty.visibility = if (p1.isEmpty()) {
                    binding.txtEmpty.text = "No history found!"
                    binding.imgEmpty.setImageResource(R.drawable.ic_history)
                    View.VISIBLE
                } else {
                    View.GONE
                }
                val historyAdapter = historyActivity.historyAdapter!!
                val visibleItems = ArrayList<BrowseHistory>()
                val groupedItems = mutableMapOf<String, MutableList<BrowseHistory>>()
                // The key is the formatted day string, so two timestamps on the same day share one
                // key and only the first gets the label. The day each timestamp falls on follows
                // the default time zone, and the key's wording follows the default locale.
                val dateFormat = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
                for (item in p1) {
                    val browseHistory = item as BrowseHistory
                    val dateGroup = dateFormat.format(browseHistory.timeStamp).toString()
                    // The first entry of each day carries the date label
                    if (!groupedItems.containsKey(dateGroup)) {
                        browseHistory.isGroupLabel = true
                        groupedItems[dateGroup] = mutableListOf()
                    }
                    visibleItems.add(browseHistory)
                    groupedItems[dateGroup]?.add(browseHistory)
                }
                historyAdapter.visibleItems = visibleItems
                historyAdapter.allItems = visibleItems
                historyAdapter.notifyDataSetChanged()
            }

            else -> {
                binding.viewEmpty.visibility = if (p1.isEmpty()) {
                    binding.txtEmpty.text =
                        historyActivity.getString(R.string.no_offline_page_found)
                    binding.imgEmpty.setImageResource(R.drawable.ic_airplane)
                    View.VISIBLE
                } else {
                    View.GONE
                }
                val searchAdapter = historyActivity.searchAdapter!!
                // The unchecked cast does not check the elements; an item that is not an
                // OfflinePage fails only when the adapter reads it.
                searchAdapter.visibleItems = p1 as List<app.data.OfflinePage>
                searchAdapter.allItems = p1 as List<app.data.OfflinePage>
                searchAdapter.notifyDataSetChanged()
            }
        }
    }
}
