/*
 * Builds a two-item sort popup on the anchor and passes the chosen item to the callback, which
 * tells the items apart by their ids.
 */
package com.melvevel.ui.activity

import android.content.Context
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import com.melvevel.R

/** Sort menu of the history / offline pages screen. */
object PopUpMenu {
    fun showHistoryFilterMenu(context: Context, anchor: View, onItemClick: (MenuItem) -> Unit) {
        val popup = PopupMenu(context, anchor)
        popup.menu.add(0, R.id.show_in_date_order, 0, "Show in date order")
        popup.menu.add(0, R.id.show_in_alphabetically, 1, "Show alphabetically")
        popup.setOnMenuItemClickListener { item ->
            onItemClick(item)
            // True marks the click as handled.
            true
        }
        popup.show()
    }
}
