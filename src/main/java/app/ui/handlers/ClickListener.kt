/*
 * Routes clicks for many screens through one View.OnClickListener: the constructor captures an
 * integer kind plus two untyped values, and onClick casts target and payload to the types that
 * kind expects before acting. Kinds 4–7, 9–11, 17 and 20–22 only forward the payload to an
 * adapter's click callback, while the rest validate input, toggle favorites, write settings, pin a
 * shortcut or build a dialog. The listener keeps no state between clicks; all state lives in the
 * captured objects. If kind and the runtime types disagree, the cast throws ClassCastException,
 * and any kind outside 0–24 takes the Snackbar branch.
 */
package app.ui.handlers

import android.app.Dialog
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.drawable.Icon
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.melvevel.R
import com.melvevel.model.SearchEngine
import com.melvevel.model.SiteCategory
import com.melvevel.model.SiteData
import com.melvevel.model.TopData
import com.melvevel.model.Wallpaper
import com.melvevel.model.WallpaperCategory
import com.melvevel.ui.activity.HistoryActivity
import com.melvevel.ui.activity.SearchActivity
import com.melvevel.ui.activity.SetWallpaperActivity
import com.melvevel.ui.bookmarks.activity.BookmakrFolderActivity
import com.melvevel.ui.bookmarks.activity.EditBookmarkActivity
import com.melvevel.ui.settings.activity.PrivacyActivity
import com.google.android.material.snackbar.Snackbar
import com.google.common.reflect.i_2

import app.adapter.ItemViewHolder
import app.adapter.WallpaperCategoryAdapter
import app.adapter.DefaultSiteAdapter
import app.adapter.WallpaperAdapter
import app.adapter.DefaultSitesAdapter
import app.adapter.SearchEngineAdapter
import app.adapter.MostSiteAdapter
import app.adapter.TrendingSearchAdapter
import app.adapter.WallpaperAdapter2
import app.home.adapter.MainCategoryAdapter
import app.home.adapter.SiteCategoryAdapter
import app.home.adapter.SiteDataAdapter
import app.home.adapter.TopSiteAdapter
import app.util.AppUtils
import app.data.BookmarkSite
import app.data.DefaultSites
import app.data.TopSite
import app.binding.ItemCardBinding
import app.binding.MainSearchBinding
import app.binding.EditDialogBinding
import app.binding.AddDialogBaseBinding
import app.binding.CookiesDialogBinding
import app.binding.EditCardBinding
import app.binding.SettingsBinding
import app.binding.InputDialogBinding
import app.model.FavWallpaper
import app.model.SettingsModel
import app.util2.GeneralHelper
import app.util3.CommonUtils
import app.menu.AddHomescreenDialog
import app.menu.FolderEditDialog
import app.menu.EditSiteDialog
import app.download.ui.DownloadAdapter
import app.download.model.DownloadInfo
import app.status.StartDownloadAction
import app.status.VideoDownloaderFragment
import app.settings.ActivityLauncher
import app.settings.CookiesCheckListener
import app.settings.adapter.FilteredAdapter
import theme.ThemeUpdateRequest
import app.ui.WindowHelper

import java.util.Calendar

import org.greenrobot.eventbus.EventBus

/**
 * Shared click listener; [kind] selects the handler, [target] and [payload] are its captured values.
 */
