/*
 * Calls onResult with the stored tab, possibly null, on the caller's thread.
 */
package app.viewmodel

import app.data.BrowseTabs

class NotifyTabAction constructor(private val onResult: (BrowseTabs?) -> Unit, private val tab: BrowseTabs?) {
    suspend fun invoke() {
        onResult(tab)
    }
}
