/*
 * One function object serves many unrelated callbacks. The constructor's kind picks the branch,
 * and target is cast to whatever that branch needs, so a kind paired with the wrong target fails
 * with ClassCastException. Kinds 0, 3 and 4 route a Throwable to the error overload. Kinds 6, 11
 * and 12 go to onWallpaperSelected, and kinds 7 and 13 go to onWallpaperCategorySelected, each of
 * which checks kind again to pick the receiver. The remaining kinds act directly: text and
 * visibility updates, one SQL statement, tab selection, opening a saved file, launching settings
 * screens, and refreshing a site adapter.
 */
package app.ui.helper

import app.data.DefaultSites
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import app.adapter.CategoryListAdapter
import app.binding.CardListBinding
import app.binding.EditCardBinding
import app.binding.HeaderBinding
import app.binding.ItemDetailBinding
import app.data.BrowseTabs
import app.menu.ChangeWallpaperDialog
import app.model.FavWallpaper
import app.model.SettingsModel
import app.ui.handlers.DialogDismissListener
import app.util3.ObjectDispatcher as SetWallpaperLauncher
import app.util.AppUtils
import app.status.SavedStatusFragment
import app.status.StatusFragment
import app.status.VideoDownloaderFragment
import com.melvevel.model.Wallpaper
import com.melvevel.model.WallpaperCategory
import com.melvevel.ui.activity.AdBlockActivity
import com.melvevel.ui.activity.AlbumActivity
import com.melvevel.ui.activity.AppearanceActivity
import com.melvevel.ui.activity.CustomizeSuggestActivity
import com.melvevel.ui.activity.FavoriteActivity
import com.melvevel.ui.activity.TabsActivity
import com.melvevel.ui.activity.WallpaperActivity
import com.melvevel.ui.download.activity.DownloadActivity
import com.melvevel.ui.settings.activity.AboutActivity
import com.melvevel.ui.settings.activity.AppSettingsActivity
import com.melvevel.ui.settings.activity.BrowserSettingActivity
import com.melvevel.ui.settings.activity.ClearDataActivity
import com.melvevel.ui.settings.activity.HelpActivity
import com.melvevel.ui.settings.activity.PrivacyActivity
import com.melvevel.ui.settings.activity.SettingsActivity
import com.melvevel.ui.speedDial.activity.ViewCategoryDataActivity
import concurrent.CancellableFuture
import db.SqliteDatabase
import tasks.FutureHolder
import java.io.File
import java.util.Locale
import java.util.concurrent.CancellationException

