/*
 * Routes values from OldMainActivity's observers and view model callbacks, with the constructor's
 * mode deciding how each value is cast and handled. Mode 4 runs the screen's startup: it handles
 * the launch intent and then registers a mode 2 instance on recentTabs. That instance hands
 * getTabsCount a mode 0 or mode 1 instance, which may open a home tab. Tab state passes between
 * these steps through AppUtils.cachedHelper and the startup preference. Mode 3 opens a random
 * game, and mode 5 applies or downloads a wallpaper.
 */
package app.ui.handlers

import app.adapter.SingleFragmentPagerAdapter
import app.ads.AdsHelper
import app.data.BrowseTabs
import app.util.AppUtils
import app.util3.CommonUtils
import com.melvevel.AppLifeCycle
import com.melvevel.R
import com.melvevel.model.GamesData
import com.melvevel.model.WallpaperCategory
import com.melvevel.ui.activity.BrowseActivity
import com.melvevel.ui.activity.OldMainActivity
import com.melvevel.ui.activity.SearchActivity
import com.google.common.reflect.i_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import o3.PrefLiveData
import okhttp3.OkHttpClient
import okhttp3.Request
import org.greenrobot.eventbus.EventBus
import theme.ThemeUpdateRequest
import java.io.File
import kotlin.random.Random

// Callback shared by several OldMainActivity observers; [mode] selects what it does.
class OldMainActivityCallback(private val activity: OldMainActivity, private val mode: Int) : (Any?) -> Unit {

