/*
 * Lists bookmark folders as single-choice rows. submitList replaces the data, and onBindViewHolder
 * fills each row with the folder name, a folder icon and a bookmark count that a CountTextUpdater
 * writes in later. Tapping a row stores its position in selectedPosition and rebinds every row, so
 * only the chosen row swaps its icon for the tinted check mark.
 */
package app.history

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.HistoryItemBindingBase
import app.data.BookmarkSite
import app.viewmodel.BrowserViewModel
import com.melvevel.R
import com.google.common.reflect.PreferenceHelper

class BookmarkAdapter(val viewModel: BrowserViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: List<BookmarkSite> = arrayListOf()
    /**
     * -1 means no folder is chosen; since positions start at 0, no row shows the check until a
     * tap.
     */
    var selectedPosition = -1

    /** Shows the given folders in place of the current ones. */
    fun submitList(list: List<BookmarkSite>) {
        items = list
        notifyDataSetChanged()
    }
    override fun getItemCount() = items.takeIf { it.isNotEmpty() }?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BookmarkViewHolder).apply {
            val item = items[position]
            binding.txtName.text = item.name
            val total = CountTextUpdater(binding, 1)
            binding.imgIcon.setImageResource(R.drawable.ic_files)
            // counts the folder's bookmarks in the background and shows the total
            viewModel.countBookmarks(item.id, total)
            binding.imgMore.visibility = View.GONE
            binding.root.setOnClickListener { _ ->
                selectedPosition = position
                // Rebinding all rows lets the previous choice lose its check, not only the tapped
                // row gain one.
                notifyDataSetChanged()
            }
            // Tint comes from the stored color_primary preference with a fallback; a malformed
            // value makes parseColor throw, which is caught so the row still binds.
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
            // Both branches set both views because holders are reused; a holder last bound at the
            // chosen position must get its icon back at another position.
            if (selectedPosition == position) {
                binding.imgCheck.visibility = View.VISIBLE
                binding.imgIcon.visibility = View.GONE
            } else {
                binding.imgCheck.visibility = View.GONE
                binding.imgIcon.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BookmarkViewHolder(
            HistoryItemBindingBase.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }
}