// Shared callback; [kind] selects which action runs on [target].
class UiCallback(private val target: Any?, private val kind: Int) : (Any?) -> Any? {
    /**
     * The result depends on the branch: kind 1 yields a Boolean, kind 2 yields null, and most
     * others yield Unit.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            // The cast accepts null, which the Throwable overload treats as normal completion for
            // kinds 0 and 3.
            invoke(p1 as Throwable?)
        }

        1 -> {
            // Returns true when the entry's view has a transition name listed in target, so it can
            // filter a name-to-view map. A view with no transition name passes null to contains.
            val entry = p1 as Map.Entry<*, *>
            (target as Collection<*>).contains(
                ViewCompat.getTransitionName(
                    entry.value as View
                )
            )
        }

        2 -> {
            // Runs the SQL text held in target against the given database. The caller gets null,
            // not a result.
            val db = p1 as SqliteDatabase
            db.execSql(target as String)
            null
        }

        3 -> {
            invoke(p1 as Throwable?)
        }

        4 -> {
            invoke(p1 as Throwable?)
        }

        5 -> {
            // A null count shows as "0"; for example, 12L shows "12".
            val it = p1 as Long?
            (target as ItemDetailBinding).txtCount.setText(
                it?.toString() ?: "0"
            )
        }

        6 -> {
            onWallpaperSelected(p1 as Wallpaper)
        }

        7 -> {
            onWallpaperCategorySelected(p1 as WallpaperCategory)
        }

        8 -> {
            // Any Number is narrowed to Long before display, so 3.9 shows as "3".
            val appName = (p1 as Number).toLong()
            (target as HeaderBinding).txtTitle.setText(appName.toString())
        }

        9 -> {
            val model = p1 as FavWallpaper
            // Starts the set-wallpaper flow from the favorites screen, using the saved image,
            // colors and file flag.
            SetWallpaperLauncher.startSetWallpaper(
                target as FavoriteActivity,
                model.image,
                model.colors,
                model.fromFile
            )
            Unit
        }

        10 -> {
            val it = p1 as BrowseTabs?
            if (it != null) {
                val activity = target as TabsActivity
                // selectTab clears the previous recent tab before it marks this one.
                activity.viewModel.selectTab(it.id)
                AppUtils.cachedHelper = it
            }
            Unit
        }

        11 -> {
            // Kind 11 starts the set-wallpaper flow from WallpaperActivity.
            onWallpaperSelected(p1 as Wallpaper)
        }

        12 -> {
            // Kind 12 falls through to CategoryListAdapter.onItemClick.
            onWallpaperSelected(p1 as Wallpaper)
        }

        13 -> {
            // Kind 13 reaches the ChangeWallpaperDialog branch of onWallpaperCategorySelected.
            onWallpaperCategorySelected(p1 as WallpaperCategory)
        }

        14 -> {
            val file = p1 as File
            val fragment = target as SavedStatusFragment
            fragment.run {
                if (file.exists()) {
                    // The authority is the package name plus ".provider" and must match a
                    // FileProvider declared for this app. getUriForFile throws
                    // IllegalArgumentException if the file lies outside that provider's configured
                    // paths.
                    val fileUri: Uri = FileProvider.getUriForFile(
                        requireContext(),
                        "${requireActivity().packageName}.provider",
                        file
                    )

                    val fileUrl = file.toString()
                    // The type comes from the extension alone. For example, "clip.mp4" gives "mp4"
                    // and then "video/mp4", while an unknown extension leaves mimeType null.
                    val extension = MimeTypeMap.getFileExtensionFromUrl(fileUrl)
                    val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)

                    val intent = Intent(android.content.Intent.ACTION_VIEW).apply {
                        setDataAndType(fileUri, mimeType)
                        // Lets the app that receives the intent read the content URI it was
                        // handed.
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }

                    // Check if there's an app to handle the intent
                    if (intent.resolveActivity(requireActivity().packageManager) != null) {
                        startActivity(intent)
                    } else {
                        Toast.makeText(
                            requireContext(),
                            "No app found to open this file.",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    Toast.makeText(requireContext(), "File does not exist.", Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }

        15 -> {
            val fragment = target as StatusFragment
            val btnSave = (fragment.getBinding() as CardListBinding).btnSave
            val selectedItems = fragment.statusAdapter
            // 8 is View.GONE and 0 is View.VISIBLE, so the save button shows only while at least
            // one status item is selected.
            btnSave.visibility = if (selectedItems.selectedItems.isEmpty()) {
                8
            } else {
                0
            }
            Unit
        }

        16 -> {
            // Shows the given text as the path in the downloader fragment's binding.
            val downloadMethod = p1 as String
            (target as VideoDownloaderFragment).let {
                ((it.getBinding() as app.binding.FragmentVideoDownloaderBinding).txtPath).setText(downloadMethod)
            }
        }

        17 -> {
            val element = p1 as SettingsModel
            // Titles must match exactly, including case, and an unlisted title does nothing. Most
            // entries open one screen with FLAG_ACTIVITY_CLEAR_TOP, which closes any screens above
            // an existing instance of it in the task.
            when (element.title) {
                "Ad blocking" -> {
                    val context = target as SettingsActivity
                    // Ad blocking and Data saving share AdBlockActivity. The "flag" extra is true
                    // here and false for Data saving.
                    context.startActivity(
                        Intent(
                            context,
                            AdBlockActivity::class.java
                        )
                            .putExtra(
                                "flag",
                                true
                            )
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    )
                }

                "Home Shortcut" -> {
                    val context = target as SettingsActivity
                    context.startActivity(
                        Intent(
                            context,
                            AppSettingsActivity::class.java
                        )
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    )
                }

                "Help & feedback" -> {
                    val context = target as SettingsActivity
                    context.startActivity(
                        Intent(
                            context,
                            HelpActivity::class.java
                        )
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    )
                }

                "Clear data on exit" -> {
                    val context = target as SettingsActivity
                    context.startActivity(
                        Intent(
                            context,
                            ClearDataActivity::class.java
                        )
                            .setFlags(
                                Intent.FLAG_ACTIVITY_CLEAR_TOP
                            )
                    )
                }

                "Appearance" -> {
                    val context = target as SettingsActivity
                    context.startActivity(
                        Intent(
                            context,
                            AppearanceActivity::class.java
                        )
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    )
                }

                "Data saving" -> {
                    val context = target as SettingsActivity
                    context.startActivity(
                        Intent(
                            context,
                            AdBlockActivity::class.java
                        )
                            .putExtra(
                                "flag",
                                false
                            )
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    )
                }

                "Customize Suggestions" -> {
                    val context = target as SettingsActivity
                    context.startActivity(
                        Intent(
                            context,
                            CustomizeSuggestActivity::class.java
                        )
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    )
                }

                "File storage" -> {
                    val context = target as SettingsActivity
                    // If the manufacturer string lowercases to the checked name, that vendor's
                    // file manager opens at the public Downloads folder. Otherwise the generic
                    // VIEW_DOWNLOADS action is sent.
                    if (Build.MANUFACTURER != null && Build.MANUFACTURER.lowercase(Locale.getDefault()) == "samsung") {
                        val launchIntent: Intent =
                            context.packageManager.getLaunchIntentForPackage("com.sec.android.app.myfiles")!!
                        launchIntent.action = "samsung.myfiles.intent.action.LAUNCH_MY_FILES"
                        launchIntent.putExtra(
                            "samsung.myfiles.intent.extra.START_PATH",
                            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path
                        )
                        context.startActivity(launchIntent)
                    } else {
                        val openFolder = Intent("android.intent.action.VIEW_DOWNLOADS")
                        // startActivity throws ActivityNotFoundException if no app handles this
                        // action.
                        context.startActivity(openFolder)
                    }
                }

                "About Browser" -> {
                    val context = target as SettingsActivity
                    context.startActivity(
                        Intent(
                            context,
                            AboutActivity::class.java
                        )
                            .setFlags(
                                Intent.FLAG_ACTIVITY_CLEAR_TOP
                            )
                    )
                }

                "Download" -> {
                    val context = target as SettingsActivity
                    context.startActivity(
                        Intent(
                            context,
                            DownloadActivity::class.java
                        )
                            .putExtra("position", 0)
                            .setFlags(
                                Intent.FLAG_ACTIVITY_CLEAR_TOP
                            )
                    )
                }

                "Privacy & Security" -> {
                    val context = target as SettingsActivity
                    context.startActivity(
                        Intent(
                            context,
                            PrivacyActivity::class.java
                        )
                            .setFlags(
                                Intent.FLAG_ACTIVITY_CLEAR_TOP
                            )
                    )
                }

                "Browser" -> {
                    val context = target as SettingsActivity
                    context.startActivity(
                        Intent(
                            context,
                            BrowserSettingActivity::class.java
                        )
                            .setFlags(
                                Intent.FLAG_ACTIVITY_CLEAR_TOP
                            )
                    )
                }

                else -> {}
            }
        }

        else -> {
            // Reached by every kind not listed above. The list replaces the adapter's selected
            // sites and the whole list is redrawn. If siteAdapter is null, nothing changes.
            val it = p1 as List<*>
            (target as ViewCategoryDataActivity).siteAdapter?.run {
                @Suppress("UNCHECKED_CAST")
                selectedSites = it as List<DefaultSites>
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Kind 7 starts the set-wallpaper flow with the category's own image from AppearanceActivity.
     * Any other kind loads the category's items into ChangeWallpaperDialog.
     */
    fun onWallpaperCategorySelected(category: WallpaperCategory) {
        when (kind) {
            7 -> {
                val it = target as AppearanceActivity
                val analytics = it.analytics
                // Analytics may be null: the event is logged only when it exists, and the
                // wallpaper flow starts either way.
                if (analytics != null) {
                    analytics.logEvent("Option - More Wallpapers")
                }
                SetWallpaperLauncher.startSetWallpaper(it, category.image, category.colors, false)
            }

            else -> {
                val it = target as ChangeWallpaperDialog
                // The category's data and name are set on the dialog before loading starts.
                it.categoryData = category.categoryData
                it.name = category.name
                val context = it.requireContext()
                val loadingDialog = AppUtils.createLoadingDialog(context)
                it.progressDialog = loadingDialog
                loadingDialog.show()
                // The dismiss listener is attached after the dialog is shown and before loadItems
                // runs, so any dismiss triggered during loading reaches it.
                it.progressDialog.setOnDismissListener(DialogDismissListener(category, it))
                it.loadItems(it.itemList)
            }
        }
    }

