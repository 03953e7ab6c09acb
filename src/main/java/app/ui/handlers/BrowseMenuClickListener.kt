/*
 * Turns clicks on the browser screen's toolbar buttons into one of several actions, chosen by the
 * action code fixed when the listener is built. Code 0 is quick exit, 1 is back, 2 is home, 3
 * opens the settings sheet, 4 shows a search-engine dropdown and 5 shows a browser-options
 * dropdown; any other code acts as back. Exit either shows a dialog where the user picks what to
 * clear, or clears straight from BrowsingPreference, and in both cases finishes the activity 200
 * ms later. Both dropdowns are PopupWindows anchored under the clicked view.
 */
package app.ui.handlers

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import app.binding.RecyclerBaseBinding
import app.binding.BrowserOptionsBinding
import app.home2.HomeViewModel
import app.menu.MenuSheet
import app.home.LoadingLogLambda
import androidx.databinding.DataBindingUtil
import com.melvevel.R
import com.melvevel.model.SearchEngine
import app.util.AppUtils
import app.util3.BrowsingPreference
import app.util3.ThemeColorApplier
import app.window.WindowUtils
import com.melvevel.ui.activity.BrowseActivity
import com.google.common.reflect.i_2
import org.greenrobot.eventbus.EventBus
import theme.ThemeUpdateRequest

