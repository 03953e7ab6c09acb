/*
 * Dispatches unrelated screen callbacks through one two-argument invoke, casting instance, p1 and
 * p2 to whatever each branch expects. Branches 0 and 2 build a popup menu for a bookmark or a
 * speed-dial site and attach a listener to each button. Branch 1 records a wallpaper choice on a
 * dialog, branch 3 handles a tab pick in TabsFragment and closes its activity, branch 4 checks a
 * new site through the speed-dial view model, and the last branch refills a category adapter.
 */
package app.ui.callbacks

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import app.binding.PopupMenuBinding
import app.data.BookmarkSite
import app.data.BrowseTabs
import app.data.DefaultSites
import app.home.HomeFragment
import app.home.SitePopupClickListener
import app.home.TabsFragment
import app.menu.WallpaperSelectDialog
import app.speeddial.AddSiteResultLambda
import app.util.AppUtils
import app.viewmodel.BrowserViewModel
import com.melvevel.model.SiteCategory
import com.melvevel.model.WallpaperCategory
import com.melvevel.ui.bookmarks.activity.BookmarkActivity
import com.melvevel.ui.speedDial.activity.AddSiteActivity
import com.melvevel.ui.speedDial.activity.CategoryActivity
import com.google.common.reflect.i_2
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus
import theme.ThemeUpdateRequest

// Shared two-argument callback; lambdaId selects which body runs against instance.
class MenuActionLambda(
    private val instance: Any,
    private val lambdaId: Int
) : Function2<Any?, Any?, Unit> {
    /**
     * The casts are not checked against lambdaId, so each caller must pair its id with matching
     * arguments; id 1, for example, expects (WallpaperCategory, Number), and a mismatch throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when (lambdaId) {
            0 -> {
                val activity = instance as BookmarkActivity
                val site = p1 as BookmarkSite
                val anchor = p2 as View
                val popupWindow = PopupWindow(activity.context)
                val layout = PopupMenuBinding.inflate(LayoutInflater.from(activity.context))

                // Folders hide the new-tab, private-tab, copy and share buttons, which leaves
                // delete and edit usable for them.
                layout.btnNewTab.visibility = if (site.isFolder) View.GONE else View.VISIBLE
                layout.btnPrivateTab.visibility = if (site.isFolder) View.GONE else View.VISIBLE
                layout.btnCopy.visibility = if (site.isFolder) View.GONE else View.VISIBLE
                layout.btnShare.visibility = if (site.isFolder) View.GONE else View.VISIBLE

                // The last argument picks the listener's action; ids 2 and 3 pass site before
                // activity, which by Kotlin overload resolution reaches a different constructor
                // than the other ids.
                layout.btnNewTab.setOnClickListener(BookmarkMenuListener2(popupWindow, activity, site, 0))
                layout.btnPrivateTab.setOnClickListener(BookmarkMenuListener2(popupWindow, activity, site, 1))
                layout.btnDelete.setOnClickListener(BookmarkMenuListener2(popupWindow, site, activity, 2))
                layout.btnEdit.setOnClickListener(BookmarkMenuListener2(popupWindow, site, activity, 3))
                layout.btnCopy.setOnClickListener(BookmarkMenuListener2(popupWindow, activity, site, 4))
                layout.btnShare.setOnClickListener(BookmarkMenuListener2(popupWindow, activity, site, 5))

                // The popup is made focusable with a transparent background, and contentView is
                // set before showAsDropDown places it under the anchor with zero offset.
                popupWindow.isFocusable = true
                popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                popupWindow.isClippingEnabled = true
                popupWindow.isTouchable = true
                popupWindow.contentView = layout.root
                popupWindow.elevation = 0f
                popupWindow.showAsDropDown(anchor, 0, 0)
            }
            // Only stores the chosen index and category on the dialog, with no UI change here;
            // accepting a Number lets an Int or a Long position both convert.
            1 -> {
                val dialog = instance as WallpaperSelectDialog
                val category = p1 as WallpaperCategory
                val index = (p2 as Number).toInt()
                dialog.selectedIndex = index
                dialog.selectedCategory = category
            }
            2 -> {
                val fragment = instance as HomeFragment
                val site = p1 as DefaultSites
                val anchor = p2 as View
                val popupWindow = PopupWindow(fragment.context)
                val layout = PopupMenuBinding.inflate(LayoutInflater.from(fragment.context))

                // Ids 0 to 5 follow the button order, except that share uses a constructor with no
                // id and so id 2 is skipped.
                layout.btnNewTab.setOnClickListener(SitePopupClickListener(fragment, site, popupWindow, 0))
                layout.btnPrivateTab.setOnClickListener(SitePopupClickListener(fragment, site, popupWindow, 1))
                layout.btnShare.setOnClickListener(SitePopupClickListener(fragment, popupWindow, site))
                layout.btnCopy.setOnClickListener(SitePopupClickListener(fragment, site, popupWindow, 3))
                layout.btnEdit.setOnClickListener(SitePopupClickListener(fragment, site, popupWindow, 4))
                layout.btnDelete.setOnClickListener(SitePopupClickListener(fragment, site, popupWindow, 5))

                popupWindow.isFocusable = true
                popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                popupWindow.isClippingEnabled = true
                popupWindow.isTouchable = true
                popupWindow.contentView = layout.root
                popupWindow.elevation = 0f
                popupWindow.showAsDropDown(anchor, 0, 0)
            }
            // Order matters here: the tab is stored in AppUtils.cachedHelper before it is read
            // back for the URL, and finish runs before removeActivityTransition is called on the
            // same activity.
            3 -> {
                val fragment = instance as TabsFragment
                val position = (p1 as Number).toInt()
                val tab = p2 as BrowseTabs
                i_2.k()
                fragment.viewModel.deleteAllHistory()
                fragment.viewModel.deleteOfflinePage(tab.id)
                AppUtils.cachedHelper = tab
                // Private tabs skip the wallpaper_update event; because it is posted as sticky,
                // subscribers that register later still receive it.
                if (!tab.isPrivate) {
                    EventBus.getDefault().postSticky(
                        ThemeUpdateRequest(null, "wallpaper_update", null, null, null, null)
                    )
                }
                if (AppUtils.isWebUrl(tab.url)) {
                    // The URL comes from cachedHelper, which was set to this tab just above, so
                    // helper!! holds the same object as tab here.
                    val helper = AppUtils.cachedHelper
                    i_2.i(fragment.requireActivity(), helper!!.url)
                }
                fragment.requireActivity().finish()
                AppUtils.removeActivityTransition(fragment.requireActivity())
            }
            // The new site is built with id 0L, and AddSiteResultLambda with id 1 receives the
            // existence check's result.
            4 -> {
                val activity = instance as AddSiteActivity
                val title = p1 as String
                val url = p2 as String
                val viewModel = activity.speedDialViewModel.value
                viewModel.checkSiteExists(
                    DefaultSites(0L, url, title),
                    AddSiteResultLambda(activity, 1)::invoke
                )
            }
            else -> {
                // Every lambdaId other than 0 to 4 lands here. The list is logged as JSON first.
                val activity = instance as CategoryActivity
                val items = p1 as List<Any?>
                Log.d("--list--", Gson().toJson(items))
                val adapter = activity.categoryAdapter!!
                // filterIsInstance keeps only SiteCategory elements and drops the rest;
                // notifyDataSetChanged then rebinds every row, since the change is not itemised.
                adapter.categories = items.filterIsInstance<SiteCategory>()
                adapter.notifyDataSetChanged()
            }
        }
    }
}
