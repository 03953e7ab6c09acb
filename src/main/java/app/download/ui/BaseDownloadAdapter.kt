package app.download.ui

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import downloads.DownloadInfo

abstract class BaseDownloadAdapter(context: FragmentActivity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = ArrayList<DownloadInfo>()

    /**
     * The row count always follows items, so list changes need matching notify calls.
     */
    final override fun getItemCount(): Int = items.size

}
