/*
 * Runs one of two callbacks chosen by the kind number, and casts owner and extra to match that
 * kind. Kind 0 takes a title report from a web view in the browse activity. It trims and extends
 * the binding's ordered URL set, which serves as navigation history, then syncs the tab and
 * address bar. For non-private tabs it also launches tasks that update most-visited sites and
 * record history. Any other kind rebuilds a default site with a new title and URL and inserts it.
 */
package app.ui.handlers

import androidx.lifecycle.viewModelScope
import app.binding.WebBrowserBaseBinding
import app.data.BrowseHistory
import app.data.DefaultSites
import app.data.TopSite
import app.home.HomeFragment
import app.util.AppUtils
import app.viewmodel.InsertSiteLambda
import app.viewmodel.RecordVisitTask
import app.viewmodel.UpdateMostVisitedTask
import kotlinx.coroutines.launch

/**
 * The casts of a, b, owner and extra all depend on kind, and a mismatched argument throws
 * ClassCastException.
 */
class WebViewCallback(val kind: Int, val owner: Any, val extra: Any) : (Any?, Any?) -> Unit {
    override fun invoke(a: Any?, b: Any?) {
        when (kind) {
            0 -> {
                val webView = a as android.webkit.WebView
                val title = b as String
                val activity = owner as com.melvevel.ui.activity.BrowseActivity
                // lastUrl holds the page title here, and it later becomes the title of the top
                // site and the history entry.
                activity.lastUrl = title
                AppUtils.reportTabValue("pageChromeClint", "URL: ${webView.url}")
                activity.currentTab?.let { tab ->
                    tab.title = title
                    activity.currentTab!!.url = webView.url.toString()
                    // A page reached by a back step is already in the list: only the flag is reset.
                    if (activity.navigatingBack) {
                        activity.navigatingBack = false
                    } else {
                        // lastQuery holds the previous page's URL; when it is empty there is
                        // nothing to trim.
                        if (activity.lastQuery.length > 0) {
                            // Drop the entries after the current page before recording the new one
                            val binding = extra as WebBrowserBaseBinding
                            val wv = binding.webView
                            val cur = activity.lastQuery
                            val list = wv.urls
                            var idx = list.indexOf(cur)
                            // Example: urls [a, b, c, d] with cur b gives idx 1 and lastIndex 3,
                            // so {c, d} is dropped and leaves [a, b]. When cur is last or absent,
                            // nothing is dropped.
                            if (idx != -1 && idx < list.toList().lastIndex) {
                                val lst = wv.urls
                                val dropped = lst.drop(idx + 1).toSet()
                                lst.removeAll(dropped)
                            }
                        }
                        val wv = (extra as WebBrowserBaseBinding).webView
                        // urls is a set, so adding a URL that is already present keeps its earlier
                        // position.
                        wv.urls.add(webView.url.toString())
                        // After the add above, the index points at the last entry, e.g. 2 for [a,
                        // b, new].
                        activity.historyIndex = wv.urls.toList().lastIndex
                    }
                    // Kept as the previous URL for the next callback's trim.
                    activity.lastQuery = webView.url.toString()
                    val binding = extra as WebBrowserBaseBinding
                    binding.addressBar.setText(activity.lastQuery)
                    val curTab = activity.currentTab!!
                    // The tab gets the same set object, not a copy, so later changes to urls show
                    // in the tab; the cast throws if urls is not a LinkedHashSet.
                    curTab.uniqueSet = binding.webView.urls as LinkedHashSet<Any>
                    activity.mainViewModel.handleSiteClick(webView, activity.currentTab!!)
                    // Private tabs skip both the most-visited update and the history record.
                    if (!activity.currentTab!!.isPrivate) {
                        val site = TopSite(
                            0,
                            1,
                            activity.lastQuery,
                            AppUtils.extractDomain(webView.url!!),
                            activity.lastUrl
                        )
                        activity.mainViewModel.viewModelScope.launch {
                            UpdateMostVisitedTask(activity.mainViewModel, site).execute()
                        }
                        val vm = activity.mainViewModel
                        val h = BrowseHistory(id = 0, timeStamp = System.currentTimeMillis(), title = activity.lastUrl, url = activity.lastQuery, isGroupLabel = false)
                        vm.viewModelScope.launch { RecordVisitTask(vm, h).execute() }
                    }
                }
            }
            else -> {
                // Here a is the new title and b the new URL; the old site supplies only its id.
                val title = a as String
                val url = b as String
                val fragment = owner as HomeFragment
                val vm = fragment.tabViewModel
                val old = extra as DefaultSites
                val updated = DefaultSites(old.id, url, title)
                vm.viewModelScope.launch(block = InsertSiteLambda(vm, updated))
                // The toast is shown without waiting for the launched insert to finish.
                android.widget.Toast.makeText(fragment.requireContext(), "Update successfully", android.widget.Toast.LENGTH_SHORT).show()
            }
        }
    }
}
