/*
 * Shows each wallpaper category as a titled row that holds its own nested list of that category's
 * wallpapers. Rows are built by looking up two child views by hand and wrapping them in a
 * ShortPopupBinding. Binding sets the title and gives the nested list a WallpaperAdapter2 over the
 * category's data.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.ShortPopupBinding
import app.ui.helper.UiCallback
import app.view.ViewFinder
import com.melvevel.R
import com.melvevel.model.WallpaperCategory

class CategoryListAdapter(
    itemList: MutableList<WallpaperCategory>,
    onItemClick: UiCallback
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    val onItemClick: UiCallback
    val categories: MutableList<WallpaperCategory>

    init {
        // The caller's list object is kept as is, so changes the caller makes to it show once the
        // adapter is notified.
        this.categories = itemList
        this.onItemClick = onItemClick
    }

    override fun getItemCount(): Int {
        return if (categories.isEmpty()) 0 else categories.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(
            R.layout.item_wallpaper_category,
            parent, false
        )
        // id of the child view that is looked up, reported if it is missing
        var missingId = R.id.rv_list
        val rvList = ViewFinder.findChild(R.id.rv_list, v) as RecyclerView?
        if (rvList != null) {
            // This value is advanced before the second lookup, so a failure now reports
            // txt_catname. For example, if rv_list is found but txt_catname is not, the message
            // names txt_catname.
            missingId = R.id.txt_catname
            val txtCatName = ViewFinder.findChild(R.id.txt_catname, v) as TextView?
            if (txtCatName != null) {
                // The inflated root must be a ConstraintLayout, or this cast throws
                // ClassCastException.
                val binding = ShortPopupBinding(
                    v as ConstraintLayout,
                    rvList,
                    txtCatName,
                    1
                )
                return CategoryListViewHolder(binding)
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + v.resources.getResourceName(missingId)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val categoryHolder = holder as CategoryListViewHolder
        val wallpaperCategory = categories.get(position)
        // secondView holds the category title and firstView the nested list. A new
        // WallpaperAdapter2 is attached on every bind, so a recycled row never keeps the previous
        // category's wallpapers.
        val binding = categoryHolder.binding

        (binding.secondView as TextView).setText(wallpaperCategory.name)
        (binding.firstView as RecyclerView).setAdapter(
            WallpaperAdapter2(
                wallpaperCategory.categoryData,
                UiCallback(this, 12)
            )
        )
    }
}
