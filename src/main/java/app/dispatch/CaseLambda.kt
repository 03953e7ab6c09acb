/*
 * Implements one Function1 whose invoke runs one of fifteen numbered handlers or a fallback,
 * chosen by caseId, with first and second as context fixed at construction and p1 as the value
 * supplied at call time. Each branch casts first, second and p1 to the types it expects, so a
 * caller must pair every caseId with matching arguments or a ClassCastException follows. Most
 * branches take a fetched list and push it into an adapter while toggling view visibility. The
 * others complete a Completer from a finished Deferred, run SQL, answer a WebView permission
 * request or build a delete-confirmation dialog.
 */
package app.dispatch

import android.app.Dialog
import android.util.Log
import android.view.View
import android.webkit.PermissionRequest
import androidx.databinding.DataBindingUtil
import com.melvevel.R
import com.melvevel.model.SearchEngine
import com.melvevel.model.WallpaperCategory
import app.model.FavWallpaper
import app.data.BookmarkSite
import com.melvevel.ui.activity.AppearanceActivity
import com.melvevel.ui.activity.BrowseActivity
import com.melvevel.ui.activity.CustomizeSuggestActivity
import com.melvevel.ui.activity.FavoriteActivity
import com.melvevel.ui.bookmarks.activity.BookmakrFolderActivity
import com.melvevel.ui.bookmarks.activity.BookmarkActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.util.AppUtils
import app.data.BrowseTabs
import app.binding.FragmentDownloadBinding
import app.binding.ListBinding
import app.binding.ListCardBinding
import app.binding.ScrollPanelBinding
import app.binding.SettingsBinding2
import app.binding.CardLayoutBinding
import app.binding.SearchBarBinding2
import app.binding.ProgressListBinding
import app.binding.CoverFlowBinding
import app.binding.ConfirmDialogBinding
import app.binding.EmptyListBinding2
import app.binding.SettingsBinding4
import app.binding.WebBrowserBaseBinding
import app.ui.helper.ChoiceCallback
import app.ui.helper.UiCallback
import app.ui.handlers.ClickDispatcher
import app.ui.handlers.DialogDismissListener2
import app.ui.callbacks.MenuActionLambda
import app.adapter.SearchEngineAdapter
import app.adapter.CategoryAdapter
import app.adapter.WallpaperAdapter
import app.adapter.WallpaperCategoryAdapter
import app.adapter.WallpaperCategoryAdapter2
import app.menu.ChangeWallpaperDialog
import app.menu.WallpaperSelectDialog
import app.db.DownloadItem
import app.db.DownloadViewModel
import app.status.DownloadsFragment
import app.home.TabsFragment
import app.home2.HomeViewModel
import downloader.DownloadInfo
import futures.Completer
import sqlite.SqliteDatabase
import kotlinx.coroutines.Deferred
import java.io.File
import java.util.concurrent.CancellationException

