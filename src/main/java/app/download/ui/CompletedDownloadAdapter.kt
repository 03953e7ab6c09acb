package app.download.ui

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import ads2.AdManager
import app.binding.DownloadItemBinding
import app.db.DownloadItem
import app.status.DownloadPopupShower
import app.status.FileOpenAction
import app.util.AppUtils
import com.melvevel.R
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale

/**
 * Binds download rows and groups them under date headers kept in datePositions.
 */
class CompletedDownloadAdapter(
    context: FragmentActivity,
    val onOptionClick: DownloadPopupShower,
    val onItemClick: FileOpenAction
) : BaseDownloadAdapter<DownloadItem>(context) {

    /**
     * Maps each formatted date to the first position of its group; only that row shows the
     * header.
     */
    val datePositions = LinkedHashMap<String, Int>()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as PlaceholderViewHolder
        val item = items[position] as DownloadItem

        viewHolder.binding.apply {
            // Show a banner ad on every tenth item
            val showAd = if (position % 10 == 0 && position != 0) {
                AdManager.showBanner(bannerContainer, root.context as Activity)
                true
            } else {
                false
            }
            // Hidden on other rows so a recycled view does not keep a previous banner; position 0
            // never gets one.
            bannerContainer.isVisible = showAd
            progressBar.isVisible = false
            imgPlay.isVisible = false

            // Set file name
            nameText.text = File(item.path).name

            // Set file size
            statusText.text = AppUtils.formatCompactSize(item.size)

            // Set Date Header Logic
            val date = formatItemDate(item)

            txtDate.text = date
            // A row shows the header only when the row before it has a different date.
            val isFirstOfDate = position == 0 || formatItemDate(items[position - 1] as DownloadItem) != date
            if (isFirstOfDate) {
                datePositions[date] = position
            }
            txtDate.isVisible = isFirstOfDate

            // Click Listeners
            val clickListener = DownloadClickListener(this@CompletedDownloadAdapter, item, 0)
            root.setOnClickListener(clickListener)

            val clickListener2 = DownloadClickListener(this@CompletedDownloadAdapter, item, 1)
            imgMore.setOnClickListener(clickListener2)
        }
    }

    /**
     * The month name follows the device locale, so header keys match only within one locale.
     */
    private fun formatItemDate(item: DownloadItem): String = try {
        SimpleDateFormat("dd MMMM, yyyy", Locale.getDefault()).format(Date(File(item.path).lastModified()))
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }

    /** Replaces the rows with the given completed downloads and redraws the list. */
    fun submitList(list: List<DownloadItem>?) {
        items.clear()
        items.addAll(list.orEmpty())
        datePositions.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<DownloadItemBinding>(
            inflater, R.layout.item_download, parent, false, DataBindingUtil.getDefaultComponent()
        )
        return PlaceholderViewHolder(binding)
    }
}
