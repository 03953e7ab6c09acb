/*
 * Shows a list of TopSite entries as tiles with a title and an icon, and sends clicks to a
 * ClickListener of kind 7. The title colour comes from a theme colour preference read once in
 * init, or from the theme's primary text colour when that preference is empty. The icon is a
 * bundled drawable when the site name contains one of five known substrings. Otherwise it is a
 * favicon loaded by Glide.
 */
package app.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.SquircleItemBinding
import app.data.TopSite
import app.home.HomeCallback
import app.ui.handlers.ClickListener
import app.util.AppUtils
import com.bumptech.glide.Glide
import com.melvevel.R
import com.google.common.reflect.PreferenceHelper

class DefaultSitesAdapter(val ctx: Context, val itemClick: HomeCallback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var sites : MutableList<TopSite> = ArrayList<TopSite>()
    var themeColor : String
    init {
        // The preference is read only when the adapter is created, so later changes show only in a
        // new adapter.
        themeColor = PreferenceHelper.getString("wallpaper_theme_color", "")
    }

    override fun getItemCount(): Int {
        return if (sites.isEmpty()) 0 else sites.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val name = sites[position]
        val cb = (holder as DefaultSiteViewHolder).item

        cb.titleText.text = name.name
        if (themeColor.length > 0) {
            // Color.parseColor throws IllegalArgumentException if the stored string is not a valid
            // colour.
            cb.titleText.setTextColor(Color.parseColor(themeColor))
        } else {
            cb.titleText.setTextColor(cb.root.context.resources.getColor(R.color.color_text_primary, cb.root.context.theme))
        }
        cb.cardView.style.setColor(-1)
        val name2 = name.name
        // The checks are case-sensitive and the first match wins, so a name containing both
        // "google" and "youtube" gets the Google icon.
        val contains = name2.contains("google")
        val addButton = cb.addButton as AppCompatImageView
        // This cancels any Glide load still pending on a recycled view, so it cannot overwrite the
        // bundled drawable set below.
        Glide.with(addButton.context).clear(addButton)
        if (contains) {
            addButton.setImageResource(R.drawable.ic_google)
        } else if (name2.contains("youtube")) {
            addButton.setImageResource(R.drawable.ic_youtube)
        } else if (name2.contains("wikipedia")) {
            addButton.setImageResource(R.drawable.ic_wikipedia)
        } else if (name2.contains("facebook")) {
            addButton.setImageResource(R.drawable.ic_facebook)
        } else if (name2.contains("instagram")) {
            addButton.setImageResource(R.drawable.ic_instagram)
        } else {
            // Names matching none of the substrings fall back to the site's favicon, with a light
            // grey placeholder while it loads.
            Glide.with(addButton.context).load(AppUtils.getFaviconUrl(name.url)).placeholder(R.color.color_light_grey).into(addButton)
        }
        cb.root.setOnClickListener(ClickListener(7, this, name))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DefaultSiteViewHolder(DataBindingUtil.inflate<SquircleItemBinding>(LayoutInflater.from(ctx), R.layout.item_default_sites, parent, false))
    }
}
