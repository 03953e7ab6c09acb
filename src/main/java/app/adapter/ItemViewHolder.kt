package app.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.IconItemBinding2
import app.ui.handlers.ClickDispatcher
import app.ui.handlers.ClickListener
import com.google.common.reflect.i_2
import com.melvevel.R

/**
 * Accent colour tiles of the appearance screen. A tap on a preset tile stores its colour
 * (ClickListener 3); the last tile opens the colour picker (ClickDispatcher 4) from the stored
 * colour. The tick marks the tile of the stored "color_primary".
 */
class ItemViewHolder(val context: Context) : RecyclerView.Adapter<ItemViewHolder.Holder>() {

    class Holder(val binding: IconItemBinding2) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_color_list, parent, false))

    override fun getItemCount(): Int = COLORS.size + 1

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val binding = holder.binding
        val current = i_2.n().getString("color_primary", "#8F27C9").toString()
        if (position == COLORS.size) {
            // checkIcon is the swatch (img_icon) and iconView the tick (img_checked).
            val custom = COLORS.none { it.equals(current, ignoreCase = true) }
            binding.checkIcon.setImageResource(R.drawable.ic_global)
            binding.checkIcon.setBackgroundColor(if (custom) parse(current) else Color.TRANSPARENT)
            binding.iconView.visibility = if (custom) View.VISIBLE else View.GONE
            binding.root.setOnClickListener(ClickDispatcher(binding, this, 4, current))
        } else {
            val hex = COLORS[position]
            binding.checkIcon.setImageDrawable(null)
            binding.checkIcon.setBackgroundColor(parse(hex))
            binding.iconView.visibility = if (hex.equals(current, ignoreCase = true)) View.VISIBLE else View.GONE
            binding.root.setOnClickListener(ClickListener(3, this, hex))
        }
    }

    private fun parse(hex: String): Int = try {
        Color.parseColor(hex)
    } catch (e: IllegalArgumentException) {
        Color.TRANSPARENT
    }

    companion object {
        /** The app's default light and dark accents first, then the colours of res/values/colors.xml. */
        val COLORS = listOf("#8F27C9", "#D68EFF", "#1E6FE8", "#16A34A", "#DC2626", "#FF7A1A")
    }
}