    /**
     * Kinds 6 and 11 start the set-wallpaper flow from AlbumActivity or WallpaperActivity. Every
     * other kind hands the wallpaper to CategoryListAdapter.onItemClick.
     */
    fun onWallpaperSelected(it: Wallpaper) {
        when (kind) {
            6 -> {
                SetWallpaperLauncher.startSetWallpaper(
                    target as AlbumActivity,
                    it.image,
                    it.colors,
                    it.fromFile
                )
            }

            11 -> {
                SetWallpaperLauncher.startSetWallpaper(
                    (target as WallpaperActivity),
                    it.image,
                    it.colors,
                    it.fromFile
                )
            }

            else -> {
                (target as CategoryListAdapter).onItemClick(it)
            }
        }
    }

    /**
     * Completion callback: e is the failure, or null when the work ended normally.
     */
    fun invoke(e: Throwable?) {
        // Kind 4, and any kind other than 0 or 3, ignores e and cancels the CancellableFuture
        // without interrupting it.
        when (kind) {
            0 -> {
                // An error moves the store into AllowClickListener. MessageHandler then refuses to
                // read, and StateFlowCollector rethrows the stored error.
                if (e != null) {
                    (target as FileDataStore).state.value = AllowClickListener(e)
                }

                // The path is removed from activeFiles on success and on failure. The removal runs
                // under activeFilesLock, so it does not race other threads using that shared set.
                val lock = FileDataStore.activeFilesLock
                val store = target as FileDataStore
                synchronized(lock) { FileDataStore.activeFiles.remove(store.file.absolutePath) }
            }

            3 -> {
                // Normal completion is accepted only if the future is already done; otherwise
                // IllegalArgumentException is thrown.
                if (e == null) {
                    if (!(target as FutureHolder).future.isDone()) {
                        throw IllegalArgumentException("Failed requirement.".toString())
                    }
                    return
                }

                // Cancellation cancels the future with interruption allowed. Any other error is
                // unwrapped once, so a wrapper whose cause is X sets X on the future.
                if (e is CancellationException) {
                    (target as FutureHolder).future.cancel(true)
                    return
                }

                (target as FutureHolder).future.setException(e.cause ?: e)
            }

            else -> {
                (target as CancellableFuture).cancel(false)
            }
        }
    }
}
