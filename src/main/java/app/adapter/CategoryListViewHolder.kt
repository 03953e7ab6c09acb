/*
 * Wraps a ShortPopupBinding in a view holder. layoutOf casts the binding's root to
 * ConstraintLayout for any type, so any other root throws ClassCastException before the holder
 * exists.
 */
package app.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.ShortPopupBinding

// Both binding variants have a ConstraintLayout root
private fun layoutOf(item: ShortPopupBinding): ConstraintLayout {
    return if (item.type == 1) {
        item.rootGroup as ConstraintLayout
    } else item.rootGroup as ConstraintLayout
}

class CategoryListViewHolder(item: ShortPopupBinding) :
    RecyclerView.ViewHolder(layoutOf(item)) {
    val binding: ShortPopupBinding = item
}
