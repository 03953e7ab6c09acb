/*
 * Handles clicks on OldMainActivity buttons, with eventType choosing the action: open a store
 * page, launch search, fetch games and start a review flow, refresh the tab-switcher view and open
 * tabs, show the options sheet, or quick exit. Every branch except the first logs an analytics
 * event when analytics is non-null. State is shared through the static HomeFragment.binding3 and
 * AppUtils.cachedHelper. On exit, either a dialog takes over through its own listeners, or data is
 * cleared by BrowsingPreference flags before a final task is posted 200 ms later.
 */
package app.ui.handlers

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import app.ads.AdsHelper
import app.binding.DialogOrItemBinding
import app.common.CallbackDispatcher2
import app.tabs.TabsNavigator
import app.home.HomeFragment
import app.home2.FetchGamesIfEmptyTask
import app.home2.HomeViewModel
import app.menu.MenuSheet
import app.util3.BrowsingPreference
import app.util3.FormatUtils
import app.util3.ThemeColorApplier
import app.util.AppUtils
import app.window.WindowUtils
import com.melvevel.ui.activity.OldMainActivity
import com.google.android.material.card.MaterialCardView
import com.google.common.reflect.i_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MenuButtonClickListener(private val context: OldMainActivity,  private val eventType: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (eventType) {
            0 -> {
                val activity = (context as OldMainActivity)
                activity.apply {
                    try {
                        // The package name is read with key app_UpdatePackageName, with the
                        // packageName of i_2.l() as the default, and appended to the Play Store
                        // details URL. Any exception, such as no app handling ACTION_VIEW, ends in
                        // a toast instead of a crash.
                        val params: Uri =
                            Uri.parse("https://play.google.com/store/apps/details?id=" + i_2.n()
                                .getString("app_UpdatePackageName", i_2.l().packageName))
                        val intent: Intent = Intent(Intent.ACTION_VIEW, params)
                        startActivity(intent)
                    } catch (ex: Exception) {
                        Toast.makeText(activity, "Something want wrong", Toast.LENGTH_SHORT).show()
                    }
                }
            }

            1 -> {
                val activity = (context as OldMainActivity)
                val instance = activity.analytics
                instance?.logEvent("Button - Search")
                AdsHelper.launchSearch(activity)
            }

            2 -> {
                val activity = (context as OldMainActivity)
                val instance = activity.analytics
                instance?.logEvent("Button - Game")

                activity.homeViewModel.apply {
                    val responseList = OldMainActivityCallback(activity, 3)
                    // The fetch runs on the IO dispatcher inside viewModelScope, so it is
                    // cancelled with the view model; it is given an OldMainActivityCallback with
                    // id 3.
                    viewModelScope.launch(Dispatchers.IO) {
                        FetchGamesIfEmptyTask(responseList)()
                    }

                }

                // Starts the in-app review flow
                val instance2 = FormatUtils.createFromContext(activity)
                val reviewFlow = instance2.requestReviewFlow()
                // CallbackDispatcher2 with id 2 receives the object from createFromContext and the
                // activity, and runs when the review-flow request completes.
                reviewFlow.addOnCompleteListener(
                    CallbackDispatcher2(2, instance2,
                    activity))
            }

            3 -> {
                val activity = (context as OldMainActivity)
                val instance = activity.analytics
                instance?.logEvent("Button - Tabs")
                // binding3 is static and may be null; in that case no view is refreshed and only
                // the tabs are opened.
                val value = HomeFragment.binding3
                if (value != null) {
                    // In private mode, both buttons are set to GONE (8) before applyToView runs.
                    // Afterwards they are restored to VISIBLE (0) or left GONE according to
                    // visible_theme_button and visible_internet_button, which both default to
                    // true. A null cachedHelper throws NullPointerException.
                    if (AppUtils.cachedHelper!!.isPrivate) {
                        val binding2 = HomeFragment.binding3!!.btnAppearance
                        binding2.setVisibility(8)
                        val viewMain = HomeFragment.binding3!!.viewMain
                        viewMain.setVisibility(8)
                    }
                    val mainViewModel = activity.mainViewModel
                    val root = HomeFragment.binding3!!.root
                    mainViewModel.applyToView(root, AppUtils.cachedHelper)
                    if (AppUtils.cachedHelper!!.isPrivate) {
                        val btnAppearance = HomeFragment.binding3!!.btnAppearance
                        btnAppearance.setVisibility(
                            if (i_2.n().getBoolean("visible_theme_button", true)) 0 else 8
                        )
                        val binding3 = HomeFragment.binding3!!.viewMain
                        binding3.setVisibility(
                            if (i_2.n().getBoolean("visible_internet_button", true)) 0 else 8
                        )
                    }
                }

                val str = AppUtils.cachedHelper!!.isPrivate
                // openTabs receives true and the current private flag, so the mode at click time
                // decides which tabs open.
                TabsNavigator.openTabs(activity, true, str)
            }

            4 -> {
                val activity = (context as OldMainActivity)
                val instance = activity.analytics
                instance?.logEvent("Button - Default Options")
                // The sheet's callback is an OldMainExitLambda with id 0, and its fields are all
                // set before show, under the fragment tag X Settings.
                val quickOptionsSheet = MenuSheet(OldMainExitLambda(context, 0))
                val privateMode = AppUtils.cachedHelper!!.isPrivate
                val mainViewModel = (context as OldMainActivity).mainViewModel
                quickOptionsSheet.dismissed = false
                quickOptionsSheet.privateMode = privateMode
                quickOptionsSheet.settingsHolder = mainViewModel
                quickOptionsSheet.show(
                    (context as OldMainActivity).supportFragmentManager,
                    "X Settings")
            }

            else -> {
                val activity = context

                val analytics = activity.analytics
                analytics?.logEvent("Button - Quick Exit")
                // popup_on_exit defaults to false, so without that flag the exit clears data at
                // once instead of asking first.
                if (i_2.n().getBoolean("popup_on_exit", false)) {
                    // Shows the exit dialog with the clearing options
                    val progressBarLayout =
                        Dialog(activity)
                    progressBarLayout.setCancelable(true)
                    val window = progressBarLayout.window
                    if (window != null) {
                        WindowUtils.applyBackground(0, window)
                    }
                    var cancelBtn = DialogOrItemBinding.inflateExitDialog(activity.getLayoutInflater())
                    progressBarLayout.setContentView(cancelBtn.getRoot())
                    // Each binding view is cast to a concrete type, and a layout that does not
                    // match throws ClassCastException. The three check boxes start from the
                    // clear-history, clear-open-tabs and clear-recent-search preferences, in that
                    // order.
                    val bannerBinding = (cancelBtn.container as MaterialCardView)
                    val btnText = cancelBtn.cardView
                    val prefs = (cancelBtn.actionView as CheckBox)
                    val check = cancelBtn.relativeLayout as CheckBox
                    val mainLayout = cancelBtn.checkedView as CheckBox
                    val txtExit = cancelBtn.titleView
                    ThemeColorApplier.applyCardPrimaryBackground(bannerBinding)
                    ThemeColorApplier.applyCheckBoxTint(prefs)
                    ThemeColorApplier.applyCheckBoxTint(check)
                    ThemeColorApplier.applyCheckBoxTint(mainLayout)
                    ThemeColorApplier.applyTextContrastColor(txtExit)
                    prefs.setChecked(BrowsingPreference.isClearHistoryEnabled())
                    check.setChecked(BrowsingPreference.isClearOpenTabsEnabled())
                    mainLayout.setChecked(BrowsingPreference.isClearRecentSearchEnabled())
                    val btnCancel = (btnText as MaterialCardView)
                    // The cancel card only dismisses the dialog through DialogDismissListener id
                    // 5. The container card hands the binding with the check boxes, the activity
                    // and the dialog to OldExitDialogClickListener id 0.
                    btnCancel.setOnClickListener(DialogDismissListener(progressBarLayout, 5))
                    bannerBinding.setOnClickListener(
                        OldExitDialogClickListener(cancelBtn,
                            activity,
                            progressBarLayout,
                            0)
                    )
                    progressBarLayout.show()
                } else {
                    // Each step follows its own preference independently: the history flag calls
                    // clearCache, the open tabs flag calls refresh, and the recent search flag
                    // calls clearRecentSearches.
                    if (BrowsingPreference.isClearHistoryEnabled()) {
                        val loadingLayout = activity
                        loadingLayout.mainViewModel.clearCache()
                    }

                    if (BrowsingPreference.isClearOpenTabsEnabled()) {
                        val emptyLayout = activity
                        emptyLayout.mainViewModel.refresh()
                    }

                    if (BrowsingPreference.isClearRecentSearchEnabled()) {
                        val adsLayout = activity
                        adsLayout.mainViewModel.clearRecentSearches()
                    }
                    // The final OldMainActivityTask is posted 200 ms later on the main thread, after
                    // the clearing calls above have been issued.
                    Handler(Looper.getMainLooper()).postDelayed(OldMainActivityTask(activity, 3), 200L)
                }
            }
        }
    }
}
