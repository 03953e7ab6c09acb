/*
 * Turns a tap on one menu sheet entry into the action picked by the mode given at construction, so
 * each entry gets its own instance of this listener. Most modes start an activity from the sheet
 * with FLAG_ACTIVITY_CLEAR_TOP and then dismiss the sheet. Mode 2 dismisses the sheet and asks it
 * to close the app. Mode 5 switches between private and normal browsing through the sheet's view
 * model. All work goes through the MenuSheet passed in, which supplies the activity, the view
 * model, the private-mode and dismissed flags, and the dismissal.
 */
package app.menu

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import com.melvevel.R
import com.melvevel.ui.activity.AdBlockActivity
import com.melvevel.ui.activity.HistoryActivity
import com.melvevel.ui.bookmarks.activity.BookmarkActivity
import com.melvevel.ui.download.activity.DownloadActivity
import com.melvevel.ui.settings.activity.AppSettingsActivity
import com.melvevel.ui.settings.activity.SettingsActivity
import com.google.common.reflect.PreferenceHelper
import app.data.BrowseTabs
import app.common.DelayedAction
import app.util.AppUtils
import theme.ThemeUpdateRequest
import org.greenrobot.eventbus.EventBus

/**
 * The mode is read on every click and never changes, so two entries that share one instance also
 * share one action.
 */
