/*
 * Dispatches clicks on the main screen's buttons by the action code fixed at construction. Every
 * branch except 0 first logs a named analytics event when a tracker exists. Codes 0 to 4 open the
 * store page, launch search, fetch games and ask for a review, open the tabs screen after a
 * snapshot of the home view, or show the options sheet. Any other code runs the quick exit, either
 * through a confirmation dialog or at once, depending on a stored preference.
 */
package app.ui.handlers

import app.ads.AdsHelper
import app.binding.DialogOrItemBinding
import app.home.HomeFragment
import app.home2.HomeViewModel
import app.menu.MenuSheet
import app.tabs.TabsNavigator
import app.ui.window.WindowUtils
import app.util.AppUtils
import app.util3.ThemeColorApplier
import com.melvevel.ui.activity.MainActivity
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.common.reflect.i_2

class MainClickListener(private val activity: MainActivity, private val action: Int) : android.view.View.OnClickListener {
                  override fun onClick(v: android.view.View) {
                      when(this.action) {
                          0 -> {
                              try {
                                  // The package id is the string stored under
                                  // app_UpdatePackageName, with i_2.l().getPackageName() as the
                                  // default when nothing is stored.
                                  val pInfo: String? = i_2.n().getString("app_UpdatePackageName", i_2.l().getPackageName())
                                  val playStore: android.net.Uri = android.net.Uri.parse("https://play.google.com/store/apps/details?id=".plus(pInfo))
                                  this.activity.startActivity(android.content.Intent("android.intent.action.VIEW", playStore))
                              } catch (e: Exception) {
                                  // Any exception here, such as no app being able to handle the
                                  // VIEW intent, becomes a short toast and nothing else.
                                  android.widget.Toast.makeText(this.activity, "Something want wrong", android.widget.Toast.LENGTH_SHORT).show()
                              }
                          }
                          1 -> {
                              val tracker = this.activity.tracker
                              if (tracker != null) {
                                  tracker.trackEvent("Button - Search")
                              }
                              AdsHelper.launchSearch(this.activity)
                          }
                          2 -> {
                              val tracker3 = this.activity.tracker
                              if (tracker3 != null) {
                                  tracker3.trackEvent("Button - Game")
                              }
                              (this.activity.homeViewModel as HomeViewModel).fetchGamesIfEmpty(MainActivityCallback(this.activity, 3))
                              // After the games request, asks the Play review API for a review
                              // flow. The flow is launched only when that request succeeds, and a
                              // failed request is silently dropped.
                              val manager = ReviewManagerFactory.create(this.activity)
                              val request = manager.requestReviewFlow()
                              request.addOnCompleteListener { task ->
                                  if (task.isSuccessful) {
                                      manager.launchReviewFlow(this.activity, task.result)
                                  }
                              }
                          }
                          3 -> {
                              val tracker2 = this.activity.tracker
                              if (tracker2 != null) {
                                  tracker2.trackEvent("Button - Tabs")
                              }
                              // When `HomeFragment.binding3` is null, the snapshot and the
                              // visibility changes are skipped, but the tabs screen still opens.
                              if (HomeFragment.binding3 != null) {
                                  // In private mode the appearance and internet buttons are hidden while the snapshot is taken
                                  if (AppUtils.cachedHelper!!.isPrivate) {
                                      HomeFragment.binding3!!.btnAppearance.setVisibility(8)
                                      HomeFragment.binding3!!.viewMain.setVisibility(8)
                                  }
                                  // Order matters here: hide, snapshot, restore. In private mode
                                  // the snapshot call therefore sees both buttons hidden.
                                  this.activity.dbViewModel.snapshot(HomeFragment.binding3!!.root, AppUtils.cachedHelper)
                                  if (AppUtils.cachedHelper!!.isPrivate) {
                                      // The buttons are restored from the stored visibility
                                      // preferences, not from their state before hiding. 0 is
                                      // View.VISIBLE and 8 is View.GONE, and each preference
                                      // defaults to visible.
                                      HomeFragment.binding3!!.btnAppearance.setVisibility(if (i_2.n().getBoolean("visible_theme_button", true)) { 0 } else { 8 })
                                      HomeFragment.binding3!!.viewMain.setVisibility(if (i_2.n().getBoolean("visible_internet_button", true)) { 0 } else { 8 })
                                  }
                              }
                              // cachedHelper is asserted non-null here even when binding3 was
                              // null, so a null helper throws at this line.
                              TabsNavigator.openTabs(this.activity, true, AppUtils.cachedHelper!!.isPrivate)
                          }
                          4 -> {
                              val tracker4 = this.activity.tracker
                              if (tracker4 != null) {
                                  tracker4.trackEvent("Button - Default Options")
                              }
                              // The sheet gets MainExitLambda with code 0 as its callback. Its
                              // private mode, settings holder and dismissed flag are all set
                              // before show is called.
                              val quickOptionsBottomSheet = MenuSheet(MainExitLambda(this.activity, 0))
                              val isPrivate: kotlin.Boolean = AppUtils.cachedHelper!!.isPrivate
                              val dbViewModel = this.activity.dbViewModel
                              quickOptionsBottomSheet.dismissed = false
                              quickOptionsBottomSheet.privateMode = isPrivate
                              quickOptionsBottomSheet.settingsHolder = dbViewModel
                              // "X Settings" is the tag under which the sheet is added to the
                              // fragment manager.
                              quickOptionsBottomSheet.show(this.activity.getSupportFragmentManager(), "X Settings")
                          }
                          else -> {
                              val tracker2 = this.activity.tracker
                              if (tracker2 != null) {
                                  tracker2.trackEvent("Button - Quick Exit")
                              }
                              // popup_on_exit defaults to false, so unless it has been turned on
                              // the clears run at once with no dialog.
                              if (i_2.n().getBoolean("popup_on_exit", false)) {
                                  val exitDialog = android.app.Dialog(this.activity)
                                  exitDialog.setCancelable(true)
                                  val window: android.view.Window? = exitDialog.getWindow()
                                  if (window != null) {
                                      WindowUtils.setBackgroundColor(0, window)
                                  }

                                  val dialogBinding: DialogOrItemBinding = DialogOrItemBinding.inflateExitDialog(this.activity.getLayoutInflater())
                                  exitDialog.setContentView(dialogBinding.getLinearRoot())
                                  val btnExitCard = dialogBinding.container as com.google.android.material.card.MaterialCardView
                                  ThemeColorApplier.applyTransparentBackgroundTo(btnExitCard)
                                  val cb1 = dialogBinding.actionView as android.widget.CheckBox
                                  ThemeColorApplier.applyThemeColoredButtonTextTint(cb1)
                                  val cb2 = dialogBinding.relativeLayout as android.widget.CheckBox
                                  ThemeColorApplier.applyThemeColoredButtonTextTint(cb2)
                                  val cb3 = dialogBinding.checkedView as android.widget.CheckBox
                                  ThemeColorApplier.applyThemeColoredButtonTextTint(cb3)
                                  val txtExit = dialogBinding.titleView as android.widget.TextView
                                  ThemeColorApplier.applyThemeColoredButtonText(txtExit)
                                  // The checkboxes start from the stored clear preferences, and
                                  // the user may change them before confirming.
                                  // ExitDialogClickListener then reads the edited states, not the
                                  // preferences.
                                  cb1.setChecked(app.util3.BrowsingPreference.isClearHistoryEnabled())
                                  cb2.setChecked(app.util3.BrowsingPreference.isClearOpenTabsEnabled())
                                  cb3.setChecked(app.util3.BrowsingPreference.isClearRecentSearchEnabled())
                                  (dialogBinding.cardView as com.google.android.material.card.MaterialCardView).setOnClickListener(DialogDismissListener2(exitDialog, 3))
                                  // The exit card uses action 0. It clears the ticked items,
                                  // dismisses the dialog and posts MainActivityTask code 4, while
                                  // the other card only gets DialogDismissListener2 with code 3.
                                  btnExitCard.setOnClickListener(ExitDialogClickListener(dialogBinding, this.activity, exitDialog, 0))
                                  exitDialog.show()
                              } else {
                                  // Without the dialog, the three stored preferences decide
                                  // directly which clears run, and MainActivityTask code 3 is
                                  // posted instead of code 4.
                                  if (app.util3.BrowsingPreference.isClearHistoryEnabled()) {
                                      this.activity.dbViewModel.getAllSitesFresh()
                                  }
                                  if (app.util3.BrowsingPreference.isClearOpenTabsEnabled()) {
                                      this.activity.dbViewModel.refresh()
                                  }
                                  if (app.util3.BrowsingPreference.isClearRecentSearchEnabled()) {
                                      this.activity.dbViewModel.resetCache()
                                  }
                                  android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(MainActivityTask(this.activity, 3), 200L)
                              }
                          }

                      }
                  }
              }
