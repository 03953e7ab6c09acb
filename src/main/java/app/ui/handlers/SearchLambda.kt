/*
 * Routes SearchActivity callbacks by action. History items, top sites and plain strings start a
 * search through searchFor. A Boolean fills or hides the copied-text card from the clipboard. A
 * trending list refills activity.trendingSearches and feeds at most five names to startAdapter.
 * Views come from activity.binding, cast to MainSearchBinding each time they are used.
 */
package app.ui.handlers

import android.view.View
import android.content.ClipboardManager
import app.binding.MainSearchBinding
import app.data.BrowseHistory
import app.data.TopSite
import com.melvevel.model.TrendingSearch
import com.melvevel.ui.activity.SearchActivity

/**
 * Callback for [SearchActivity], its work chosen by [action].
 */
class SearchLambda(
    private val activity: SearchActivity,
    private val action: Int
) : (Any?) -> Unit {

    /**
     * The type of b depends on action: BrowseHistory for 0, Boolean for 1, a list of
     * TrendingSearch for 2, and String (or a TopSite, searched by its url) otherwise. Any other type throws ClassCastException.
     */
    override fun invoke(b: Any?) {
        when (action) {
            0 -> { val item = b as BrowseHistory
        activity.searchFor(item.url)
         }
            1 -> { val show = b as Boolean
        val binding = (activity.binding as MainSearchBinding)
        val r2 = binding.copiedSearchCard
        var clipText: String? = null
        if (show) {
            // The clipboard is read only when show is true, and only if the primary clip is
            // described as text/plain.
            val systemService = activity.getSystemService("clipboard") as ClipboardManager
            if (systemService.hasPrimaryClip()) {
                val primaryClipDescription = systemService.primaryClipDescription
                if (primaryClipDescription != null && primaryClipDescription.hasMimeType("text/plain")) {
                    val primaryClip = systemService.primaryClip
                    // Only the first item of the clip is used.
                    val tryConvertFilterCursorToMergeCursor3 = if (primaryClip != null) primaryClip.getItemAt(0) else null
                    if (tryConvertFilterCursorToMergeCursor3 != null) {
                        clipText = tryConvertFilterCursorToMergeCursor3.text?.toString()
                    }
                }
            }
            // Missing or empty text hides the card, so it never shows blank; tapping the container
            // passes clipText to ClickListener action 1.
            if (clipText != null && clipText.isNotEmpty()) {
                (activity.binding as MainSearchBinding).txtCopy.setText(clipText)
                (activity.binding as MainSearchBinding).container.setOnClickListener(ClickListener(1, activity, clipText))
                r2.visibility = View.VISIBLE
            } else {
                r2.visibility = View.GONE
            }
        } else {
            r2.visibility = View.GONE
        }
         }
            2 -> { val arrayList = b as List<*>
        // An empty list does nothing, leaving the old trending entries and row visibility as they
        // were.
        if (arrayList.isNotEmpty()) {
            val labelProperty = activity.trendingSearches
            // The trending list is cleared and refilled, not appended to.
            labelProperty.clear()
            for (fileExtensionGenerator in arrayList) {
                // Each element must be a TrendingSearch, or the cast throws partway through, after
                // the old list was already cleared.
                val ariaDownloadQueue = fileExtensionGenerator as TrendingSearch
                labelProperty.add(ariaDownloadQueue.name)
            }
            val binding2 = (activity.binding as MainSearchBinding)
            val pinnedAdsView2 = binding2.rowFour
            if (labelProperty.isEmpty()) {
                pinnedAdsView2.visibility = View.GONE
            } else {
                // Example: with 8 names, items 0 to 4 are shown along with the toolbar; with 5 or
                // fewer, all are shown and the toolbar is hidden.
                if (labelProperty.size > 5) {
                    activity.startAdapter!!.updateItems(labelProperty.subList(0, 5), false)
                    binding2.toolbar.visibility = View.VISIBLE
                } else {
                    activity.startAdapter!!.updateItems(labelProperty, false)
                    binding2.toolbar.visibility = View.GONE
                }
                // The toolbar listener is set in both branches, even when the toolbar is hidden.
                binding2.toolbar.setOnClickListener(SearchTrendingClickListener(activity, binding2, 1))
                pinnedAdsView2.visibility = View.VISIBLE
            }
        }
         }
            else -> { val item2 = if (b is TopSite) b.url else b as String
        activity.searchFor(item2)
         }
        }
    }
}