// Shared callback object; caseId selects which of the merged handlers runs.
class CaseLambda(
    val caseId: Int,
    val first: Any?,
    val second: Any?,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (caseId) {
            0 -> {
                // Case 0 is a completion handler: p1 is the cause, null when the Deferred in
                // second finished normally, and the result is moved into the Completer in first.
                val cause = p1 as Throwable?
                if (cause != null) {
                    // On cancellation the Completer is marked as attempted and its delegate future
                    // cancelled; tag, future and cancellationFuture are cleared only when cancel
                    // returns true, so a future that was already done keeps its references.
                    if (cause is CancellationException) {
                        @Suppress("UNCHECKED_CAST")
                        val completer = first as Completer
                        completer.attemptedSetting = true
                        val future = completer.future
                        if (future != null && future.delegate.cancel(true)) {
                            completer.tag = null
                            completer.future = null
                            completer.cancellationFuture = null
                        }
                    } else {
                        // Any cause other than cancellation is passed on as the Completer's
                        // exception.
                        @Suppress("UNCHECKED_CAST")
                        (first as Completer).setException(cause)
                    }
                } else {
                    // getCompleted is only valid on a completed Deferred; reaching this branch
                    // with a null cause means it completed normally, so the value is available.
                    @Suppress("UNCHECKED_CAST")
                    val deferred = second as Deferred<Any?>
                    @Suppress("UNCHECKED_CAST")
                    (first as Completer).set(deferred.getCompleted())
                }
                return Unit
            }
            1 -> {
                // Case 1 runs the SQL text in first with the bind arguments in second against the
                // database in p1, and returns null rather than Unit.
                val database = p1 as SqliteDatabase
                @Suppress("UNCHECKED_CAST")
                val bindings = second as Array<Any?>
                database.execSql(first as String, bindings)
                return null
            }
            2 -> {
                val database = p1 as SqliteDatabase
                database.configure(null)
                // The remaining step always fails on a null reference.
                throw NullPointerException()
            }
            3 -> {
                // Case 3 answers the PermissionRequest in first: when p1 is true it grants the
                // resource array held in second, otherwise it denies the whole request.
                val granted = p1 as Boolean
                if (granted) {
                    @Suppress("UNCHECKED_CAST")
                    (first as PermissionRequest).grant(second as Array<String>)
                } else {
                    (first as PermissionRequest).deny()
                }
                return Unit
            }
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val items = p1 as List<WallpaperCategory>
                (first as SettingsBinding2).progress.visibility = View.GONE
                // Case 4 wraps the fetched categories in a "none" row at the start and a "more"
                // row at the end; with 3 fetched items the adapter gets 5 rows and the fetched
                // ones sit at positions 1 to 3.
                val headerRow = WallpaperCategory("none", "none", "none", arrayListOf(), 0)
                val listRow = WallpaperCategory("more", "more", "more", arrayListOf(), 0)
                val allRows = arrayListOf<WallpaperCategory>()
                allRows.add(headerRow)
                allRows.addAll(items)
                allRows.add(listRow)
                val activity = second as AppearanceActivity
                // The adapter is stored on the activity as well as set on the binding, and its two
                // callbacks point back to the activity with ids 4 and 7.
                val dataAdapter = activity.let { act ->
                    val cb0 = ChoiceCallback(activity, 4)
                    val cb1 = UiCallback(activity, 7)
                    val catAdapter = CategoryAdapter(allRows, cb0, cb1)
                    activity.adapter = catAdapter
                    catAdapter
                }
                (first as SettingsBinding2).setPresetAdapter(dataAdapter)
                return Unit
            }
            5 -> {
                // Case 5 saves p1 as the activity's default search engine and then loads that
                // engine's icon into the avatar view.
                val engineUrl = p1 as String
                (second as WebBrowserBaseBinding).imgAvatar.let { imageView ->
                    (first as BrowseActivity).apply {
                        defaultSearchEngine = engineUrl
                        (settingsViewModel.value as HomeViewModel).loadSearchEngineIcon(imageView, engineUrl)
                    }
                }
                return Unit
            }
            6 -> {
                val url = p1 as String
                val activity = first as CustomizeSuggestActivity
                val vm = activity.settingsViewModel.value as HomeViewModel
                (second as SettingsBinding4).avatar.let { imageView ->
                    vm.loadSearchEngineIcon(imageView, url)
                    // Case 6 loads the engine icon for p1 and titles the screen with the host
                    // taken from the same URL.
                    val host = AppUtils.extractHost(url)
                    (activity.binding as SettingsBinding4).titleText.text = host
                }
                return Unit
            }
            7 -> {
                @Suppress("UNCHECKED_CAST")
                val engines = p1 as List<SearchEngine>
                // Case 7 logs the engine count and lists the engines with a choice callback bound
                // to the bottom sheet in second with id 6.
                AppUtils.reportTabValue("MainActivity", "liveList: ${engines.size}")
                val cb = ChoiceCallback(second as BottomSheetDialog, 6)
                val adapter = SearchEngineAdapter(engines, cb)
                (first as ListBinding).setAdapter(adapter)
                return Unit
            }
            8 -> {
                @Suppress("UNCHECKED_CAST")
                val bookmarks = p1 as MutableList<FavWallpaper>
                val emptyBinding = first as EmptyListBinding2
                val emptyContainer = emptyBinding.emptyView
                // Case 8 shows the empty state with the no-favorites message and heart image for
                // an empty list, and hides it otherwise.
                if (bookmarks.isEmpty()) {
                    val message = (second as FavoriteActivity).getString(R.string.no_favorite_found)
                    emptyBinding.emptyText.text = message
                    emptyBinding.emptyImage.setImageResource(R.drawable.ic_heart)
                    emptyContainer.visibility = View.VISIBLE
                } else {
                    emptyContainer.visibility = View.GONE
                }
                val activity = second as FavoriteActivity
                // The adapter is built and set in both cases, so an empty list still replaces
                // whatever was shown before.
                val cb = UiCallback(activity, 9)
                val favAdapter = WallpaperAdapter(bookmarks, cb)
                activity.favoritesAdapter = favAdapter
                emptyBinding.setItems(favAdapter)
                return Unit
            }
            9 -> {
                @Suppress("UNCHECKED_CAST")
                val folders = p1 as List<BookmarkSite>
                val topSection = (first as CardLayoutBinding).layoutBottom
                // Case 9 toggles layoutBottom and layoutTop oppositely: an empty folder list shows
                // layoutBottom and hides layoutTop, a non-empty one does the reverse.
                topSection.visibility = if (folders.isEmpty()) View.VISIBLE else View.GONE
                (first as CardLayoutBinding).layoutTop.visibility = if (folders.isEmpty()) View.GONE else View.VISIBLE
                val activity = second as BookmakrFolderActivity
                // The activity's folderAdapter must already exist; if it is null the !! throws
                // before the list is updated.
                val folderAdapter = activity.folderAdapter!!
                folderAdapter.items = folders
                folderAdapter.notifyDataSetChanged()
                return Unit
            }
            10 -> {
                @Suppress("UNCHECKED_CAST")
                val versionList = p1 as List<BookmarkSite>
                // Case 10 shows layoutA only when the list is empty.
                val headerSection = (first as SearchBarBinding2).layoutA
                headerSection.visibility = if (versionList.isEmpty()) View.VISIBLE else View.GONE
                val activity = second as BookmarkActivity
                val bookmarkAdapter = activity.bookmarkAdapter!!
                // The displayed and all lists of the bookmark adapter are both set to the same
                // incoming list, and the adapter must already exist on the activity.
                bookmarkAdapter.displayed = versionList
                bookmarkAdapter.all = versionList
                bookmarkAdapter.notifyDataSetChanged()
                return Unit
            }
            11 -> {
                @Suppress("UNCHECKED_CAST")
                val data = p1 as MutableList<WallpaperCategory>
                (first as ProgressListBinding).progressBar.visibility = View.GONE
                val dialog = second as ChangeWallpaperDialog
                val cb = UiCallback(dialog, 13)
                val adapter = WallpaperCategoryAdapter(data, cb)
                (first as ProgressListBinding).setAdapter(adapter)
                return Unit
            }
            12 -> {
                @Suppress("UNCHECKED_CAST")
                val wallpapers = p1 as List<WallpaperCategory>
                val itemCount = wallpapers.size
                // Case 12 logs the size, then binds an adapter whose "more" action goes to a
                // ChoiceCallback with id 11 and whose item action goes to a MenuActionLambda with
                // id 1, both on the dialog in first.
                AppUtils.reportTabValue("Wallpaper", "response: $itemCount")
                (second as ListCardBinding).setModel(
                    WallpaperCategoryAdapter2(
                        list = wallpapers,
                        onMoreClick = ChoiceCallback(first as WallpaperSelectDialog, 11),
                        onItemClick = MenuActionLambda(first as WallpaperSelectDialog, 1)
                    )
                )
                return Unit
            }
            13 -> {
                @Suppress("UNCHECKED_CAST")
                val downloaded = p1 as List<DownloadItem>
                // Case 13 takes completed downloads from p1 and running ones from second; each
                // completed item is passed to updateDownload if its file no longer exists, or if
                // its path matches a running download.
                for (item in downloaded) {
                    Log.d("--date--", item.createdAt.toString())
                    val fileExists = File(item.path).exists()
                    if (!fileExists) {
                        val vm = (first as DownloadsFragment).viewModel as DownloadViewModel
                        vm.updateDownload(item)
                        // A missing file skips the running-list check, and the inner loop stops at
                        // the first path match, so updateDownload runs at most once per item.
                        continue
                    }
                    @Suppress("UNCHECKED_CAST")
                    for (info in second as List<DownloadInfo>) {
                        if (info.path == item.path) {
                            val vm = (first as DownloadsFragment).viewModel as DownloadViewModel
                            vm.updateDownload(item)
                            break
                        }
                    }
                }
                Log.i("TAG", "fetchData: ===completedList======${downloaded.size}")
                @Suppress("UNCHECKED_CAST")
                val running = second as List<DownloadInfo>
                Log.i("TAG", "fetchData: ===runningList======${running.size}")
                val fragment = first as DownloadsFragment
                val runAdapter = fragment.runningAdapter
                // Both adapters are cleared and refilled; the completed adapter gets the full p1
                // list, including items just passed to updateDownload.
                runAdapter.items.clear()
                runAdapter.items.addAll(running)
                runAdapter.notifyDataSetChanged()
                val doneAdapter = fragment.completedAdapter
                doneAdapter.items.clear()
                doneAdapter.items.addAll(downloaded)
                doneAdapter.notifyDataSetChanged()
                val binding = fragment.binding as FragmentDownloadBinding
                // While the permission view is visible the empty view and scroll are made
                // invisible; otherwise the empty view shows only when both lists are empty.
                if (binding.viewPermission.visibility == View.VISIBLE) {
                    binding.viewEmpty.visibility = View.INVISIBLE
                    binding.scroll.visibility = View.INVISIBLE
                } else {
                    binding.viewEmpty.visibility = if (running.isEmpty() && downloaded.isEmpty()) View.VISIBLE else View.GONE
                }
                // Each section shows only when its own list has items; with 2 running and 0
                // completed, viewDownloading is visible and viewDownloaded is gone.
                binding.viewDownloading.visibility = if (running.isNotEmpty()) View.VISIBLE else View.GONE
                binding.viewDownloaded.visibility = if (downloaded.isNotEmpty()) View.VISIBLE else View.GONE
                if (binding.viewPermission.visibility != View.VISIBLE) binding.viewEmpty.visibility = if (running.isEmpty() && downloaded.isEmpty()) View.VISIBLE else View.GONE
                return Unit
            }
            14 -> {
                // Case 14 fills the Dialog in p1 with the dialog_delete layout, inflated without a
                // parent, and binds the DownloadItem from first to it.
                val dialog = p1 as Dialog
                val item = first as DownloadItem
                val inflater = dialog.layoutInflater
                val dialogBinding = DataBindingUtil.inflate<ConfirmDialogBinding>(
                    inflater,
                    R.layout.dialog_delete,
                    null,
                    false,
                    DataBindingUtil.getDefaultComponent()
                )
                dialog.setContentView(dialogBinding.root)
                dialogBinding.setContent(item)
                // Yes hands the fragment, the item, id 7 and the dialog to a ClickDispatcher; no
                // goes to a DialogDismissListener2 with id 9.
                dialogBinding.yesButton.setOnClickListener(
                    ClickDispatcher(second as DownloadsFragment, item, 7, dialog)
                )
                dialogBinding.noButton.setOnClickListener(
                    DialogDismissListener2(dialog, 9)
                )
                return Unit
            }
            else -> {
                // Any caseId outside 0 to 14, negatives included, reaches this tab-list branch.
                @Suppress("UNCHECKED_CAST")
                val tabs = p1 as List<BrowseTabs>
                val fragment = first as TabsFragment
                val binding = fragment.binding as CoverFlowBinding
                // The selection and scroll listeners are detached before the adapters change and
                // reattached after the scrolls below, so those scrolls do not reach them.
                binding.coverFlow.setOnItemSelectedListener(null)
                val scrollListener = fragment.scrollListener
                binding.recyclerView.removeOnScrollListener(scrollListener)
                val tabAdapter = fragment.tabAdapter
                // Each adapter gets its own mutable copy of the tab list.
                tabAdapter.items = tabs.toMutableList()
                tabAdapter.notifyDataSetChanged()
                val snappingAdapter = fragment.snappingAdapter
                snappingAdapter.items = tabs.toMutableList()
                snappingAdapter.notifyDataSetChanged()
                // Position of the current tab, or -1 when it is not in the list.
                val position = tabs.indexOfFirst { it.id == AppUtils.cachedHelper!!.id }
                // Both views scroll to the same position; cachedHelper must be non-null or the !!
                // above throws before any scrolling.
                binding.recyclerView.scrollToPosition(position)
                binding.coverFlow.scrollToPosition(position)
                binding.recyclerView.addOnScrollListener(scrollListener)
                binding.coverFlow.setOnItemSelectedListener(fragment.itemSelectedListener)
                // Only for private tabs, the container in second is shown when there are no tabs
                // and hidden otherwise.
                if (fragment.isPrivate) {
                    (second as CoverFlowBinding).container.visibility = if (tabs.isEmpty()) View.VISIBLE else View.GONE
                }
                return Unit
            }
        }
    }

}
