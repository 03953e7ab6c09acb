package app.adapter

import android.net.Uri
import android.view.View
import app.download.ui.MediaSelectAdapter
import java.io.File

/**
 * Tap on a status item. In selection mode it ticks or unticks the item and reports it through
 * onItemSelection; otherwise it hands the item to onItemClick.
 */
class MediaClickListener(
    private val adapter: MediaSelectAdapter,
    private val media: Uri,
    private val position: Int,
    private val file: File?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (adapter.selectionMode) {
            if (!adapter.selectedItems.remove(media)) adapter.selectedItems.add(media)
            adapter.notifyItemChanged(position)
            adapter.onItemSelection(media)
        } else {
            adapter.onItemClick(media)
        }
    }
}
