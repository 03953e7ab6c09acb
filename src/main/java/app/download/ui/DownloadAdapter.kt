/*
 * Binds DownloadInfo rows into DownloadItemBinding views. Each bind shows a banner on some rows
 * and wires the menu button only when the database holds a record for the download's uri. It also
 * sets row and play clicks, and attaches a DownloadStatusListener so later status changes rebind
 * the same holder through DownloadViewHolder.bindDownload.
 */
package app.download.ui

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import ads2.AdManager
import app.binding.DownloadItemBinding
import app.status.DownloadItemMenuHandler
import app.status.FileOpenAction
import app.ui.handlers.ClickDispatcher
import app.ui.handlers.ClickListener
import com.melvevel.database.download.DBController
import com.melvevel.database.download.MyBusinessInfLocal
import downloads.DownloadInfo
import java.io.File
import java.lang.ref.SoftReference
import java.sql.SQLException

/**
 * RecyclerView adapter for the download list. Every tenth row after the first
 * also shows a banner; clicks are passed on to the given handlers.
 */


class DownloadAdapter(
    context: FragmentActivity,
    val onOptionClick: DownloadItemMenuHandler,
    val onItemClick: FileOpenAction
) :
    BaseDownloadAdapter<DownloadInfo>(context) {

    init {
        try {
            // Stores the controller in the shared DownloadDbHolder, which onBindViewHolder and
            // DownloadStatusListener read; if getInstance throws, the error is swallowed and the
            // holder keeps whatever it held before.
            DownloadDbHolder.dbController = DBController.getInstance(context.applicationContext)
        } catch (e: Exception) {
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DownloadItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DownloadViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as DownloadViewHolder
        val download = items[position]

        val binding = viewHolder.binding

        // The banner appears on positions 10, 20, 30 and so on: position 0 is excluded, and
        // position 5 gives 5 % 10 = 5, so its banner stays hidden.
        binding.bannerContainer.visibility =
            if (position % 10 == 0 && position != 0) {
                AdManager.loadBannerInto(binding.bannerContainer, binding.root.context as Activity)
                View.VISIBLE
            } else {
                View.GONE
            }

        binding.nameText.setText(File(download.path).name)
        try {
            val csModelBusinessInf: MyBusinessInfLocal? =
                DownloadDbHolder.dbController!!.findMyDownloadInfoById(download.uri)
            if (csModelBusinessInf != null) {
                // Clearing the listener when no record is found matters because holders are
                // recycled and would otherwise keep the previous row's handler.
                binding.imgMore.setOnClickListener(
                    ClickDispatcher(
                        this, csModelBusinessInf,
                        6, download
                    )
                )
            } else {
                binding.imgMore.setOnClickListener(null)
            }
        } catch (ex: SQLException) {
            ex.printStackTrace()
        }

        binding.root.setOnClickListener(ClickListener(17, this, download))

        try {
            val statusListener = DownloadStatusListener(
                viewHolder, download, SoftReference<DownloadViewHolder>(
                    viewHolder
                )
            )
            // The listener keeps the holder both directly and through the SoftReference, and the
            // soft reference is what its onRefresh checks before rebinding.
            download.statusListener = statusListener
            viewHolder.bindDownload(download)
        } catch (_: Exception) {
        }

        val clickListener = androidx.navigation.b_2(download, 9)
        binding.imgPlay.setOnClickListener(clickListener)

    }
}
