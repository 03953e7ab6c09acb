/*
 * Records a visit: refreshes the timestamp of an existing history row for the URL, otherwise
 * inserts the entry.
 */
package app.viewmodel

import app.data.BrowseHistory

internal class RecordVisitTask(
    private val viewModel: BrowserViewModel,
    private val entry: BrowseHistory,
) {
    suspend fun execute() {
        val url = entry.url
        if (viewModel.repository.hasEntryForUrl(url)) {
            // Uses the current clock, not a time from entry.
            viewModel.repository.updateVisitTimestamp(System.currentTimeMillis(), url)
        } else {
            viewModel.repository.insertHistory(entry)
        }
    }
}
