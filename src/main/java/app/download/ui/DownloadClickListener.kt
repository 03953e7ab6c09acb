/*
 * Routes a click to the adapter: type 0 opens the item, and any other type opens its menu, which
 * needs a non-null view.
 */
package app.download.ui

import android.view.View
import app.db.DownloadItem

class DownloadClickListener(
    val adapter: CompletedDownloadAdapter,
    val download: DownloadItem,
    val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                adapter.onItemClick(download)
            }

            else -> {
                adapter.onOptionClick(v!!, download)
            }
        }
    }
}