// Click handler for the browser screen's toolbar buttons, selected by action
class BrowseMenuClickListener(
    private val activity: BrowseActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                activity.analytics?.logEvent("Button - Quick Exit")
                // The dialog path runs only when i_2.n() reports popup_on_exit as true, with false
                // as the default. Otherwise the stored clear settings are applied with no prompt.
                if (i_2.n().getBoolean("popup_on_exit", false)) {
                    // Managed exit dialog — show with options
                    val dialog = Dialog(activity)
                    dialog.setCancelable(true)
                    dialog.window?.let { window -> WindowUtils.setupWindow(0, window) }
                    
                    val binding = app.binding.DialogOrItemBinding.inflateExitDialog(activity.layoutInflater)
                    dialog.setContentView(binding.linearRoot)
                    
                    val container = binding.container as com.google.android.material.card.MaterialCardView
                    ThemeColorApplier.applyCardPrimaryBackground(container)
                    
                    val cbClearHistory = binding.actionView as android.widget.CheckBox
                    ThemeColorApplier.applyCheckBoxTint(cbClearHistory)
                    val cbClearOpenTabs = binding.relativeLayout as android.widget.CheckBox
                    ThemeColorApplier.applyCheckBoxTint(cbClearOpenTabs)
                    val cbClearSearch = binding.checkedView as android.widget.CheckBox
                    ThemeColorApplier.applyCheckBoxTint(cbClearSearch)
                    val txtExit = binding.titleView
                    ThemeColorApplier.applyTextContrastColor(txtExit)
                    
                    // The checkboxes start from the stored preferences. Ticking them affects only
                    // this exit, and nothing here writes the choices back.
                    cbClearHistory.isChecked = BrowsingPreference.isClearHistoryEnabled()
                    cbClearOpenTabs.isChecked = BrowsingPreference.isClearOpenTabsEnabled()
                    cbClearSearch.isChecked = BrowsingPreference.isClearRecentSearchEnabled()
                    
                    // Cancel
                    (binding.cardView as com.google.android.material.card.MaterialCardView).setOnClickListener {
                        dialog.dismiss()
                    }
                    
                    // Exit
                    container.setOnClickListener {
                        // Each clear runs only if its box is still ticked when Exit is pressed,
                        // and all of them are started before the activity finishes.
                        if (cbClearHistory.isChecked) activity.mainViewModel.clearHistory()
                        if (cbClearOpenTabs.isChecked) activity.mainViewModel.clearTabs()
                        if (cbClearSearch.isChecked) activity.mainViewModel.clearRecentSearches()
                        i_2.k()
                        // The dialog is dismissed at once, on the next line, while finish() runs
                        // on the main looper 200 ms after the click.
                        Handler(Looper.getMainLooper()).postDelayed({ activity.finish() }, 200)
                        dialog.dismiss()
                    }
                    
                    dialog.show()
                } else {
                    // Direct clear and exit
                    if (BrowsingPreference.isClearHistoryEnabled()) activity.mainViewModel.clearHistory()
                    if (BrowsingPreference.isClearOpenTabsEnabled()) activity.mainViewModel.clearTabs()
                    if (BrowsingPreference.isClearRecentSearchEnabled()) activity.mainViewModel.clearRecentSearches()
                    i_2.k()
                    Handler(Looper.getMainLooper()).postDelayed({ activity.finish() }, 200)
                }
            }
            1 -> activity.onBackPressed()
            2 -> {
                // Home
                activity.analytics?.logEvent("Button - Home")
                // It is posted sticky, so a subscriber that registers after this activity finishes
                // still gets the go_home request.
                EventBus.getDefault().postSticky(
                    ThemeUpdateRequest(updateWallpaper = "go_home")
                )
                activity.finish()
                AppUtils.removeActivityTransition(activity)
            }
            3 -> {
                activity.analytics?.logEvent("Button - Default Options")
                // The sheet's exit button calls BrowseExitLambda with code 1 rather than repeating
                // the quick-exit logic above.
                val callback = BrowseExitLambda(activity, 1)
                MenuSheet(
                    onExitClick = { callback() }
                ).apply {
                    dismissed = true
                    // The !! throws NullPointerException if no tab is current when the settings
                    // sheet is opened.
                    privateMode = this@BrowseMenuClickListener.activity.currentTab!!.isPrivate
                    settingsHolder = this@BrowseMenuClickListener.activity.mainViewModel
                }.show(activity.supportFragmentManager, "X Settings")
            }
            4 -> {
                activity.analytics?.logEvent("Button - Search Engine")
                val window = PopupWindow(activity.context2)
                val inflate: RecyclerBaseBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(activity.context2), R.layout.popup_search_engine, null, false
                )
                // The cast throws ClassCastException if settingsViewModel holds a different type.
                val viewModel = activity.settingsViewModel.value
                    as HomeViewModel
                // The engine list arrives through the callback, which fills the inflated popup
                // through LiveListLambda (action 1) and hands it this window. The popup itself is
                // shown below straight away, possibly before the list is filled.
                viewModel.loadSearchEngines(
                    LoadingLogLambda,
                    { LiveListLambda(
                        controller = inflate,
                        window = window,
                        action = 1
                    )(it as List<SearchEngine>) }
                )
                // With focus and a background drawable set, the popup closes on an outside touch
                // or back press. The transparent drawable leaves the layout's own look visible.
                window.apply {
                    isFocusable = true
                    setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
                    isClippingEnabled = true
                    isTouchable = true
                    contentView = inflate.root
                    elevation = 0f
                    showAsDropDown(view, 0, 0)
                }
            }
            5 -> {
                // Browser options popup
                val window = PopupWindow(activity.context2)
                val binding = BrowserOptionsBinding.inflate(
                    LayoutInflater.from(activity.context2), null, false
                )
                // A null current tab counts as not in desktop mode, so the indicator image stays
                // GONE.
                val currentTab = activity.currentTab
                var desktopMode = false
                if (currentTab != null && currentTab.isDesktopMode) {
                    ThemeColorApplier.applyImageTint(binding.imgDesktopmode)
                    ThemeColorApplier.applyImageBackground(binding.imgDesktopmode)
                    desktopMode = true
                }
                // The tint and background are applied only in desktop mode, so the indicator is
                // styled whenever it is visible.
                binding.imgDesktopmode.visibility = if (desktopMode) View.VISIBLE else View.GONE
                // Indices 0–8 select the action in PopupMenuClickListener, in button order.
                // Desktop mode has its own listener instead. Each option receives this popup
                // window.
                binding.btnShare.setOnClickListener(PopupMenuClickListener(activity, window, 0))
                binding.btnTranslate.setOnClickListener(PopupMenuClickListener(activity, window, 1))
                binding.btnFind.setOnClickListener(PopupMenuClickListener(activity, window, 2))
                binding.btnDownload.setOnClickListener(PopupMenuClickListener(activity, window, 3))
                binding.btnPdf.setOnClickListener(PopupMenuClickListener(activity, window, 4))
                binding.btnDesktop.setOnClickListener(ClickDispatcher(activity, binding, 0, window))
                binding.btnAddbookmark.setOnClickListener(PopupMenuClickListener(activity, window, 5))
                binding.btnAddspeed.setOnClickListener(PopupMenuClickListener(activity, window, 6))
                binding.btnAddhome.setOnClickListener(PopupMenuClickListener(activity, window, 7))
                binding.btnAddoffline.setOnClickListener(PopupMenuClickListener(activity, window, 8))
                window.apply {
                    isFocusable = true
                    setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
                    isClippingEnabled = true
                    isTouchable = true
                    contentView = binding.root
                    elevation = 0f
                    showAsDropDown(view, 0, 0)
                }
            }
            else -> {
                activity.onBackPressed()
            }
        }
    }
}
