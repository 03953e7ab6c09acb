/*
 * Reacts to home page data for a fragment's settings binding, and the caseId chosen at
 * construction means each instance handles one kind of update. Case 0 takes a site list. It
 * refreshes the clear button and the menu adapter, re-subscribes a preference observer on the view
 * lifecycle, and posts a sticky theme event. Every other case passes through the String overload,
 * which loads the search engine icon for case 1 or else spreads a color string to the adapters and
 * text views.
 */
package app.home

import android.graphics.Color
import android.view.View
import androidx.lifecycle.LiveData
import app.binding.PageSettingsBinding
import app.data.TopSite
import app.home2.HomeViewModel
import o3.PrefLiveData
import app.ui.handlers.FunctionObserver
import app.util.AppUtils
import com.melvevel.R
import com.google.common.reflect.PreferenceHelper
import org.greenrobot.eventbus.EventBus
import theme.ThemeUpdateRequest

/**
 * Home page callback. Depending on [caseId] it shows the most visited sites (0),
 * loads the search engine icon (1) or applies the theme color (any other value).
 */
internal class HomeUiCallback(private val fragment: HomeFragment, private val binding: PageSettingsBinding, private val caseId: Int) : (Any?) -> Unit {
    /**
     * Holds the current preference observable so that a new list can detach its observers before a
     * fresh one is created; it starts as null.
     */
    private var mostVisitedPref: LiveData<*>? = null
    /**
     * Case 0 expects a List<TopSite>. Every other case calls the String overload, so p1 must
     * then be a String or the cast throws ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (caseId) {
            0 -> {
                // Old observers are removed first, so only the latest list decides whether
                // mostVisitedView is shown. It is shown only when the preference is true and the
                // list is not empty.
                val helpers =p1 as MutableList<TopSite>; mostVisitedPref?.removeObservers(fragment.viewLifecycleOwner); PrefLiveData(true, "most_visited").also { mostVisitedPref = it }.observe(
                    fragment.viewLifecycleOwner,
                    FunctionObserver(
                        14,
                        { show: Boolean ->
                            binding.mostVisitedView.visibility =
                                if (show && helpers.isNotEmpty()) View.VISIBLE else View.GONE
                        }
                    )
                ); if (helpers.isNotEmpty()) {
                    // The clear button follows the list size, so a list of zero sites gives GONE.
                    binding.btnClear.setVisibility(
                        View.VISIBLE
                    )
                } else {
                    binding.btnClear.setVisibility(View.GONE)
                }; fragment.menuHelper?.also { adapter ->
                    adapter.sites = helpers; adapter.notifyDataSetChanged()
                }; EventBus.getDefault()
                    .postSticky(ThemeUpdateRequest(null, null, null, "data_loaded", null, null)); if (AppUtils.cachedHelper != null) {
                    // After the list is handled, a cached item held in AppUtils is handed to
                    // handleSiteClick together with the binding's root view.
                    fragment.tabViewModel.handleSiteClick(
                        (fragment.getBinding() as PageSettingsBinding).root,
                        AppUtils.cachedHelper
                    )
                }
            }

            else -> invoke(p1 as String)
        }
    }

    /**
     * Receives the string for every caseId except 0. Case 1 passes it to loadSearchEngineIcon
     * along with the search engine button.
     */
    fun invoke(helpers: String) {
        when (caseId) {
            1 -> {
                (fragment.settingsViewModel.value as HomeViewModel).loadSearchEngineIcon(binding.btnSearchEngine, helpers)
            }

            else -> {
                // Both adapters get the color string before any parsing, so they receive it even
                // if it is not a valid color.
                HomeFragment.adapter?.also { h ->
                    h.themeColor = helpers; h.notifyDataSetChanged()
                }; fragment.menuHelper?.also { adapter ->
                    adapter.themeColor = helpers; adapter.notifyDataSetChanged()
                }; if (helpers.isNotEmpty()) {
                    // Color.parseColor throws on an unparseable string. Each failure is printed
                    // and leaves that view's text color unchanged.
                    try {
                        binding.tagMostVisited.setTextColor(Color.parseColor(helpers))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }; try {
                        binding.btnClear.setTextColor(Color.parseColor(helpers))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    // An empty string falls back to the stored color_primary preference,
                    // defaulting to #8F27C9, for the clear button, and to the primary text color
                    // resource for the label.
                    try {
                        binding.btnClear.setTextColor(
                            Color.parseColor(
                                PreferenceHelper.preferences().getString("color_primary", "#8F27C9").toString()
                            )
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }; binding.tagMostVisited.setTextColor(
                        fragment.resources.getColor(
                            R.color.color_text_primary
                        )
                    )
                }
            }
        }
    }

}
