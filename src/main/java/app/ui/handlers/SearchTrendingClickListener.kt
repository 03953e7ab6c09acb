/*
 * Handles two buttons on the search screen by mode. Mode 0 logs an event and searches the field's
 * text; any other mode toggles the trending list between its first five items and all items.
 * activity.isCopiedTextShown holds the toggle state and is flipped after each toggle click.
 */
package app.ui.handlers

import android.view.View
import com.melvevel.R
import com.melvevel.ui.activity.SearchActivity
import app.binding.MainSearchBinding
import app.util.AppUtils

class SearchTrendingClickListener(
    private val activity: SearchActivity,
    private val binding: MainSearchBinding,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                activity.analytics?.logEvent("Button - Search Site")
                activity.searchFor(binding.etSearch.text.toString())
                AppUtils.setKeyboardVisible(binding.etSearch, true)
            }

            else -> {
                activity.analytics?.logEvent("Button - More Trending")
                // When the flag is true the full list is showing, so this click collapses it to
                // five items with the down arrow and the show-more label. When it is false, the
                // click expands the list with the up arrow and the show-less label.
                val isCopiedTextShown = activity.isCopiedTextShown
                val recentSearches = activity.trendingSearches
                if (isCopiedTextShown) {
                    binding.imgMoreTrending.setImageResource(R.drawable.ic_arrow_down)
                    binding.txtMoreTrending.text = activity.getString(R.string.show_more)
                    // subList(0, 5) throws when fewer than five trending searches exist. It is a
                    // view backed by recentSearches.
                    activity.startAdapter!!.updateItems(
                        recentSearches.subList(0, 5), false
                    )
                } else {
                    binding.imgMoreTrending.setImageResource(R.drawable.ic_arrow_up)
                    binding.txtMoreTrending.text = activity.getString(R.string.show_less)
                    activity.startAdapter!!.updateItems(
                        recentSearches, true
                    )
                }
                activity.isCopiedTextShown = !isCopiedTextShown
            }
        }
    }
}
