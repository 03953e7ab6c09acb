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
