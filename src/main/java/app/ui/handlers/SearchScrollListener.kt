/*
 * On each scroll change, logs the activity's private-mode flag under its TAG and, only in private
 * mode, calls AppUtils.setKeyboardVisible with true for the search field.
 */
package app.ui.handlers

import android.view.View
import app.binding.MainSearchBinding
import app.util.AppUtils
import com.melvevel.ui.activity.SearchActivity

class SearchScrollListener(
    private val activity: SearchActivity,
    private val binding: MainSearchBinding
) : View.OnScrollChangeListener {
    override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        AppUtils.reportTabValue(activity.TAG, "scroll: ${activity.isPrivateMode}")

        if (activity.isPrivateMode){
            AppUtils.setKeyboardVisible(binding.etSearch, true)
        }
    }
}
