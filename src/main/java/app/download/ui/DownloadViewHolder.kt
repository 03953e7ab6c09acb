/*
 * Renders one download row from a DownloadInfo's status: progress bar tint, status text, play or
 * pause icon, and percentage. Statuses 5 and 7 also post a sticky ThemeUpdateRequest on EventBus.
 * Status 5 additionally deletes a matching DownloadItem through DownloadViewModel. bindDownload is
 * called from DownloadAdapter on bind and from DownloadStatusListener on refresh.
 */
package app.download.ui

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.binding.DownloadItemBinding
import app.db.DownloadItem
import app.db.DownloadViewModel
import app.util.AppUtils
import com.melvevel.R
import com.melvevel.ui.download.activity.DownloadActivity
import com.google.common.reflect.i_2
import org.greenrobot.eventbus.EventBus
import downloads.DownloadInfo
import theme.ThemeUpdateRequest
import java.io.File

class DownloadViewHolder(val binding: DownloadItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val VIEW_TYPE = 0
    }


    fun bindDownload(download: DownloadInfo?) {

        val progressBar = binding.progressBar
        try {
            // An unparsable colour string makes parseColor throw IllegalArgumentException, which
            // is caught and leaves the tint unchanged.
            progressBar.setProgressTintList(
                ColorStateList.valueOf(
                    Color.parseColor(
                        i_2.n().getString("color_primary", "#8F27C9").toString()
                    )
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val statusText = binding.statusText
        val imgPlay = binding.imgPlay
        val progressBar1 = binding.progressBar
        // A null download renders as the waiting state, like status 0, except that the progress
        // bar's visibility is left as it is.
        if (download == null) {
            statusText.setText("Waiting")
            progressBar1.progress = 0
            imgPlay.setImageResource(R.drawable.ic_play_circle)
            imgPlay.visibility = View.VISIBLE
            return
        }

        when (download.status) {
            0 -> {
                statusText.setText("Waiting")
                progressBar1.visibility = View.VISIBLE
                progressBar1.progress = 0
                imgPlay.setImageResource(R.drawable.ic_play_circle)
                imgPlay.visibility = View.VISIBLE
            }

            // Statuses 1 and 2 show the pause icon; statuses 4 and 6 below show the play icon but
            // otherwise render the same progress and size text.
            1, 2 -> {
                imgPlay.setImageResource(R.drawable.ic_pause)
                imgPlay.visibility = View.VISIBLE

                try {
                    // Percent done is computed in Double arithmetic: 250 of 1000 bytes gives 250 *
                    // 100.0 / 1000 = 25.0, shown as 25. A zero totalSize does not throw here but
                    // yields NaN or Infinity, which toInt turns into 0 or Int.MAX_VALUE.
                    val progress =
                        (download.downloaded * 100.0 / download.totalSize).toInt()
                    progressBar1.progress = progress
                    progressBar1.visibility = View.VISIBLE
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }

                statusText.setText(
                    AppUtils.formatCompactSize(download.downloaded) + "/" +
                        AppUtils.formatCompactSize(download.totalSize)
                )
            }

            // Status 3 resets progress to 0 but leaves the play button as it was.
            3 -> {
                progressBar1.progress = 0
                progressBar1.visibility = View.VISIBLE
                statusText.setText("Waiting")
            }

            4, 6 -> {
                imgPlay.setImageResource(R.drawable.ic_play_circle)
                imgPlay.visibility = View.VISIBLE

                try {
                    val progress =
                        (download.downloaded * 100.0 / download.totalSize).toInt()
                    progressBar1.progress = progress
                    progressBar1.visibility = View.VISIBLE
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }

                statusText.setText(
                    AppUtils.formatCompactSize(download.downloaded) + "/" +
                        AppUtils.formatCompactSize(download.totalSize)
                )
            }

            5 -> {
                try {
                    progressBar1.progress =
                        (download.downloaded * 100.0 / download.totalSize).toInt()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }

                imgPlay.visibility = View.GONE
                progressBar1.visibility = View.GONE

                // Only the total size is shown, since the progress and play controls are hidden
                // for this status.
                statusText.setText("" + AppUtils.formatCompactSize(download.totalSize))

                val downloadItem =
                    DownloadItem(
                        null,
                        File(download.path).name,
                        download.path,
                        download.createdAt,
                        download.totalSize
                    )

                // Requires the row's context to be a DownloadActivity, or this cast throws; each
                // call asks the factory to create a fresh DownloadViewModel.
                ViewModelProvider.AndroidViewModelFactory
                    .getInstance((binding.root.context as DownloadActivity).application)
                    .create(DownloadViewModel::class.java)
                    .deleteDownload(downloadItem)

                EventBus.getDefault().postSticky(ThemeUpdateRequest(updateDownloadData = "event_download"))
            }

            // Status 7 hides the controls without changing the status text; DownloadStatusListener
            // deletes the database record for this status.
            7 -> {
                progressBar1.progress = 0
                imgPlay.visibility = View.GONE
                progressBar1.visibility = View.GONE
                EventBus.getDefault().postSticky(ThemeUpdateRequest(updateDownloadData = "event_download"))
            }
        }
    }
}