    /**
     * Acts only when openValue is 0, the value delivered to instances passed to getTabsCount. The
     * instance's own mode picks the variant: mode 0, used when a current tab exists, adds a plain
     * non-private, non-desktop tab.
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
                // Example: with startup unset, both reads give 1, so deleteAllHistory runs and the
                // new tab is in desktop mode. With startup 2, neither happens.
                if (openValue == 0) {
                    // A "startup" of 1, including an unset value, unmarks the current tab first and makes
                    // the new tab desktop mode.
                    if (AppLifeCycle.getInstance().getInt("startup", 1) == 1) {
                        activity.mainViewModel.deleteAllHistory()
                    }
                    activity.mainViewModel.updateSite(
                        BrowseTabs(
                            title = activity.getString(R.string.new_tab),
                            url = "home",
                            isPrivate = false,
                            isDesktopMode = AppLifeCycle.getInstance().getInt("startup", 1) == 1
                        )
                    )
                }
            }
        }
    }

    /**
     * A null or wrongly typed value throws at the cast in modes 0, 1, 3 and 5. Modes 2 and 4 and
     * the default accept null as meaning no tab.
     */
    override fun invoke(data: Any?) {
        when (mode) {
            0 -> openHomeTab((data as Number).toInt())
            1 -> openHomeTab((data as Number).toInt())
            2 -> {
                // A non-null tab is cached and themed, then the tab count is fetched with mode 0.
                // A null tab fetches with mode 1.
                val tab = data as BrowseTabs?
                if (tab != null) {
                    AppUtils.cachedHelper = tab
                    activity.applyTheme(tab.isPrivate)
                    // Passing a new mode 0 instance to getTabsCount makes openHomeTab take its
                    // plain-tab branch. The null case below uses mode 1 for the startup-dependent
                    // branch.
                    activity.mainViewModel.getTabsCount(OldMainActivityCallback(activity, 0))
                } else {
                    activity.mainViewModel.getTabsCount(OldMainActivityCallback(activity, 1))
                    // A "startup" of 2 with no tab unmarks the current tab and opens a private,
                    // desktop-mode home tab.
                    if (AppLifeCycle.getInstance().getInt("startup", 1) == 2) {
                        activity.mainViewModel.deleteAllHistory()
                        activity.mainViewModel.updateSite(
                            BrowseTabs(
                                title = activity.getString(R.string.new_tab),
                                url = "home",
                                isPrivate = true,
                                isDesktopMode = true
                            )
                        )
                    }
                }
            }

            3 -> {
                // Kotlin's random() throws NoSuchElementException on an empty list, so at least
                // one game is required.
                val games =
                    (data as List<GamesData>).random<GamesData>(Random.Default).url
                i_2.i(activity, games)
            }

            4 -> {
                // The tab is cached even when it is null, so AppUtils.cachedHelper becomes null
                // when there is no current tab.
                val tab =
                    data as BrowseTabs?
                AppUtils.cachedHelper = tab
                val extras = activity.intent.extras
                val intentData = activity.intent.data
                if (tab != null) {
                    if (AppLifeCycle.getInstance()
                            .getInt("startup", 1) == 2
                    ) {
                        activity.mainViewModel.deleteAllHistory()
                        activity.mainViewModel.updateSite(
                            BrowseTabs(
                                title = activity.getString(R.string.new_tab),
                                url = "home",
                                isPrivate = true,
                                isDesktopMode = true
                            )
                        )
                    }
                    // At most one launch action runs, in this order of priority: a widget launch
                    // opens search; otherwise intent data is forwarded to i_2.i; otherwise, with
                    // startup 1, i_2.i is called with an empty string if the cached tab's url is a
                    // web address.
                    if (extras != null && extras.getBoolean("isFromWidget")) {
                        AdsHelper.launchSearch(activity)
                    } else if (intentData != null) {
                        // Clearing the intent data before forwarding it means a later mode 4 run
                        // on the same intent skips this branch instead of opening the data again.
                        activity.intent.data = null
                        i_2.i(activity, intentData.toString())
                    } else if (AppUtils.isWebUrl(
                            AppUtils.cachedHelper!!.url
                        ) && AppLifeCycle.getInstance().getInt("startup", 1) == 1
                    ) {
                        i_2.i(activity, "")
                    }
                }
                // These registrations run whether or not a tab arrived; each recentTabs update
                // goes to a mode 2 instance, which handles the current tab and starts the tab
                // count check.
                activity.mainViewModel.recentTabs.observe(
                    activity, FunctionObserver(
                        6, OldMainActivityCallback(activity, 2)
                    )
                )
                // The pager gets a SingleFragmentPagerAdapter over the support fragment manager.
                // The tab buttons get MenuButtonClickListener actions 1 to 4 in order, and the
                // exit button gets 5.
                val binding = activity.binding
                binding.fragmentPager.setAdapter(SingleFragmentPagerAdapter(activity.supportFragmentManager))
                binding.fragmentPager.addOnPageChangeListener(androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener())

                // Set tab bar click listeners
                binding.tabGame.setOnClickListener(MenuButtonClickListener(activity, 1))
                binding.tabHome.setOnClickListener(MenuButtonClickListener(activity, 2))
                binding.tabTabs.setOnClickListener(MenuButtonClickListener(activity, 3))
                binding.tabX.setOnClickListener(MenuButtonClickListener(activity, 4))

                // Tab count changes and the quick_exit preference, read as false when unset, each
                // drive a VisibilityLambda on the same binding, with modes 2 and 3.
                activity.mainViewModel.tabCount.observe(
                    activity,
                    FunctionObserver(6, VisibilityLambda(binding, 2))
                )

                PrefLiveData(
                    false, "quick_exit"
                ).observe(
                    activity, FunctionObserver(
                        6, VisibilityLambda(binding, 3)
                    )
                )

                // Set exit button click listener
                binding.btnExit.setOnClickListener(MenuButtonClickListener(activity, 5))
            }
            5 -> {
                val wallpaperCategory = data as WallpaperCategory

                // Construct the file path
                val imagesDir = AppUtils.getFilesSubdir(activity, "Wallpaper")

                val fileWall = File(imagesDir.absolutePath, wallpaperCategory.image)
                // An existing file is reused without a network request; only a missing file goes
                // through the loading dialog and download path.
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
                    activity.requestConsent()
                } else {
                    // The dialog is shown and given a DialogDismissListener, built with mode 1 and
                    // the category, before the download starts.
                    val loadingDialog = AppUtils.createLoadingDialog(activity)
                    loadingDialog.show()
                    loadingDialog.setOnDismissListener(
                        DialogDismissListener(1, activity, wallpaperCategory)
                    )

                    // Start download task
                    val client = OkHttpClient()
                    // The address is the img_URL preference with the image name appended directly,
                    // so no separator is added: a prefix P and an image x.jpg give Px.jpg.
                    val request = Request.Builder()
                        .url(AppLifeCycle.getInstance().getString("img_URL", "") + wallpaperCategory.image)
                        .build()

                    // Launch coroutine
                    activity.lifecycleScope.launch(Dispatchers.IO) {
                        // lifecycleScope cancels this coroutine when the activity is destroyed,
                        // and the observer below also cancels the OkHttp calls on the client's
                        // dispatcher.
                        WallpaperDownloadTask(
                            client,
                            request,
                            activity,
                            wallpaperCategory,
                            loadingDialog
                        ).downloadWallpaper()
                    }
                    // Closing the activity cancels the download, which then lets go of it.
                    activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                        if (event == Lifecycle.Event.ON_DESTROY) client.dispatcher.cancelAll()
                    })
                }
            }

            else -> {
                // A non-null tab is cached and themed; a null one leaves both the cache and the
                // theme as they were.
                val tab = data as BrowseTabs?
                if (tab != null) {
                    AppUtils.cachedHelper = tab
                    activity.applyTheme(tab.isPrivate)
                }
            }
        }
    }

}
