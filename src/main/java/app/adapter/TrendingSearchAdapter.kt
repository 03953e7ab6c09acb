/*
 * Lists search strings, shown either as history or as trending, each with an icon. A click passes
 * the string to ClickListener. The list is swapped through updateItems, and the colors come from
 * styleHighlighted at bind time.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageTextBaseBinding
import app.ui.handlers.ClickListener
import app.ui.handlers.SearchLambda
import com.melvevel.R

class TrendingSearchAdapter(showHistory: Boolean, itemClick: SearchLambda) :
    RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    val onItemClick: SearchLambda
    var items: MutableList<String?>
    val showHistory: Boolean
    /**
     * This flag is read on each bind, so a change appears only after rows are rebound, for example
     * through updateItems.
     */
    var styleHighlighted = false

    init {
        this.showHistory = showHistory
        items = ArrayList<String?>()
        this.onItemClick = itemClick
    }

    /**
     * Keeps the passed list object as is. A partial update marks positions 0 to size minus 1 as
     * changed, for example 0 to 4 for five strings; otherwise the whole data set is marked
     * changed.
     */
    fun updateItems(dataList: MutableList<String?>, partialUpdate: Boolean) {
        items = dataList
        if (!partialUpdate) notifyDataSetChanged()
        else {
            notifyItemRangeChanged(0, dataList.size)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ImageTextBaseBinding>(
            LayoutInflater.from(parent.context), R.layout.item_trending_search, parent, false
        )
        return TrendingSearchViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val trendingSearchViewHolder = holder as TrendingSearchViewHolder
        val content = items.get(position)

        val binding = trendingSearchViewHolder.binding

        // The icon depends only on showHistory, which is fixed at construction.
        binding.arrowView.setImageResource(if (showHistory) R.drawable.ic_history else R.drawable.ic_trending)
        binding.labelText.text = content

        // A single color is used for the label, the arrow and the icon: white when highlighted,
        // color_sub_text otherwise.
        val colorRes = if (styleHighlighted) R.color.white else R.color.color_sub_text

        binding.labelText.setTextColor(
            binding.root.context.resources.getColor(colorRes, binding.root.context.theme)
        )
        binding.arrowView.setColorFilter(
            binding.root.context.resources.getColor(colorRes, binding.root.context.theme)
        )
        binding.iconView.setColorFilter(
            binding.root.context.resources.getColor(colorRes, binding.root.context.theme)
        )

        // Handle user click
        binding.root.setOnClickListener(ClickListener(10, this, content))
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
