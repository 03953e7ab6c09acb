/*
 * Shows bookmarks and folders in a filterable list with two modes. In normal mode a row tap opens
 * the item and the more icon opens its menu, both through ItemActionListener and the constructor
 * callbacks. In selection mode each tap toggles the item in selectedItems via
 * SelectionClickListener, and the counter text shows how many are chosen. all holds the full data
 * and displayed holds the filtered view the RecyclerView reads. Every change to mode, filter or
 * selection ends in a full rebind, so check marks and listeners match the current state.
 */
package app.history

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.HistoryItemBindingBase
import app.data.BookmarkSite
import app.ui.callbacks.BookmarkListLambda
import app.ui.callbacks.MenuActionLambda
import app.viewmodel.BrowserViewModel
import com.melvevel.R
import com.google.common.reflect.PreferenceHelper

class MultiSelectHistoryAdapter(
    val counter: TextView,
    val viewModel: BrowserViewModel,
    val onItemClick: BookmarkListLambda,
    val onMoreClick: MenuActionLambda
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Chooses which branch onBindViewHolder runs; only setSelectionMode changes it.
     */
    private var selectionMode = false
    var displayed: List<BookmarkSite> = arrayListOf()
    /**
     * Source for filter; filter never modifies it, so an empty query restores every item.
     */
    var all: List<BookmarkSite> = arrayListOf()
    /**
     * Shared with SelectionClickListener, which adds and removes entries directly; binding checks
     * membership by id.
     */
    val selectedItems = arrayListOf<BookmarkSite>()
    fun filter(query: String) {
        if (query.isEmpty()) {
            displayed = all
            notifyDataSetChanged()
        } else {
            val filtered = all.filter {
                // Case-sensitive substring match on name or url, e.g. query "news" keeps a name
                // containing "news" but not one with only "News"; selectedItems is left unchanged.
                it.name.contains(query) || it.url.contains(query)
            }
            displayed = filtered
            notifyDataSetChanged()
        }
    }

    fun selectAll(status: Boolean) {
        if (status) {
            selectedItems.clear()
            // Selects only what the current filter shows, e.g. 3 of 10 rows visible gives "3
            // Select".
            selectedItems.addAll(displayed)
        } else {
            selectedItems.clear()
        }
        counter.text = "${selectedItems.size} Select"
        notifyDataSetChanged()
    }

    fun setSelectionMode(status: Boolean) {
        // Entering or leaving the mode always starts from an empty selection, matching the counter
        // reset below.
        selectedItems.clear()
        selectionMode = status
        notifyDataSetChanged()
        counter.text = "0 Select"
    }

    override fun getItemCount() = displayed.takeIf { it.isNotEmpty() }?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as HistoryViewHolder).apply {
            val item = displayed[position]
            binding.txtName.text = item.name
            binding.imgMore.visibility = View.VISIBLE
            if (selectionMode) {
                try {
                    binding.imgCheck.backgroundTintList = ColorStateList.valueOf(
                        Color.parseColor(
                            PreferenceHelper.getPreferences()
                                .getString("color_primary", "#8F27C9").toString()
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Matched by id, so an entry with the same id counts as selected even if it is a
                // different object.
                val isSelected = selectedItems.any {
                    it.id == item.id
                }
                binding.imgIcon.visibility = if (isSelected) View.GONE else View.VISIBLE
                binding.imgCheck.visibility = if (isSelected) View.VISIBLE else View.GONE
                binding.imgMore.visibility = View.GONE
                // Folders get their count later through the callback; bookmarks show their URL
                // right away.
                if (item.isFolder) viewModel.countBookmarks(item.id, CountTextUpdater(binding, 0)) else binding.txtUrl.text = item.url
                binding.imgIcon.setImageResource(if (item.isFolder) R.drawable.ic_files else R.drawable.ic_bookmark)
                binding.root.setOnClickListener(
                    SelectionClickListener(
                        isSelected, this@MultiSelectHistoryAdapter, item
                    ),
                )
            } else {
                // Resets the views that selection mode changed, since a holder may have last been
                // bound in the other mode.
                binding.imgIcon.visibility = View.VISIBLE
                binding.imgCheck.visibility = View.GONE
                if (item.isFolder) {
                    binding.imgIcon.setImageResource(R.drawable.ic_files)
                    val total = CountTextUpdater(binding, 0)
                    // counts the folder's bookmarks in the background and shows the total
                    viewModel.countBookmarks(item.id, total)
                } else {
                    binding.txtUrl.text = item.url
                    binding.imgIcon.setImageResource(R.drawable.ic_bookmark)
                }
                binding.root.setOnClickListener(
                    ItemActionListener(this@MultiSelectHistoryAdapter, item, 0)
                )
                binding.imgMore.setImageResource(R.drawable.ic_more)
                binding.imgMore.setOnClickListener(
                    ItemActionListener(this@MultiSelectHistoryAdapter, item, 1)
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return HistoryViewHolder(
            HistoryItemBindingBase.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }
}
