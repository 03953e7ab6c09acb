/*
 * Runs the browser's home page. onViewReady wires the binding's buttons, the site adapters and
 * LiveData observers, all tied to the view lifecycle. handleEvent reacts to ThemeUpdateRequest
 * events by restyling the view, reloading the wallpaper, or adding and reopening tabs through the
 * activity-scoped BrowserViewModel. The binding and the site adapter are also kept in companion
 * fields, which onViewReady sets and onDestroyView clears only while this instance still owns
 * them. Speed figures come from SpeedViewModel, whose reads setup starts, and from SpeedMeter,
 * which gets its listener in onViewReady and is stopped when the view is destroyed.
 */
package app.home

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.view.View
import android.widget.LinearLayout
import android.content.Intent
import androidx.fragment.app.viewModels
import com.melvevel.ui.speedDial.activity.AddSiteActivity
import app.adapter.DefaultSiteAdapter
import app.adapter.DefaultSitesAdapter
import app.binding.PageSettingsBinding
import app.data.BrowseTabs
import app.home2.HomeViewModel
import app.ui.callbacks.MenuActionLambda
import app.ui.handlers.FunctionObserver
import app.util.AppUtils
import app.util3.ThemeColorApplier
import app.viewmodel.BrowserViewModel
import app.viewmodel.SpeedViewModel
import com.bumptech.glide.Glide
import com.melvevel.AppLifeCycle
import com.melvevel.R
import com.google.common.reflect.i_2
import io.github.g00fy2.quickie.ScanCustomCode
import o3.PrefLiveData
import com.google.common.reflect.PreferenceHelper
import app.home.ActivityResultHandler
import app.home.ClickHandler
import app.home.HomeCallback
import app.home.HomeStatusLambda
import app.home.HomeUiCallback
import app.home.ImageLoadListener
import app.home.SpeedCardClickListener
import androidx.activity.result.contract.ActivityResultContracts
import theme.ThemeUpdateRequest

class HomeFragment : BaseBindingFragment<PageSettingsBinding>(HomeBindingInflater) {


    /**
     * Scoped to the host activity, so other fragments of the same activity see the same tab state.
     */
    val tabViewModel: BrowserViewModel by viewModels({ requireActivity() })
    val settingsViewModel = viewModels<HomeViewModel>()
    /**
     * Delegates to the settingsViewModel lazy, so homeViewModel and settingsViewModel resolve to
     * one fragment-scoped HomeViewModel instance.
     */
    private val homeViewModel: HomeViewModel by settingsViewModel
    val speedViewModel: SpeedViewModel by viewModels()
    val speedMeter = SpeedMeter()
    var menuHelper: DefaultSitesAdapter? = null