class MenuClickListener(val dialog: MenuSheet, val mode: Int) :
    View.OnClickListener {
    /**
     * The clicked view is ignored, so a null view still runs the action for the mode.
     */
    override fun onClick(view: View?) {
        // Negative values and values above 9 fall to the else branch, which opens HistoryActivity
        // with flag 1, the same as openAppHistory.
        when (mode) {
            0 -> {
                openSpeedTestClick()
            }
            1 -> openSettings()
            2 -> {
                dialog.dismiss()
                dialog.closeApp()
            }
            3 -> openAdBlockSettings()
            4 -> openPrivateTabSettings()
            5 -> togglePrivateMode()
            6 -> openWebViewSettings()
            7 -> openHistory()
            8 -> openDownLoads()
            9 -> openBookmarks()
            else -> openAppHistory()
        }
    }

    private fun openSpeedTestClick() {
        val activity = dialog.requireActivity()
        // The stored speed_test value, or an empty string when the key is unset, is passed to
        // openSpeedTest with the sheet's activity, and only then is the sheet dismissed.
        PreferenceHelper.openSpeedTest(activity, PreferenceHelper.getDefaultPreference().getString("speed_test", "").toString())
        dialog.dismiss()
    }

    private fun openSettings() {
        // setFlags replaces any flags on the intent with FLAG_ACTIVITY_CLEAR_TOP, so an
        // AppSettingsActivity already in the task is brought forward and the activities above it
        // are finished, rather than a second copy being stacked.
        dialog.startActivity(
            Intent(
                dialog.requireActivity(),
                AppSettingsActivity::class
                    .java
            ).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        )
        dialog.dismiss()
    }


    /**
     * Switches to the opposite of dialog.privateMode. In private mode it fetches the normal tab,
     * otherwise the private tab, and the callback then either deletes that tab's offline page or
     * stores a new home tab of the target kind.
     */
    private fun togglePrivateMode() {
        val dbViewModel = dialog.dbViewModel
        // Read now: the tab arrives after the sheet is dismissed, when it has no context left.
        val newTab = dialog.getString(R.string.new_tab)
        if (dialog.privateMode) {
            // The callback gets the fetched tab or null. A null tab and a tab whose url passes
            // isWebUrl both reach the new-tab branch below; only a non-null tab with a non-web url
            // takes the early return.
            dbViewModel.fetchNormalTab {
                // When the fetched tab's url fails isWebUrl, the current tab is unmarked and that
                // tab is made current by id. No new tab is created in that case.
                if (it != null) {
                    if (!AppUtils.isWebUrl(it.url)) {
                        dialog.dbViewModel.deleteAllHistory()
                        dialog.dbViewModel.deleteOfflinePage(it.id)
                        return@fetchNormalTab Unit
                    }
                }

                // Otherwise the current tab is unmarked and a fresh active home tab is stored with
                // isPrivate false.
                dialog.dbViewModel.deleteAllHistory()
                dialog.dbViewModel.updateSite(
                    BrowseTabs(
                        title = newTab,
                        url = "home",
                        isPrivate = false,
                        isRecent = true
                    )
                )
            }
        } else {
            // Mirrors the branch above, but fetches the private tab and stores the new home tab
            // with isPrivate true.
            dbViewModel.fetchPrivateTab {
                if (it != null) {
                    if (!AppUtils.isWebUrl(it.url)) {
                        // deleteAllHistory runs on both paths of the callback, before either the
                        // offline page is deleted or the new tab is stored.
                        dialog.dbViewModel.deleteAllHistory()
                        dialog.dbViewModel.deleteOfflinePage(it.id)
                        return@fetchPrivateTab Unit
                    }
                }
                dialog.dbViewModel.deleteAllHistory()
                dialog.dbViewModel.updateSite(
                    BrowseTabs(
                        title = newTab,
                        url = "home",
                        isPrivate = true,
                        isRecent = true
                    )
                )
            }
        }
        // The flag is read before this method's own dismiss() below. The delayed action is
        // therefore posted only when the sheet was already marked dismissed on entry, and
        // DelayedAction(3) runs on the main thread 200 ms later.
        if (dialog.dismissed) {
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed(
                DelayedAction(3),
                200
            )
        }
        // postSticky keeps this event in EventBus as the latest of its type, so a subscriber that
        // registers after the switch still gets the private_mode theme update.
        EventBus.getDefault().postSticky(ThemeUpdateRequest(updatePrivateModel = "private_mode"))
        dialog.dismiss()
    }

    /**
     * Opens the same AdBlockActivity as openAdBlockSettings; the two differ only in the boolean
     * extra flag, false here and true there.
     */
    private fun openPrivateTabSettings() {
        dialog.startActivity(
            Intent(
                dialog.requireActivity(),
                AdBlockActivity::class.java
            ).putExtra("flag", false).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        )
        dialog.dismiss()
    }

    private fun openAdBlockSettings() {
        dialog.startActivity(
            Intent(
                dialog.requireActivity(),
                AdBlockActivity::class.java
            ).putExtra("flag", true).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        )
        dialog.dismiss()
    }

    private fun openWebViewSettings() {
        dialog.startActivity(
            Intent(
                dialog.requireActivity(),
                SettingsActivity::class
                    .java
            ).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        )
        dialog.dismiss()
    }

    private fun openBookmarks() {
        dialog.startActivity(
            Intent(
                dialog.requireActivity(),
                BookmarkActivity::class
                    .java
            ).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        )
        dialog.dismiss()
    }

    private fun openDownLoads() {
        // position is stored as an Int extra with value 0, so the receiving side reads it back as
        // an Int under the same key.
        dialog.startActivity(
            Intent(
                dialog.requireActivity(),
                DownloadActivity::class
                    .java
            )
                .putExtra("position", 0).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        )
        dialog.dismiss()
    }

    /**
     * Opens the same HistoryActivity as openAppHistory; the two differ only in the Int extra flag,
     * 0 here and 1 there.
     */
    private fun openHistory() {
        dialog.startActivity(
            Intent(
                dialog.requireActivity(),
                HistoryActivity::class
                    .java
            )
                .putExtra("flag", 0).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        )
        dialog.dismiss()
    }


    private fun openAppHistory() {
        dialog.startActivity(
            Intent(
                dialog.requireActivity(),
                HistoryActivity::class
                    .java
            )
                .putExtra("flag", 1).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        )
        dialog.dismiss()
    }
}
