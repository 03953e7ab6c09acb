/*
 * Shows browsing history rows and supports text filtering. allItems holds the full list and
 * visibleItems holds what the RecyclerView shows. submitList replaces allItems and calls filter
 * with an empty query. filter rebuilds visibleItems and redraws the whole list. Each row shows
 * title, URL, a history icon and a trailing icon, plus a date header on group-label rows. Clicks
 * go through ItemClickListener kinds 1 (row) and 0 (trailing icon).
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.HistoryItemBindingBase
import app.data.BrowseHistory
import com.melvevel.R
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

class HistoryAdapter(val showArrowIcon: Boolean, val itemClick: (BrowseHistory) -> Unit, val moreClick: (BrowseHistory, View) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The rows currently shown; getItemCount and onBindViewHolder read only this list.
     */
    var visibleItems : MutableList<BrowseHistory> = ArrayList<BrowseHistory>()

    /**
     * The full unfiltered list that every filter call starts from.
     */
    var allItems : MutableList<BrowseHistory> = ArrayList<BrowseHistory>()

    /** Replaces the whole list and shows it unfiltered. */
    fun submitList(list: List<BrowseHistory>) {
        // The incoming list is copied, so later changes to the caller's list do not reach the
        // adapter.
        allItems = list.toMutableList()
        filter("")
    }

    fun filter(query: String) {
        if (query.length == 0) {
            // An empty query makes visibleItems the same list object as allItems.
            visibleItems = allItems
            notifyDataSetChanged()
            return
        }
        val list: MutableList<BrowseHistory> = ArrayList<BrowseHistory>()
        for (browseHistory in allItems) {
            // Matching is a case-sensitive substring test on title or URL, so "Wiki" matches
            // "Wikipedia" but not "wikipedia".
            if (browseHistory.title.contains(query) || browseHistory.url.contains(query)) {
                list.add(browseHistory)
            }
        }
        visibleItems = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return if (visibleItems.isEmpty()) 0 else visibleItems.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val browseHistory = visibleItems[position]
        val ib = (holder as BindingViewHolder).binding
        ib.txtName.text = browseHistory.title
        ib.txtUrl.text = browseHistory.url
        ib.imgIcon.setImageResource(R.drawable.ic_history)

        if (showArrowIcon) {
            ib.imgMore.setImageResource(R.drawable.ic_arrow_right)
        } else {
            ib.imgMore.setImageResource(R.drawable.ic_more)
            ib.imgMore.setOnClickListener(ItemClickListener(this, browseHistory, 0))
        }

        ib.root.setOnClickListener(ItemClickListener(this, browseHistory, 1))

        // Only group-label rows show a date header. Other rows set it to GONE so a recycled view
        // does not keep an old date.
        if (browseHistory.isGroupLabel) {
            val instance = Calendar.getInstance()
            instance.setTimeInMillis(browseHistory.timeStamp)
            // The date is shown as abbreviated month, two-digit day and four-digit year in the
            // device locale.
            ib.txtDate.text = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(instance.getTime())
            ib.txtDate.visibility = View.VISIBLE
        } else {
            ib.txtDate.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BindingViewHolder(DataBindingUtil.inflate<HistoryItemBindingBase>(LayoutInflater.from(parent.context), R.layout.item_history, parent, false))
    }
}
