/*
 * Wraps one of several deferred operations as a no-argument function. The id picks the operation
 * and decides which types the two payloads are cast to. Id 0 returns the preferences file for a
 * DataStoreDelegate, and DataStoreDelegate uses it that way to locate its store. Any other id runs
 * UI work through executeAction. A payload of the wrong type for its id fails with
 * ClassCastException when the action is invoked.
 */
package app.store

import android.app.Dialog
import android.content.Context
import android.widget.PopupWindow
import android.widget.Toast
import app.binding.HistoryActivityBindingBase as ActivityHistoryBinding
import app.util.AppUtils
import com.melvevel.ui.activity.BrowseActivity
import com.melvevel.ui.activity.HistoryActivity
import com.melvevel.ui.activity.SetWallpaperActivity
import org.greenrobot.eventbus.EventBus
import theme.ThemeUpdateRequest
import java.io.File

class DeferredAction(
    val id: Int,
    val payload: Any,
    val payload2: Any
) : Function0<Any> {
    /**
     * Non-zero ids yield Unit from executeAction, which satisfies the Any return type.
     */
    override operator fun invoke(): Any = when (id) {
        0 -> resolvePreferencesFile(
            payload as Context,
            (payload2 as DataStoreDelegate).name
        )

        else -> executeAction()
    }

    fun executeAction() {
        when (id) {
            // Dismisses the popup, then applies the activity's current menu selection.
            1 -> {
                (payload as PopupWindow).dismiss()
                val activity = payload2 as BrowseActivity
                BrowseActivity.applyMenuSelection(activity, activity.menuSelection)
            }

            2 -> {
                (payload as ActivityHistoryBinding).apply {
                    AppUtils.animateViewIn(viewToolbar)
                    etSearch.apply {
                        text!!.clear()
                        AppUtils.setKeyboardVisible(this, true)
                    }
                }
                (payload2 as HistoryActivity).apply {
                    // After the search field is cleared, both adapters are filtered with an empty
                    // string; either adapter may be null and is then skipped.
                    historyAdapter?.filter("")
                    searchAdapter?.filter("")
                }
            }

            else -> {
                (payload as SetWallpaperActivity).apply {
                    // Every id other than 0, 1 and 2 lands here: it shows a toast, dismisses the
                    // dialog, posts an event and finishes the activity.
                    Toast.makeText(this, "Wallpaper set successfully", Toast.LENGTH_SHORT).show()
                    (payload2 as Dialog).dismiss()
                    // Posted as sticky, so EventBus still delivers it to subscribers that register
                    // later.
                    EventBus.getDefault().postSticky(
                        ThemeUpdateRequest(
                            null,
                            "wallpaper_update",
                            null,
                            null,
                            null,
                            null,
                            251
                        )
                    )
                    finish()
                }
            }
        }
    }

    companion object {
        fun resolvePreferencesFile(context: Context, dataStoreName: String): File {
            val filename = "$dataStoreName.preferences_pb"
            // Example: the name "settings" gives filesDir/datastore/settings.preferences_pb.
            return File(context.applicationContext.filesDir, "datastore/$filename")
        }
    }
}
