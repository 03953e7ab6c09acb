/*
 * Records a blocked-ad domain when blocking is on: an empty domain is ignored, a known domain only
 * has its duplicates removed, and a new one is inserted and then all duplicates are cleaned after
 * 500 ms.
 */
package app.viewmodel

import app.data.BlockAds
import com.google.common.reflect.i_2
import kotlinx.coroutines.delay

suspend fun adBlockCheckCoroutine(siteInfo: BlockAds, viewModel: BrowserViewModel) {
    val siteDomain = siteInfo.siteDomain
    if (siteDomain.isEmpty()) return

    // A missing ad_block_enable setting counts as off.
    if (!i_2.n().getBoolean("ad_block_enable", false)) return

    val exists = viewModel.repository.checkBlockAdsDomainExist(siteDomain)

    if (exists) {
        viewModel.repository.removeDuplicateBlockAds(siteDomain)
    } else {
        // Insert the new ad domain
        viewModel.repository.insertBlockAds(siteInfo)

        // Wait a bit before cleanup
        delay(500)
        viewModel.repository.cleanDuplicateBlockAds()

    }
}
