package com.melvevel.ui.activity

import android.app.Activity
import android.util.Log
import com.google.android.material.snackbar.Snackbar

/** A suggested site on the search screen: a most-visited site, as MostSiteAdapter shows it. */
typealias TrendingSearchEntity = app.data.TopSite

/** A recent search is its text, as TrendingSearchAdapter shows it. */
typealias RecentSearchEntity = String?

/** Shows [message] in a short snackbar over the activity's content. */
fun Activity.showSnackBar(message: String) {
    Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT).show()
}

/** Writes [message] to the debug log under [tag]. */
fun showLog(tag: String, message: String) {
    Log.d(tag, message)
}

/**
 * The progress view the search screen hides once its lists are filled. The screen shows none of
 * its own, so hiding is a no-op unless a caller registered one in [progressView].
 */
class ProgressDialogExtension private constructor() {
    var progressView: android.app.Dialog? = null

    fun hideProgressView() {
        progressView?.dismiss()
        progressView = null
    }

    companion object {
        val getInstance: ProgressDialogExtension by lazy { ProgressDialogExtension() }
    }
}

/** Drops the list's recycled rows, and the images they hold, before it is refilled. */
fun androidx.recyclerview.widget.RecyclerView.clearImages() {
    recycledViewPool.clear()
}

/** Empties the adapter's rows before it is refilled. */
fun app.adapter.TrendingSearchAdapter.clearImages() {
    updateItems(ArrayList(), false)
}

/** The address without its scheme, a leading "www." and a trailing "/", as lists show it. */
fun String.shorten(): String =
    removePrefix("https://").removePrefix("http://").removePrefix("www.").removeSuffix("/")

/** Moves [url]'s site to the end of the list; a url not in the list changes nothing. */
@JvmName("moveSiteToLast")
fun MutableList<app.data.TopSite>.destroyOrMoveToLastItem(url: String) {
    val site = firstOrNull { it.url == url } ?: return
    remove(site)
    add(site)
}

/** Moves [name] to the end of the list; a name not in the list changes nothing. */
@JvmName("moveSearchToLast")
fun MutableList<String?>.destroyOrMoveToLastItem(name: String) {
    if (remove(name)) add(name)
}

private val searchDao: app.viewmodel.TabDao
    get() = com.melvevel.AppLifeCycle.database.getDao() as app.viewmodel.TabDao

/** Makes the recent search [name] the latest one. Runs on the caller's (IO) thread. */
fun app.home2.HomeViewModel.qualifiedRecentDeletion(name: String?) {
    if (name != null) searchDao.updateRecentSearchTime(System.currentTimeMillis(), name)
}

/** Deletes the history entry [item] (by its url); null deletes nothing. Runs on the caller's (IO) thread. */
fun app.home2.HomeViewModel.deleteHistoryItem(item: app.data.BrowseHistory?) {
    if (item != null) searchDao.deleteHistoryByUrl(item.url)
}

/** Stores each of [sites] not stored yet. Runs on the caller's (IO) thread. */
fun app.home2.HomeViewModel.saveSuggestedSites(sites: List<app.data.TopSite>) {
    for (site in sites.toList()) {
        if (!searchDao.topSiteExists(site.domain)) searchDao.insertTopSite(site)
    }
}
