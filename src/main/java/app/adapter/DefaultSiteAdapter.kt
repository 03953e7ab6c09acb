/*
 * Binds the default-site tiles: each tile shows the site name in the theme color and an icon
 * chosen from its name. The icon is a bundled drawable for a few known names, a plus sign for a
 * trailing "More" entry, and otherwise a favicon loaded with Glide. Every tile passes clicks to
 * ClickListener with its site. Long clicks go to WebViewLongClickListener, but only on tiles that
 * are neither last nor named with "more".
 */
package app.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.SquircleItemBinding
import app.data.DefaultSites
import app.home.HomeCallback
import app.juky.squircleview.views.SquircleConstraintLayout
import com.google.common.reflect.PreferenceHelper
import androidx.databinding.DataBindingUtil
import app.ui.callbacks.MenuActionLambda
import app.ui.handlers.ClickListener
import app.ui.handlers.WebViewLongClickListener
import app.util.AppUtils
import app.util3.ThemeColorApplier
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.melvevel.R
import com.google.common.reflect.i_2

class DefaultSiteAdapter(
    ctx: Context,
    itemClick: HomeCallback,
    itemLongClick: MenuActionLambda
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    val context: Context
    var items: MutableList<DefaultSites>
    val onItemClick: HomeCallback
    val onItemLongClick: MenuActionLambda
    var themeColor: String

    init {
        this.context = ctx
        items = ArrayList<DefaultSites>()
        this.onItemClick = itemClick
        this.onItemLongClick = itemLongClick
        // The theme color is read once here, so a later change to the stored value shows only in a
        // new adapter. An empty value means the default primary text color is used.
        themeColor = PreferenceHelper.getString("wallpaper_theme_color", "")
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<SquircleItemBinding>(
            LayoutInflater.from(this.context), R.layout.item_default_sites, parent, false
        )
        return DefaultSiteViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val defaultSiteHolder = holder as DefaultSiteViewHolder
        val defaultSites = items.get(position)

        val binding: SquircleItemBinding = defaultSiteHolder.binding
        binding.titleText.setText(defaultSites.name)

        // A non-empty value must be a color string that Color.parseColor accepts, such as
        // "#FF0000", or it throws IllegalArgumentException.
        if (themeColor.length > 0) {
            binding.titleText.setTextColor(Color.parseColor(themeColor))
        } else {
            binding.titleText.setTextColor(
                binding.root.context.resources.getColor(
                    R.color.color_text_primary,
                    binding.root.context.theme
                )
            )
        }

        val addButton = binding.addButton
        // These calls reset state left over from a recycled tile. Clearing Glide cancels any
        // favicon load still pending for this view, so that load cannot land on a tile that now
        // shows a bundled icon.
        addButton.clearColorFilter()
        Glide.with(addButton.context).clear(addButton)
        val cardView: SquircleConstraintLayout = binding.cardView
        cardView.style.a(Color.WHITE)

        val name = defaultSites.name
        // Matching is by case-sensitive substring, in this order. A name containing both "google"
        // and "youtube" therefore gets the Google icon.
        if (name.contains("google")) {
            addButton.setImageResource(R.drawable.ic_google)
        } else if (name.contains("youtube")) {
            addButton.setImageResource(R.drawable.ic_youtube)
        } else if (name.contains("wikipedia")) {
            addButton.setImageResource(R.drawable.ic_wikipedia)
        } else if (name.contains("facebook")) {
            addButton.setImageResource(R.drawable.ic_facebook)
        } else if (name.contains("instagram")) {
            addButton.setImageResource(R.drawable.ic_instagram)
        } else if (name.contains("amazon")) {
            addButton.setImageResource(R.drawable.ic_amazon)
        } else if (name.contains("more", true) && items.size - 1 == position) {
            // Display "+" icon for "More" button
            addButton.setImageResource(R.drawable.ic_add_speed_dial)
            // This branch is reached only for the last position. With six items, "More" at
            // position 5 gets the plus icon, while "More" at position 2 falls through to the
            // favicon branch.
            ThemeColorApplier.applyIconContrastTint(addButton)
            ThemeColorApplier.applySquircleStrokeColor(cardView)
        } else {
            // Display favicon by default
            addButton.clearColorFilter()
            cardView.style.a(Color.WHITE)
            // A non-empty icon name is appended to the value stored under "icon_URL". Otherwise
            // the favicon URL is built from the site's url. Both loads show a light grey
            // placeholder until the image arrives.
            if (defaultSites.icon.length > 0) {
                Glide.with(addButton.context)
                    .load(
                        i_2.n().getString("icon_URL", "")
                            .toString() + defaultSites.icon
                    )
                    .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.color.color_light_grey)
                    .into(addButton)
            } else {
                Glide.with(addButton.context)
                    .load(AppUtils.buildFaviconUrl(defaultSites.url))
                    .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.color.color_light_grey)
                    .into(addButton)
            }
        }

        binding.getRoot().setOnClickListener(ClickListener(5, this, defaultSites))

        // In every other case the listener is set to null, so a recycled tile drops the long-click
        // listener left from its previous site.
        if (!name.contains("more", true) && items.size - 1 != position) {
            binding.getRoot().setOnLongClickListener(
                WebViewLongClickListener(
                    binding,
                    this,
                    defaultSites,
                    1
                )
            )
        } else {
            binding.getRoot().setOnLongClickListener(null)
        }
    }

    override fun getItemCount(): Int {
        return (if (items.isEmpty()) 0 else items.size)
    }
}
