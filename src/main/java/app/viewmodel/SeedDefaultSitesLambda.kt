/*
 * Clears the sites, then, only if the default-site count is zero, inserts six default sites in a
 * fixed order with 100 ms pauses between inserts.
 */
package app.viewmodel

import app.data.DefaultSites
import kotlinx.coroutines.delay

internal suspend fun BrowserViewModel.seedDefaultSitesLambda() {
    // The clear finishes before the count below is read.
    repository.clearSites()
    // The default sites are only added while the table is still empty
    if (repository.countDefaultSites() == 0) {
        repository.insertItem(DefaultSites(name = "Google", url = "https://www.google.com/"))
        // Each pause suspends without blocking the thread, so the five pauses add about 500 ms to
        // the seed.
        delay(100)
        repository.insertItem(DefaultSites(name = "Facebook", url = "https://www.facebook.com/"))
        delay(100)
        repository.insertItem(DefaultSites(name = "Instagram", url = "https://www.instagram.com/"))
        delay(100)
        repository.insertItem(DefaultSites(name = "Youtube", url = "https://m.youtube.com/"))
        delay(100)
        repository.insertItem(DefaultSites(name = "Wikipedia", url = "https://www.wikipedia.org/"))
        delay(100)
        repository.insertItem(DefaultSites(name = "Amazon", url = "https://www.amazon.in/"))
    }
}