class ClickListener(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : View.OnClickListener {

    /**
     * Dispatches on kind; the clicked view v is used only by the Snackbar branch, which passes it
     * on to the wrapped listener.
     */
    override fun onClick(v: View) {
        when (kind) {
            // Clears all history through the activity's view model, then dismisses the
            // confirmation dialog that was captured as payload.
            0 -> { val activity = target as HistoryActivity; val dialog = payload as Dialog; activity.viewModel.clearAll(); dialog.dismiss() }
            1 -> { val activity = target as SearchActivity; val url = payload as String; activity.analytics?.trackEvent("Button - Copy URL"); AppUtils.setKeyboardVisible((activity.binding as MainSearchBinding).etSearch, true); activity.searchFor(url) }
            2 -> { val activity = target as SetWallpaperActivity; val binding = payload as ItemCardBinding
                // isSetting serves as the favorite flag and is flipped first, so the branch below
                // acts on the new state: false becomes true and the wallpaper is added.
                activity.isSetting = !activity.isSetting
                if (activity.isSetting) {
                    activity.analytics?.trackEvent("Button - Add Wallpaper to favorites")
                    binding.addButton.setImageResource(R.drawable.ic_heart_select)
                    binding.addButton.clearColorFilter()
                    // Both ids are passed as 0; removal below passes only wallpaperPath, so image
                    // is the one value the add and remove paths share.
                    activity.viewModel.addFavorite(FavWallpaper(id = 0, categoryId = 0, image = activity.wallpaperPath, colors = activity.wallpaperDirectory, fromFile = activity.useLocalImage))
                } else {
                    activity.analytics?.trackEvent("Button - Removed Wallpaper from Favorites")
                    binding.addButton.setImageResource(R.drawable.ic_heart)
                    // Only the unselected heart is tinted with the primary text color; the
                    // selected branch clears the filter so that drawable keeps its own colors.
                    binding.addButton.setColorFilter(activity.getColor(R.color.color_text_primary))
                    activity.viewModel.removeFavorite(activity.wallpaperPath)
                }
            }
            // Stores the color for the current (dark or light) theme and as the active primary color
            3 -> { val viewHolder = target as ItemViewHolder; val selectedHex = payload as String; val context = viewHolder.context
                // Masking uiMode with UI_MODE_NIGHT_MASK isolates the night bits; only
                // UI_MODE_NIGHT_YES counts as dark, so UI_MODE_NIGHT_UNDEFINED writes the
                // light-theme key.
                val isDark = (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
                if (isDark) i_2.n().edit().putString("color_primary_dark_theme", selectedHex).apply() else i_2.n().edit().putString("color_primary_light_theme", selectedHex).apply()
                i_2.n().edit().putString("color_primary", selectedHex).apply()
                // postSticky keeps this ThemeUpdateRequest as the latest sticky event, so
                // subscribers that register after the click still receive it.
                EventBus.getDefault().postSticky(ThemeUpdateRequest("theme_update"))
                // Rebinds the list so the newly chosen color is shown as selected.
                viewHolder.notifyDataSetChanged() }
            4 -> { val adapter = target as WallpaperCategoryAdapter; val category = payload as WallpaperCategory; adapter.onItemClick(category) }
            5 -> { val adapter = target as DefaultSiteAdapter; val site = payload as DefaultSites; adapter.onItemClick(site.url) }
            6 -> { val adapter = target as WallpaperAdapter; val wallpaper = payload as FavWallpaper; adapter.onItemClick(wallpaper) }
            7 -> { val adapter = target as DefaultSitesAdapter; val site = payload as TopSite; adapter.itemClick(site.url) }
            // The icon value is the stored "icon_URL" string with searchEngine.icon appended; both
            // keys are written before adapter.onItemClick() so the callback already sees the new
            // engine.
            8 -> { val searchEngine = target as SearchEngine; val adapter = payload as SearchEngineAdapter; val theIcon = i_2.n().getString("icon_URL", "") + searchEngine.icon; CommonUtils.putPreferenceValue(i_2.n(), "default_search_engine_icon", theIcon); CommonUtils.putPreferenceValue(i_2.n(), "default_search_engine", searchEngine.url); adapter.onItemClick() }
            9 -> { val adapter = target as MostSiteAdapter; val site = payload as TopSite; adapter.onItemClick(site.url) }
            10 -> { val adapter = target as TrendingSearchAdapter; val text = payload as String; adapter.onItemClick(text) }
            11 -> { val adapter = target as WallpaperAdapter2; val wallpaper = payload as Wallpaper; adapter.onItemClick(wallpaper) }
            12 -> { val activity = target as EditBookmarkActivity; val selectedFileLocationResult = payload as ActivityLauncher
                val intent = Intent(activity, BookmakrFolderActivity::class.java)
                // Any exception thrown while launching the folder picker is swallowed, so a failed
                // launch leaves the click with no visible effect.
                try { selectedFileLocationResult.launch(intent) } catch (_: Exception) { } }
            13 -> { val binding = target as EditDialogBinding; val activity = payload as EditBookmarkActivity
                val name = binding.fieldValueInput.text.toString(); val url = binding.fieldNameInput.text.toString()
                // Checks run in order and only the first failure shows a toast; saving happens
                // only when both fields are non-empty and AppUtils.isWebUrl accepts the url.
                when { name.isEmpty() -> Toast.makeText(activity, "Please enter name", Toast.LENGTH_SHORT).show(); url.isEmpty() -> Toast.makeText(activity, "Please enter address", Toast.LENGTH_SHORT).show(); !AppUtils.isWebUrl(url) -> Toast.makeText(activity, "Please valid address", Toast.LENGTH_SHORT).show(); else -> {
                    // pendingBookmark is static on EditBookmarkActivity; when it is null nothing
                    // is updated, yet the activity still finishes.
                    if (EditBookmarkActivity.pendingBookmark != null) {
                        EditBookmarkActivity.pendingBookmark!!.name = name
                        EditBookmarkActivity.pendingBookmark!!.url = url
                        // The bookmark is moved under the activity's current bookmarkId as part of
                        // the same update.
                        EditBookmarkActivity.pendingBookmark!!.parentId = activity.bookmarkId
                        activity.viewModel.updateBookmark(EditBookmarkActivity.pendingBookmark!!)
                    }
                    activity.finish() } } }
            14 -> { val binding = target as AddDialogBaseBinding; val fragment = payload as AddHomescreenDialog; binding.nameInput.text.clear(); AppUtils.setKeyboardVisible(binding.nameInput, true)
                // getSystemService can return null, so both a missing manager and a launcher
                // without pin support fall to the unsupported toast.
                val manager = fragment.requireActivity().getSystemService(ShortcutManager::class.java)
                if (manager != null && manager.isRequestPinShortcutSupported) {
                    // The !! requires the fragment's webView to be set before this click;
                    // otherwise a NullPointerException is thrown.
                    val webView = fragment.webView!!
                    // The favicon is scaled to a square of the launcher icon size, for example a
                    // 32×32 favicon becomes app_icon_size×app_icon_size; without a favicon the app
                    // launcher icon is used.
                    val icon: Icon = if (webView.favicon != null) { val favicon = webView.favicon; val size = fragment.resources.getDimensionPixelSize(android.R.dimen.app_icon_size); val resizedBitmap = Bitmap.createScaledBitmap(favicon!!, size, size, false); Icon.createWithBitmap(resizedBitmap) } else Icon.createWithResource(fragment.requireContext(), R.mipmap.ic_launcher)
                    // The shortcut id is the current time in milliseconds as a string, so separate
                    // clicks get distinct ids; the shortcut opens fragment.url with ACTION_VIEW.
                    val pinShortcutInfo = ShortcutInfo.Builder(fragment.requireContext(), Calendar.getInstance().timeInMillis.toString()).setShortLabel(fragment.title).setIcon(icon).setIntent(Intent(Intent.ACTION_VIEW, Uri.parse(fragment.url))).build()
                    val pinnedShortcutCallbackIntent = Intent()
                    // FLAG_IMMUTABLE is required for PendingIntents on newer Android versions; the
                    // empty intent only serves as the success callback target.
                    val successCallback = PendingIntent.getActivity(fragment.requireContext(), 0, pinnedShortcutCallbackIntent, PendingIntent.FLAG_IMMUTABLE)
                    // The success toast is shown as soon as the request is sent, before the user
                    // confirms the system pin prompt.
                    manager.requestPinShortcut(pinShortcutInfo, successCallback.intentSender); Toast.makeText(fragment.requireContext(), fragment.getString(R.string.shortcut_added_to_home_screen, fragment.title), Toast.LENGTH_SHORT).show()
                } else Toast.makeText(fragment.requireContext(), fragment.getString(R.string.adding_shortcuts_is_not_supported_on_this_device), Toast.LENGTH_SHORT).show()
                // The dialog is dismissed whether or not pinning was supported.
                fragment.dismiss() }
            15 -> { val binding = target as AddDialogBaseBinding; val dlg = payload as FolderEditDialog; val name = binding.nameInput.text.toString()
                if (name.isEmpty()) {
                    Toast.makeText(dlg.context, "Please enter name", Toast.LENGTH_SHORT).show()
                } else {
                    // In edit mode the folder is renamed. Otherwise a new folder with an empty url
                    // is inserted under folderId.
                    dlg.dismiss(); binding.nameInput.text.clear(); AppUtils.setKeyboardVisible(binding.nameInput, true)
                    // A rename passes only the folder id and the new name.
                    if (dlg.isEdit) dlg.viewModel.updateFolder(BookmarkSite(id = dlg.folderId, name = name))
                    else dlg.viewModel.insertSiteRecord(BookmarkSite(name = name, url = "", parentId = dlg.folderId, isFolder = true)) { }
                }
            }
            16 -> { val binding = target as InputDialogBinding; val dlg = payload as EditSiteDialog; val title = binding.titleInput.text.toString(); val url = binding.bodyInput.text.toString()
                // Same ordered checks as the bookmark editor; fields are cleared only after
                // onConfirm has been invoked with the values read above, and onConfirm may be
                // null.
                when { title.isEmpty() -> Toast.makeText(dlg.requireContext(), "Enter name", Toast.LENGTH_SHORT).show(); url.isEmpty() -> Toast.makeText(dlg.requireContext(), "Enter url", Toast.LENGTH_SHORT).show(); !AppUtils.isWebUrl(url) -> Toast.makeText(dlg.requireContext(), "Enter valid url", Toast.LENGTH_SHORT).show(); else -> { dlg.dismiss(); dlg.onConfirm?.invoke(title, url); binding.titleInput.text.clear(); binding.titleInput.clearFocus(); binding.bodyInput.text.clear(); binding.bodyInput.clearFocus() } }
            }
            17 -> { val viewHolder = target as DownloadAdapter; val info = payload as DownloadInfo; viewHolder.onItemClick(info) }
            18 -> { val fragment = target as VideoDownloaderFragment; val binding = payload as app.binding.FragmentVideoDownloaderBinding
                // The event is tracked before validation, so it counts every click, including ones
                // rejected below.
                fragment.analytics?.trackEvent("Button - Download Video")
                val url = binding.inputLink.text.toString()
                if (url.isEmpty()) {
                    Toast.makeText(fragment.requireContext(), "Please enter/paste url", Toast.LENGTH_SHORT).show()
                } else if (!AppUtils.isWebUrl(url)) {
                    Toast.makeText(fragment.requireContext(), "Please enter valid url", Toast.LENGTH_SHORT).show()
                } else {
                    // Starts nothing directly: a StartDownloadAction holding the binding, fragment
                    // and validated url is passed to GeneralHelper together with the activity.
                    GeneralHelper.instance.showInterstitialOnClose(fragment.requireActivity(), StartDownloadAction(binding, fragment, url))
                }
            }
            // Cookie settings dialog; the stored option (1 disabled, 2 enabled, 3 enabled excluding third party) is pre-checked
            19 -> { val activity = target as PrivacyActivity; val binding = payload as SettingsBinding
                // A new Dialog is built on each click; the window background is set to color value
                // 0, which as an ARGB int is fully transparent.
                val dialog = Dialog(activity); dialog.setCancelable(true); dialog.window?.let { WindowHelper.setBackgroundColor(0, it) }
                val dialogBinding = CookiesDialogBinding.inflate(activity.layoutInflater)
                dialog.setContentView(dialogBinding.root)
                // The default 3 applies when nothing is stored; a stored value outside 1–3 checks
                // no option and leaves the summary text unchanged.
                when (i_2.n().getInt("cookies_enabled", 3)) { 1 -> { dialogBinding.check1.isChecked = true; binding.value.text = activity.getString(R.string.disabled) }; 2 -> { dialogBinding.check2.isChecked = true; binding.value.text = activity.getString(R.string.enabled) }; 3 -> { dialogBinding.check3.isChecked = true; binding.value.text = activity.getString(R.string.enabled_excluding_third_party) } }
                // The check listener is given the dialog so it can act on it once an option is
                // picked.
                dialogBinding.radioGroup.setOnCheckedChangeListener(CookiesCheckListener(dialog))
                // Registered before show, so every way of closing the dialog, including cancel by
                // back press, reaches this listener with the settings binding.
                dialog.setOnDismissListener(DialogDismissListener(5, binding, activity))
                // setLayout is called after setContentView so the full-width, wrap-height size
                // applies to the inflated content.
                dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT); dialog.show() }
            20 -> { val viewHolder = target as FilteredAdapter; val item = payload as SettingsModel; viewHolder.onItemClick(item) }
            21 -> { val adapter = target as MainCategoryAdapter; val category = payload as SiteCategory; adapter.onItemClick(category) }
            22 -> { val adapter = target as SiteCategoryAdapter; val category = payload as SiteCategory; adapter.onItemClick(category) }
            // Copies url, siteName and icon into a DefaultSites row; the completion callback is
            // empty, so no UI change follows the insert.
            23 -> { val adapter = target as SiteDataAdapter; val siteData = payload as SiteData; adapter.dbViewModel.insertSite(DefaultSites(url=siteData.url, title=siteData.siteName, iconUrl=siteData.icon)) { } }
            // Same insert as the previous kind, but takes the title from TopData.name.
            24 -> { val adapter = target as TopSiteAdapter; val topData = payload as TopData; adapter.dbViewModel.insertSite(DefaultSites(url=topData.url, title=topData.name, iconUrl=topData.icon)) { } }
            // Snackbar action click
            else -> { (payload as View.OnClickListener).onClick(v); (target as Snackbar).dismiss() }
        }
    }
}
