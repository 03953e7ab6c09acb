/*
 * Base RecyclerView adapter whose row count always equals the size of its public items list.
 */
package app.download.ui

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

abstract class BaseDownloadAdapter<T>(context: FragmentActivity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = ArrayList<T>()

    final override fun getItemCount(): Int = items.size

}
