/*
 * Handles the History popup menu. Mode 0 builds a Room query over offline_page, sorted by title
 * ascending. It wraps the query in invalidation-tracker LiveData, so results are sent again
 * whenever that table changes, and passes them to HistoryActionHandler with code 2. Any other mode
 * observes the view model's offlinePages and uses handler code 3. Both results go through
 * FunctionObserver with code 4.
 */
package app.ui.handlers

import android.view.View
import android.widget.PopupWindow
import androidx.lifecycle.LiveData
import androidx.room.RoomSQLiteQuery
import app.viewmodel.DaoQueryCallable
import com.melvevel.ui.activity.HistoryActivity

// Click handler for the History screen's popup menu.
// Both actions reload the list only when the screen mode is 1, then close the popup.
class HistoryMenuClickListener(
    private val activity: HistoryActivity,
    private val popupWindow: PopupWindow,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> if (activity.modeLazy.value == 1) {
                val dao = activity.viewModel.repository.offlinePageDao
                // The query is acquired with 0 arguments because it has no bind parameters.
                val query = RoomSQLiteQuery.acquire("SELECT * FROM offline_page ORDER BY title ASC", 0)
                val data: LiveData<*> = dao.database.invalidationTracker
                    .createLiveData(arrayOf("offline_page"), DaoQueryCallable(dao, query, 23))
                // The observer is bound to the activity's lifecycle, so updates stop once the
                // activity is destroyed.
                data.observe(
                    activity,
                    FunctionObserver(4, HistoryActionHandler(activity, 2))
                )
            }
            else -> if (activity.modeLazy.value == 1) {
                activity.viewModel.offlinePages.observe(
                    activity,
                    FunctionObserver(4, HistoryActionHandler(activity, 3))
                )
            }
        }
        // The popup is dismissed in every case, including when the mode check blocked the reload.
        popupWindow.dismiss()
    }
}