    /**
     * Another name for the same SpeedMeter object, so the listener set through it and the stop()
     * in onDestroyView act on one meter.
     */
    private val sharedState = speedMeter
    /**
     * Registered as field initializers, so registration happens during fragment initialization as
     * the Activity Result API requires; both launchers share ActivityResultHandler, with 0 for
     * scans and 1 for the picker.
     */
    val scanLauncher = registerForActivityResult(ScanCustomCode(), ActivityResultHandler(this, 0))
    val pickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultHandler(this, 1)
    )
    /**
     * One HomeCallback instance is handed to both site adapters built in onViewReady.
     */
    private val callback = HomeCallback(this, 0)

    override fun onDestroyView() {
        // The meter's listener holds this view's binding, so the meter is stopped before the view
        // goes away.
        speedMeter.stop()
        // The companion fields are shared by every HomeFragment; the identity check keeps this
        // view from clearing a binding and adapter that a newer view has already published.
        if (binding3 === binding) {
            binding3 = null
            adapter = null
        }
        super.onDestroyView()
    }

    override fun setup() {
        speedViewModel.read()
        speedViewModel.readSpeed()
        speedViewModel.readStatus()
    }

    /**
     * Each event field is checked on its own, so one event can restyle, reload the wallpaper and
     * change tabs together; values other than the expected strings are ignored.
     */
    override fun handleEvent(event: ThemeUpdateRequest) {
        if (event.updateTheme == "theme_update") {
            applyTextStyles()
        }
        if (event.updateWallpaper == "wallpaper_update") {
            // The wallpaper is only reloaded when a cached helper exists and its isPrivate is
            // false; otherwise the image view is left as it was.
            if(AppUtils.cachedHelper != null){
                if (AppUtils.cachedHelper!!.isPrivate == false) {
                    val wallpaper = PreferenceHelper.getString("wallpaper", "")
                    if (wallpaper.isNotEmpty()) {
                        binding.imgWallpaper.visibility = View.VISIBLE
                        Glide.with(this).load(wallpaper).addListener(
                            ImageLoadListener(this, 0)
                        ).into(binding.imgWallpaper)
                    } else {
                        // An empty stored wallpaper hides the image view instead of loading
                        // anything.
                        binding.imgWallpaper.visibility = View.GONE
                    }
                }
            }
        }
        // Any other updateTabs value does nothing.
        when (event.updateTabs) {
            "add_normal_tab" -> {
                // The current tab stops being current first, so the new tab is the current one.
                tabViewModel.closeTabs()
                tabViewModel.addTab(
                    BrowseTabs(title = getString(R.string.new_tab), url = "home", isPrivate = false, isRecent = true)
                )
            }

            "add_private_tab" -> {
                tabViewModel.closeTabs()
                tabViewModel.addTab(
                    BrowseTabs(title = getString(R.string.new_tab), url = "home", isPrivate = true, isRecent = true)
                )
            }

            "go_home" -> {
                // Rewrites the cached tab in place to the "home" page with a fresh empty
                // uniqueSet, then reopens it; with no cached tab nothing happens.
                if (AppUtils.cachedHelper != null) {
                    AppUtils.cachedHelper!!.title = getString(R.string.new_tab)
                    AppUtils.cachedHelper!!.url = "home"
                    AppUtils.cachedHelper!!.uniqueSet = linkedSetOf()
                    tabViewModel.openTab(binding.root,AppUtils.cachedHelper)
                }
            }

        }
    }

    override fun onViewReady() {
        // Published first, since onDestroyView compares against this reference.
        binding3 = binding
        applyTextStyles()
        // Once per view; applyTextStyles also runs on each theme event.
        PrefLiveData("","wallpaper_theme_color").observe(viewLifecycleOwner, FunctionObserver(14, HomeUiCallback(this, binding, 2)))

        // Spacing for the status bar: from Android 10 up it always gets a top margin; below that
        // only theme_mode 2, or -1 while the system is in night mode, gets one. Any other value,
        // such as 1 (the default when unset), gets 16 px padding instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val param = binding.viewStatus.layoutParams as LinearLayout.LayoutParams
            param.topMargin = getStatusBarHeight(requireContext())
            binding.viewStatus.layoutParams = param
        } else {
            val theme = i_2.n().getInt("theme_mode", 1)
            if (theme == 2) {
                val param = binding.viewStatus.layoutParams as LinearLayout.LayoutParams
                param.topMargin = getStatusBarHeight(requireContext())
                binding.viewStatus.layoutParams = param
            } else if (theme == -1) {
                val currentNightMode =
                    requireContext().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
                if (currentNightMode == Configuration.UI_MODE_NIGHT_YES) {
                    val param = binding.viewStatus.layoutParams as LinearLayout.LayoutParams
                    param.topMargin = getStatusBarHeight(requireContext())
                    binding.viewStatus.layoutParams = param
                } else {
                    // setPadding takes raw pixels, so this is 16 px on every side regardless of
                    // screen density.
                    binding.viewStatus.setPadding(16, 16, 16, 16)
                }
            } else {
                binding.viewStatus.setPadding(16, 16, 16, 16)
            }

        }

        // Same wallpaper logic as the event handler, but without the cached helper or private
        // check.
        val wallpaper = PreferenceHelper.getString("wallpaper", "")
        if (wallpaper.isNotEmpty()) {
            binding.imgWallpaper.visibility = View.VISIBLE
            Glide.with(this).load(wallpaper).addListener(
                ImageLoadListener(this, 1)
            ).into(binding.imgWallpaper)
        } else {
            binding.imgWallpaper.visibility = View.GONE
        }

        val i1 = binding
        // This listener writes into the binding, which is why onDestroyView stops the meter.
        sharedState.setListener(HomeStatusLambda(i1, 2))

        PrefLiveData(true, "visible_theme_button").observe(
            viewLifecycleOwner,
            FunctionObserver(14, HomeStatusLambda(i1, 3))
        )

        PrefLiveData(true, "visible_internet_button").observe(
            viewLifecycleOwner,
            FunctionObserver(14, HomeStatusLambda(i1, 4))
        )


        // Stored in the companion field so applyTextStyles can refresh it; it must exist before
        // setPageState hands it to the binding.
        adapter = DefaultSiteAdapter(
            requireContext(),
            callback, MenuActionLambda(this,2)
        )
        i1.setPageState(adapter)

        menuHelper = DefaultSitesAdapter(requireContext(), callback)
        i1.setSettingsState(menuHelper)

        i1.btnScan.setOnClickListener(ClickHandler(this,0))

        i1.btnMicrophone.setOnClickListener(ClickHandler(this,1))

        // The string is the value used while the preference has never been set.
        PrefLiveData("https://www.google.com/search?q=", "default_search_engine").observe(
            viewLifecycleOwner,
            FunctionObserver(14, HomeUiCallback(this,i1,1))
        )

        i1.btnSearchEngine.setOnClickListener(ClickHandler(this,2))

        i1.etSearch.setOnClickListener(ClickHandler(this,3))

        i1.btnAppearance.setOnClickListener(ClickHandler(this,4))

        // Observers here use the view lifecycle owner, so they stay active for the
        // view's lifetime.
        tabViewModel.getDefaultSites().observe(
            viewLifecycleOwner,
            FunctionObserver(14, HomeCallback(this,1))
        )

        tabViewModel.mostVisited.observe(
            viewLifecycleOwner,
            FunctionObserver(14, HomeUiCallback(this,i1,0))
        )

        i1.btnClear.setOnClickListener(ClickHandler(this,5))

        speedViewModel.speedData.observe(
            viewLifecycleOwner,
            FunctionObserver(
                14,
                HomeStatusLambda(i1, 0)
            )
        )

        speedViewModel.statusData.observe(
            viewLifecycleOwner,
            FunctionObserver(
                14,
                HomeStatusLambda(i1, 1)
            )
        )

        // SpeedCardClickListener is built with the fragment first here and the binding first for
        // viewExpandInfo, so the two views use different constructors.
        i1.btnSpeed.setOnClickListener(SpeedCardClickListener(this,i1))

        i1.imgDown.setOnClickListener(ClickHandler(this,6))

        i1.viewExpandInfo.setOnClickListener(SpeedCardClickListener(i1,this))

    }

    fun openSpeedDial() {
        startActivity(Intent(requireActivity(), AddSiteActivity::class.java))
    }

    /**
     * Recolours the themed views, then notifies the site adapter so its rows redraw with the new
     * colours. It reads binding, so it is meant to run only while the view exists: from
     * onViewReady and on theme_update events. The null-safe call covers an adapter not yet created
     * or already cleared.
     */
    fun applyTextStyles() {
        val i1 = binding
        ThemeColorApplier.applyTextPrimaryColor(i1.btnClear)
        ThemeColorApplier.applyPrimaryRoundedBackground(i1.viewMain)
        ThemeColorApplier.applyPrimaryRoundedBackground(i1.btnSpeed)
        ThemeColorApplier.applyPrimaryRoundedBackground(i1.btnAppearance)
        ThemeColorApplier.applyIconContrastTint(i1.btnAppearance)
        ThemeColorApplier.applyTextContrastColor(i1.txtSpeed)
        ThemeColorApplier.applyTextContrastColor(i1.txtUpload)
        ThemeColorApplier.applyTextContrastColor(i1.txtDownload)
        ThemeColorApplier.applyIconContrastTint(i1.imgIcon)
        ThemeColorApplier.applyIconContrastTint(i1.imgUpload)
        ThemeColorApplier.applyIconContrastTint(i1.imgDownload)
        ThemeColorApplier.applyIconContrastTint(i1.imgDown)
        adapter?.notifyDataSetChanged()
    }

    companion object{

        /**
         * Companion state outlives any one view; onViewReady sets it and onDestroyView clears it.
         */
        var adapter: DefaultSiteAdapter? = null

        val items = arrayListOf<Any>()

        var binding3 : PageSettingsBinding ?= null

        @JvmStatic
        fun getStatusBarHeight(context: Context): Int {
            val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            return if (resourceId > 0) {
                context.resources.getDimensionPixelSize(resourceId) + 24
            } else {
                50
            }
        }

    }

}
