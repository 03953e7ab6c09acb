package app.ui.handlers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.data.BrowseTabs
import app.util.AppUtils
import app.util3.CommonUtils
import com.melvevel.AppLifeCycle
import com.melvevel.R
import com.melvevel.model.GamesData
import com.melvevel.model.WallpaperCategory
import com.melvevel.ui.activity.BrowseActivity
import com.melvevel.ui.activity.MainActivity
import com.google.common.reflect.i_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import org.greenrobot.eventbus.EventBus
import theme.ThemeUpdateRequest
import java.io.File
import kotlin.random.Random

// Callback shared by several MainActivity observers; [mode] selects what it does.
class MainActivityCallback(private val activity: MainActivity, private val mode: Int) : (Any?) -> Unit {

    /**
     * Only an openValue of 0 adds a home tab; any other value does nothing. Mode 0 always opens a
     * plain tab, while other modes depend on "startup", which defaults to 1.
     */
    fun openHomeTab(openValue: Int) {
        when (mode) {
            0 -> {
                if (openValue == 0) {
                    activity.mainViewModel.updateSite(
                        BrowseTabs(
                            title = activity.getString(R.string.new_tab),
                            url = "home",
                            isPrivate = false,
                            isDesktopMode = false
                        )
                    )
                }
            }
            else -> {
                if (openValue == 0) {
                    // A "startup" of 1, including an unset value, unmarks the current tab first and makes
                    // the new home tab the current one.
                    if (AppLifeCycle.getInstance().getInt("startup", 1) == 1) {
                        activity.mainViewModel.deleteAllHistory()
                    }
                    activity.mainViewModel.updateSite(
                        BrowseTabs(
                            title = activity.getString(R.string.new_tab),
                            url = "home",
                            isPrivate = false,
                            isRecent = AppLifeCycle.getInstance()
                                .getInt("startup", 1) == 1
                        )
                    )
                }
            }
        }
    }

    /**
     * Each mode casts data to its own type: Number for 0 and 1, a list of BrowseTabs for 2, BrowseTabs for the default,
     * List for 3, and WallpaperCategory for 4. Any other type throws ClassCastException.
     */
    override fun invoke(data: Any?) {
        when (mode) {
            0 -> openHomeTab((data as Number).toInt())
            1 -> openHomeTab((data as Number).toInt())
            2 -> {
                // The recent tabs arrive as a list; its first one is the current tab. A non-null tab
                // is cached and themed, then the tab count is fetched with mode 0. A null tab
                // fetches with mode 1 instead.
                val tab = (data as List<*>?)?.firstOrNull() as BrowseTabs?
                if (tab != null) {
                    AppUtils.cachedHelper = tab
                    activity.applyWallpaperTheme(tab.isPrivate)
                    activity.mainViewModel.getTabsCount(MainActivityCallback(activity, 0))
                } else {
                    activity.mainViewModel.getTabsCount(MainActivityCallback(activity, 1))
                    // A "startup" of 2 with no tab unmarks the current tab and opens a private
                    // home tab as the current one.
                    if (AppLifeCycle.getInstance().getInt("startup", 1) == 2) {
                        activity.mainViewModel.deleteAllHistory()
                        activity.mainViewModel.updateSite(
                            BrowseTabs(
                                title = activity.getString(R.string.new_tab),
                                url = "home",
                                isPrivate = true,
                                isRecent = true
                            )
                        )
                    }
                }
            }

            3 -> {
                val games =
                    (data as List<GamesData>).random<GamesData>(Random.Default).url
                i_2.i(activity, games)
            }

            4 -> {
                val wallpaperCategory = data as WallpaperCategory

                // Construct the file path
                val imagesDir = AppUtils.getFilesSubdir(activity, "Wallpaper")

                // The same image name serves as the local file name and as the suffix of the
                // download URL.
                val fileWall = File(imagesDir.absolutePath, wallpaperCategory.image)
                // A cached file skips the network. Both prefs are written before the event is
                // posted, because the event itself carries no path or color.
                if (fileWall.exists()) {
                    // Wallpaper already exists, set it as the background
                    val absolutePath = fileWall.absolutePath
                    CommonUtils.putPreferenceValue(
                        AppLifeCycle.getInstance(),
                        "wallpaper",
                        absolutePath
                    )
                    CommonUtils.putPreferenceValue(
                        AppLifeCycle.getInstance(),
                        "wallpaper_theme_color",
                        wallpaperCategory.colors
                    )
                    // Update theme using EventBus
                    EventBus.getDefault().postSticky(
                        ThemeUpdateRequest(
                            null, "wallpaper_update",
                            null
                        )
                    )
                    // Called only on the cached path; the download path goes through the dialog
                    // and coroutine instead.
                    activity.requestConsent()
                } else {
                    // The dismiss listener is attached before the coroutine launches, so any
                    // dismissal by the download task reaches it.
                    val loadingDialog = AppUtils.createLoadingDialog(activity)
                    loadingDialog.show()
                    loadingDialog.setOnDismissListener(
                        DialogDismissListener(0, activity, wallpaperCategory)
                    )

                    // Start download task
                    val client = OkHttpClient()
                    // "img_URL" defaults to empty, which leaves only the image name. OkHttp's
                    // url() throws IllegalArgumentException for a string without an http or https
                    // scheme.
                    val request = Request.Builder()
                        .url(AppLifeCycle.getInstance().getString("img_URL", "") + wallpaperCategory.image)
                        .build()

                    // Launch coroutine
                    CoroutineScope(Dispatchers.IO).launch(
                        block = WallpaperDownloadCoroutine(
                            client,
                            request,
                            activity,
                            wallpaperCategory,
                            loadingDialog
                        )
                    )
                    // Closing the activity cancels the download, which then lets go of it.
                    activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                        if (event == Lifecycle.Event.ON_DESTROY) client.dispatcher.cancelAll()
                    })
                }
            }

            else -> {
                // Other modes only cache and theme a non-null tab. A null tab is ignored.
                val tab = data as BrowseTabs?
                if (tab != null) {
                    AppUtils.cachedHelper = tab
                    activity.applyWallpaperTheme(tab.isPrivate)
                }
            }
        }
    }

}
