/*
 * Receives a list of search engines, logs its size under the tag MainActivity, and puts it into
 * the bound recycler as a new SearchEngineAdapter tied to the popup window; action only picks the
 * code given to PopupDismissCallback.
 */
package app.ui.handlers

import android.widget.PopupWindow
import app.adapter.SearchEngineAdapter
import app.binding.RecyclerBaseBinding
import app.util.AppUtils
import com.melvevel.model.SearchEngine
import kotlin.jvm.internal.Lambda

class LiveListLambda(
    val controller: RecyclerBaseBinding,
    val window: PopupWindow?,
    val action: Int,
) : Lambda<Unit>(1), Function1<List<SearchEngine>, Unit> {
    override fun invoke(items: List<SearchEngine>) {
        when (action) {
            0 -> {
                AppUtils.cachedHelper
                AppUtils.reportTabValue("MainActivity", "liveList: " + items.size)
                // The window must be non-null here, since !! throws otherwise; action 0 passes
                // code 0 and every other action passes 1.
                controller.setItems(SearchEngineAdapter(items,
                    PopupDismissCallback(window!!,
                        0)))
            }

            else -> {
                AppUtils.cachedHelper
                AppUtils.reportTabValue("MainActivity", "liveList: " + items.size)
                controller.setItems(SearchEngineAdapter(items,
                    PopupDismissCallback(window!!,
                        1)))
            }
        }
    }
}
