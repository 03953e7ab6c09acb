/*
 * Stores a count received for pager page 0 (mode 0) in lastTabIndex, or for page 1 (other modes)
 * in savedTabIndex. It writes the count to the tab count label only while that page is selected;
 * PagerPageChangeListener shows the stored value when the page changes.
 */
package app.ui.handlers

import com.melvevel.ui.activity.TabsActivity
import app.binding.TabsBinding

class TabsCountUpdater(
    private val activity: TabsActivity,
    private val binding: TabsBinding,
    private val mode: Int
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        when (mode) {
            0 -> {
                activity.lastTabIndex = p1
                if (binding.viewPager.currentItem == 0) {
                    binding.txtTabCount.text = p1.toString()
                }

            }

            else -> {
                activity.savedTabIndex = p1
                if (binding.viewPager.currentItem == 1) {
                    binding.txtTabCount.text = p1.toString()
                }
            }
        }
    }
}
