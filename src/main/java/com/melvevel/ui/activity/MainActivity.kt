/*
 * MainActivity drives the browser's startup and main screen: it installs the splash screen,
 * attaches analytics, registers for EventBus theme events, checks connectivity and then runs
 * initSplash, passing itself to handler objects such as SplashScreenCallbacks, MainActivityTask
 * and MainActivityStartupHandler. The layout binding is inflated once by initBinding and has to
 * exist before applyWallpaperTheme, updateNavigationIcons or the loading-view event branches use
 * it. Ad SDK startup goes through initAds, which the adsStarted flag limits to one run however
 * many consent or ad callbacks reach it. Theme changes rebuild the screen through onThemeChanged,
 * and the isRefreshing flag on the ViewModel makes a recreated activity repeat that rebuild. The
 * companion object holds static helpers for country data requests, connectivity checks, saving the
 * wallpaper file and recursive deletion.
 */
package com.melvevel.ui.activity

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import ads2.AdManager
import app.analytics.AnalyticsTracker
import app.viewmodel.BrowserViewModel
import browser.CountryDataRequest
import app.ui.handlers.SplashScreenCallbacks
import app.ui.handlers.MainActivityCallback
import app.ui.handlers.MainActivityTask
import app.ui.handlers.MainActivityStartupHandler
import app.ui.handlers.MobileAdsInitAction
import app.ui.handlers.AudienceNetworkInitAction
import app.ui.handlers.PreferenceFetchCoroutine
import com.melvevel.R
import com.google.common.reflect.i_2
import app.ads.callback.SignalConfig
import consentinfo.ConsentComponents
import app.consent.ConsentInformation
import app.binding.MainActivityBinding
import app.binding.PageSettingsBinding
import theme.ThemeUpdateRequest
import app.util2.GeneralHelper
import app.util3.ThemeColorApplier
import helpers.decryptHexAes
import com.android.volley.toolbox.Volley.newRequestQueue
import helpers.primaryColor
import helpers.putPreferenceValue
import app.home2.HomeViewModel
import app.home.HomeFragment
import app.common.CallbackDispatcher
import androidx.palette.graphics.Palette
import startup.InitFirebase
import app.util.AppUtils
import app.menu.WallpaperSelectDialog
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : AppCompatActivity() {
    /**
     * Set only by initBinding, so any method that reads it, including the data_loaded and
     * private_mode event branches, must run after initBinding.
     */
    lateinit var binding: MainActivityBinding
    /**
     * Starts as true and is set to false by the offline path in onCreate and by proceedToMain;
     * postValue delivers the change to observers later on the main thread, not at once.
     */
    val networkState = MutableLiveData(true)
    /**
     * Returns the same LiveData object as networkState, so observing either one sees the same
     * values.
     */
    val networkState2 get() = networkState
    lateinit var consentInformation: ConsentInformation
    var tracker: AnalyticsTracker? = null

    val mainViewModel: BrowserViewModel by viewModels()
    /**
     * Returns the same instance as mainViewModel. Because both ViewModels come from viewModels(),
     * they live beyond a recreation of the activity.
     */
    val dbViewModel get() = mainViewModel
    val homeViewModel: HomeViewModel by viewModels()

    /**
     * Starts false and is flipped to true by the first initAds call; nothing here ever resets it.
     */
    private val adsStarted = AtomicBoolean(false)

    // Request consent
    fun requestConsent() {
        val params = SignalConfig()
        params.tagForUnderAgeOfConsent = false
        params.adMobAppId = null
        params.debugSettings = null

        // The provider's result is cast, so the call throws ClassCastException if it returns
        // another type.
        consentInformation =
            ConsentComponents.from(this).consentInformationProvider.get() as ConsentInformation
        // The update runs asynchronously; only the success callback starts ads, and only after it
        // checks canRequestAds again against the refreshed state.
        consentInformation.requestConsentInfoUpdate(this, params,
            {  //---success...
                if (consentInformation.canRequestAds()) {
                    initAds()
                }
            },
            {
                //---fail
            }
        )

        // This check runs straight away against the state already held, before the update above
        // finishes, so ads can start without waiting for the callback.
        if (consentInformation.canRequestAds()) {
            initAds()
        }
    }

    /**
     * Rebuilds the main screen after a theme change. isRefreshing is set first so that onCreate,
     * which sees the same ViewModel after a recreation, calls this method again.
     */
    fun onThemeChanged() {
        Log.d("--theme--", "onThemeEvent: ")
        mainViewModel.isRefreshing = true
        // initBinding returns at once when the binding already exists, so the layout is only
        // inflated on a fresh activity.
        initBinding()

        if (!supportFragmentManager.isDestroyed) {
            val existingFragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
            existingFragment?.let {
                // commitAllowingStateLoss lets the removal go ahead even after the state has been
                // saved, where a plain commit would throw.
                supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
            }
        }
        binding.fragmentContainer.visibility = View.GONE
        binding.constraintMain.visibility = View.VISIBLE
        updateNavigationIcons()

        // theme_dialog defaults to true, so the wallpaper dialog appears unless the flag was
        // stored as false; only in that case, and only when AD_MOB_STATUS is true, is consent
        // requested here.
        if (i_2.n().getBoolean("theme_dialog", true)) {
            if (!supportFragmentManager.isDestroyed) {
                val bottomSheetFragment =
                    WallpaperSelectDialog(MainActivityCallback(this, 4))
                bottomSheetFragment.show(supportFragmentManager, "Wallpaper")
            }
        } else {
            if (i_2.n().getBoolean("AD_MOB_STATUS", false)) {
                requestConsent()
            }
        }

        // The callback shows the loading overlay; the data_loaded branch of onEventCall later
        // fades the same view out.
        mainViewModel.addTab {
            binding.viewLoading.visibility = View.VISIBLE
        }
        // The current tab drives the start-up routing, the home pager and the bottom bar.
        mainViewModel.getCurrentTab(MainActivityStartupHandler(this))
    }

    /**
     * Can be called repeatedly, since the isInitialized guard leaves an existing binding in place.
     * The layout is inflated with no parent and then set as the content view.
     */
    fun initBinding() {
        if (::binding.isInitialized) return
        binding =
            DataBindingUtil.inflate(layoutInflater, R.layout.activity_main, null, false)
        setContentView(binding.root)

        // Returns CONSUMED without applying any padding, so views under the root receive no window
        // insets.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            WindowInsetsCompat.CONSUMED
        }

    }

    fun initAds() {
        // getAndSet lets only the first caller through. requestConsent can reach initAds twice
        // (from the success callback and from the direct check after it), and every loadAds branch
        // calls it as well. Later calls return without launching MobileAdsInitAction again.
        if (adsStarted.getAndSet(true)) return  // only init once
        // The coroutine runs on an ad hoc IO scope that is not tied to the activity lifecycle, so
        // initialization goes on even if the activity is destroyed.
        CoroutineScope(Dispatchers.IO).launch {
            MobileAdsInitAction(this@MainActivity)()
        }
    }


    /**
     * Seeds default sites, starts Firebase and refreshes the daily wallpaper, then decrypts a
     * string resource into primaryColor and starts the preference fetch.
     */
    fun initSplash() {
        val viewModel = mainViewModel
        viewModel.seedDefaultSites()

        InitFirebase(this)
        AppUtils.refreshDailyWallpaper(this)

        try {
            val hexEncrypted = getString(R.string.dleotkbldrktlwpss)
            // If decryption throws, primaryColor keeps its previous value and the exception is
            // only reported.
            val hexDecrypted = decryptHexAes(hexEncrypted)
            primaryColor = hexDecrypted
            AppUtils.reportTabValue("SPLASH", "try: $primaryColor")

        } catch (e: Exception) {
            AppUtils.reportTabValue("SPLASH", "catch: $e")
        }

        // lifecycleScope cancels this fetch when the activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO) { PreferenceFetchCoroutine(this@MainActivity)(this) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.d("--lifecycle--", "onCreate: ")
        networkState.postValue(true)

        // installSplashScreen has to run before super.onCreate. The splash stays up while the kind
        // 3 callback says so, and the kind 4 callback handles the exit animation.
        val splash = installSplashScreen()
        splash.setKeepOnScreenCondition(SplashScreenCallbacks(this, 3))
        splash.setOnExitAnimationListener(SplashScreenCallbacks(this, 4))
        super.onCreate(savedInstanceState)
        tracker = AnalyticsTracker.attach(this)
        tracker?.run { setIdentity(identity.distinctId()) }

        // Set User Properties
        tracker?.run {
            // params may be null, in which case no properties are added; City falls back to an
            // empty string when none is stored.
            params?.apply {
                appendProperty(this@run.identity.distinctId(), "Distinct ID")
                appendProperty(i_2.n().getString("city", ""), "City")
            }
        }

        // Check if the SDK is Android Version Q (10)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            this.window.setFlags(512, 512)


        //---eventManager---
        if (!EventBus.getDefault().isRegistered(this)) {
            // The isRegistered check matters because EventBus throws when the same subscriber
            // registers twice.
            EventBus.getDefault().register(this)
        }

        // Generate and log the device ID
        val serialNo = Settings.Secure.getString(this.contentResolver, Settings.Secure.ANDROID_ID)
        var deviceId = ""
        try {
            val digest = MessageDigest.getInstance("MD5")
            digest.update(serialNo.toByteArray(Charsets.UTF_8))
            val md5Data = digest.digest()
            val hexString = StringBuffer()
            for (i in md5Data.indices) {
                // Masking with 0xFF turns a signed byte into 0 to 255, and the loop pads to two
                // digits: byte -1 gives "ff" and byte 10 gives "a", padded to "0a".
                var h = Integer.toHexString(0xFF and md5Data[i].toInt())
                while (h.length < 2) h = "0$h"
                hexString.append(h)
            }
            // A 16-byte digest gives 32 hex characters. The catch branch leaves deviceId empty.
            deviceId = hexString.toString()
        } catch (e: NoSuchAlgorithmException) {
            deviceId = ""
        }
        Log.i("TAG", "onViewCreated: =======device id====$deviceId")

        // If there is no network, post `false` to the observer and continue after a delay.
        if (!isNetworkConnected(this)) {
            networkState.postValue(false)
            // The offline path waits 100 ms before initSplash, while the online path below calls
            // it straight away.
            Handler(Looper.getMainLooper()).postDelayed({
                initSplash()
            }, 100)
        } else {
            // Otherwise, call initSplash immediately.
            initSplash()
        }

        // This is true only after an earlier onThemeChanged on the same ViewModel, so a recreated
        // activity rebuilds its themed screen here.
        if (mainViewModel.isRefreshing) onThemeChanged()
    }

    override fun onDestroy() {
        Log.d("--lifecycle--", "onDestroy: ")
        tracker?.close()
        // Pairs with the registration in onCreate, so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Events are delivered on the main thread, so the view and window changes below are allowed.
     * Each field is checked on its own, so a single event can trigger several branches.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventCall(event: ThemeUpdateRequest) {
        Log.d("--theme--", "onThemeEvent: $event")
        if (event.updateTheme == "theme_update") {
            updateNavigationIcons()
        }

        if (event.updateData == "data_loaded") {
            AppUtils.fadeOutThen({}, binding.viewLoading)

        }

        if (event.updateWallpaper == "wallpaper_update") {
            // currentSettings is unwrapped with !!, so this branch throws NullPointerException if
            // it is null.
            applyWallpaperTheme(AppUtils.currentSettings!!.isPrivate)

        }

        if (event.updatePrivateModel == "private_mode") {
            AppUtils.reportTabValue("MainActivity", "updateMode")
            mainViewModel.addTab {
                binding.viewLoading.visibility = View.VISIBLE
            }
        }

    }

    /**
     * This and the other lifecycle overrides below only log and then call through to the
     * superclass.
     */
    override fun onPause() {
        Log.d("--lifecycle--", "onPause: ")
        super.onPause()
    }

    override fun onPostResume() {
        Log.d("--lifecycle--", "onPostResume: ")
        super.onPostResume()
    }

    override fun onResume() {
        Log.d("--lifecycle--", "onResume: ")
        super.onResume()
    }

    override fun onStart() {
        Log.d("--lifecycle--", "onStart: ")
        super.onStart()
    }

    // Show Ad Codes
    fun loadAds() {
        // With app_AllAdShowStatus off, no ad SDK is touched and startup goes through
        // proceedToMain. Every ad branch instead runs initAds and then continues to the intro or
        // home (MainActivityTask kind 1) from the ad callback.
        if (i_2.n().getBoolean("app_AllAdShowStatus", false)) {
            // Initialize Facebook SDK
            if (i_2.n().getBoolean("FACEBOOK_AD_STATUS", false)) {
                // Audience Network starts on an unscoped IO coroutine, apart from the AdMob path.
                CoroutineScope(Dispatchers.IO).launch {
                    AudienceNetworkInitAction(this@MainActivity)()
                }
            }

            AdManager.preloadBanner(this)

            i_2.m().loadAd(this)

            // With AD_MOB_STATUS and AD_MOB_OpenAd_STATUS both true, the app-open ad is shown; in
            // every other case the interstitial path runs. For example, AD_MOB_STATUS true with
            // OpenAd false goes to showInterstitial.
            if (i_2.n().getBoolean("AD_MOB_STATUS", false)) {
                if (i_2.n().getBoolean("AD_MOB_OpenAd_STATUS", false)) {
                    i_2.m().showAdIfReady(this) {
                        initAds()
                        MainActivityTask(this@MainActivity, 1).run()
                    }
                } else {
                    GeneralHelper.getInstance().showInterstitial(this) {
                        initAds()
                        MainActivityTask(this@MainActivity, 1).run()
                    }
                }
            } else {
                GeneralHelper.getInstance().showInterstitial(this) {
                    initAds()
                    MainActivityTask(this@MainActivity, 1).run()
                }
            }
        }  else {
            // Ads are off, proceed.
            proceedToMain()
        }
    }

    /**
     * Private mode turns off light bar icons and uses the private navigation color. Otherwise the
     * bar icons follow the wallpaper palette or the night-mode setting, and the bottom bar and the
     * home page views are then tinted to match.
     */
    fun applyWallpaperTheme(isPrivate: Boolean) {
        val currentNightMode =
            (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        if (isPrivate) {
            val insets = WindowInsetsControllerCompat(window, window.decorView)
            insets.isAppearanceLightStatusBars = false
            insets.isAppearanceLightNavigationBars = false
            val color = resources.getColor(R.color.color_private_mode, theme)
            window.navigationBarColor = color
        } else {

            if (i_2.n()
                    .getString("wallpaper", "")
                    .toString().isNotEmpty()
            ) {
                try {
                    val options = BitmapFactory.Options()
                    val backgroundBitmap = BitmapFactory.decodeFile(
                        i_2.n().getString("wallpaper", "")
                            .toString(), options
                    )
                    // generate runs asynchronously, so the bar appearance may change after this
                    // method has returned and after navigationBarColor has been set below. Any
                    // exception from decoding or building the palette is swallowed, and the bars
                    // stay as they were.
                    Palette.Builder(backgroundBitmap).generate { palette ->
                        // Use palette.dominantSwatch, palette.vibrantSwatch etc.
                        val swatch = palette?.lightVibrantSwatch
                        if (swatch != null) {

                            val controller = WindowInsetsControllerCompat(window, window.decorView)
                            // Light bar icons are used when the swatch is not dark. If there is no
                            // light vibrant swatch, the bars are left unchanged.
                            val isLight = !isColorDark(swatch.rgb)

                            controller.isAppearanceLightStatusBars = isLight
                            controller.isAppearanceLightNavigationBars = isLight
                        }
                    }
                } catch (e: Exception) {
                }
            } else {
                val insets = WindowInsetsControllerCompat(window, window.decorView)

                // Night mode gives dark bars; any other mode, including undefined, gives light
                // ones.
                val isLight = currentNightMode != Configuration.UI_MODE_NIGHT_YES
                insets.isAppearanceLightStatusBars = isLight
                insets.isAppearanceLightNavigationBars = isLight
            }

            val color = resources.getColor(R.color.color_background, theme)
            window.navigationBarColor = color
        }
        ThemeColorApplier.applyPrivateBackground(binding.root, isPrivate)
        ThemeColorApplier.applyTextThemeColor(binding.txtTabCount, isPrivate)
        ThemeColorApplier.applyIconThemeTint(binding.tabSearch, isPrivate)
        ThemeColorApplier.applyIconThemeTint(binding.tabGame, isPrivate)
        ThemeColorApplier.applyIconThemeTint(binding.tabTabs, isPrivate)
        ThemeColorApplier.applyIconThemeTint(binding.tabX, isPrivate)
        ThemeColorApplier.applyPrivateBackground(binding.bottomMenu, isPrivate)
        ThemeColorApplier.applyStrokeBackground(binding.view2, isPrivate)

        // binding3 is read from HomeFragment; when it is null, the whole home page block is
        // skipped.
        val page: PageSettingsBinding? = HomeFragment.binding3
        page?.let { it ->
            ThemeColorApplier.applyPrivateBackground(it.root, isPrivate)

            if (i_2.n()
                    .getBoolean("most_visited", true)
            ) {
                // Observers are removed before a new one is added, so repeated calls leave a
                // single observer, which uses the isPrivate from the latest call.
                mainViewModel.mostVisited.removeObservers(this)
                mainViewModel.mostVisited.observe(this) { _ ->
                    it.applyMostVisitedVisibility(isPrivate)
                }
            }

            it.rvDefault.visibility =
                if (isPrivate) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

            it.viewPrivate.visibility = if (isPrivate) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // The wallpaper image shows only outside private mode and when a wallpaper path is
            // stored.
            it.imgWallpaper.visibility = if (isPrivate || i_2.n()
                    .getString("wallpaper", "")
                    .toString().isEmpty()
            ) View.GONE else View.VISIBLE

            ThemeColorApplier.applyIconThemeTint(it.btnScan, isPrivate)
            ThemeColorApplier.applyIconThemeTint(it.btnMicrophone, isPrivate)
            val subtitleColor = if (isPrivate) {
                resources.getColor(R.color.white, theme)
            } else {
                resources.getColor(R.color.color_text_primary, theme)
            }
            it.etSearch.setHintTextColor(subtitleColor)
            ThemeColorApplier.applyRoundedBorderBackground(it.viewSearch, isPrivate)


            if (i_2.n()
                    .getString("wallpaper", "").toString().isEmpty()
            ) {
                ThemeColorApplier.applyTextThemeColor(it.tagMostVisited, isPrivate)

                // With no wallpaper set, this stores "#FFFFFF" in private mode and an empty string
                // otherwise.
                i_2.n().putPreferenceValue(
                    "wallpaper_theme_color", if (isPrivate) {
                        "#FFFFFF"
                    } else {
                        ""
                    }
                )
            }


        }
    }

    /**
     * Sets the bar icon appearance the same way as the non-private branch of applyWallpaperTheme,
     * then tints the home tab and exit button; it needs the binding to be initialized.
     */
    fun updateNavigationIcons() {
        if (i_2.n()
                .getString("wallpaper", "").toString().isNotEmpty()
        ) {
            try {
                val options = BitmapFactory.Options()
                val backgroundBitmap = BitmapFactory.decodeFile(
                    i_2.n().getString("wallpaper", "")
                        .toString(), options
                )
                // Extract color from bitmap
                Palette.Builder(backgroundBitmap).generate { palette ->
                    // Use palette.dominantSwatch, palette.vibrantSwatch etc.
                    val swatch = palette?.lightVibrantSwatch
                    if (swatch != null) {
                        val controller = WindowInsetsControllerCompat(window, window.decorView)
                        val isLight = !isColorDark(swatch.rgb)

                        controller.isAppearanceLightStatusBars = isLight
                        controller.isAppearanceLightNavigationBars = isLight
                    }
                }
            } catch (e: Exception) {
            }
        } else {
            val controller = WindowInsetsControllerCompat(window, window.decorView)
            val currentNightMode =
                resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            val isLight = !(currentNightMode == Configuration.UI_MODE_NIGHT_YES)
            controller.isAppearanceLightStatusBars = isLight
            controller.isAppearanceLightNavigationBars = isLight
        }
        ThemeColorApplier.applyImageButtonTint(binding.tabHome)
        ThemeColorApplier.applyPrimaryRoundedBackground(
            binding.btnExit
        )
        ThemeColorApplier.applyIconContrastTint(binding.btnExit)
    }

    fun proceedToMain() {
        // This posts false to networkState exactly as the offline path does, then defers
        // the step to the intro or home (MainActivityTask kind 1) by 100 ms.
        networkState.postValue(false)

        Handler(Looper.getMainLooper()).postDelayed(MainActivityTask(this, 1), 100)
    }

    /**
     * The send runs on an IO coroutine in lifecycleScope and is cancelled when the activity is
     * destroyed.
     */
    fun sendUserData() {
        lifecycleScope.launch(Dispatchers.IO) { app.ui.handlers.sendUserData(this@MainActivity) }
    }

    @Suppress("DEPRECATION")
    private fun superOnBackPressed() {
        super.onBackPressed()
    }

    companion object {
        const val INITIAL_VALUE = 0

        @JvmStatic
        fun requestCountryData(activity: MainActivity, url: String) {
            AppUtils.reportTabValue("SplashActivity", "getCountryDataApi URL: $url")
            try {
                val queue = newRequestQueue(activity)
                val stringRequest = CountryDataRequest(
                    url,
                    SplashScreenCallbacks(activity, 5),
                    CallbackDispatcher(26)
                )
                stringRequest.setShouldCache(false)
                queue.add(stringRequest)

            } catch (e: Exception) {
            }
        }

        // Runs the activity's default back handling from outside the class
        @JvmStatic
        fun invokeSuperBackPressed(activity: MainActivity) {
            activity.superOnBackPressed()
        }

        @JvmStatic
        @Throws(IOException::class)
        fun saveWallpaper(
            activity: MainActivity,
            inputStream: InputStream,
            fileName: String
        ) {
            // Get the new wallpaper directory
            val wallpaperDir = AppUtils.getFilesSubdir(activity, "Wallpaper")
            // The result of the deletion is not checked; mkdirs creates the directory again
            // whether or not it was fully removed.
            deleteRecursively(wallpaperDir)
            wallpaperDir.mkdirs()
            // Prepare new wallpaper file
            val destFile = File(wallpaperDir, fileName)
            var outputStream: FileOutputStream? = null
            try {
                try {
                    outputStream = FileOutputStream(destFile)
                    val buffer = ByteArray(4096)
                    var bytesRead: Int
                    // Copies in chunks of up to 4096 bytes until read returns -1. For example, a
                    // 10000-byte stream could arrive as 4096, 4096 and 1808 bytes.
                    while ((inputStream.read(buffer).also { bytesRead = it }) != -1) {
                        outputStream.write(buffer, 0, bytesRead)
                    }
                    outputStream.flush()
                } catch (e: IOException) {
                    // A copy failure is printed and rethrown, and the partly written file is deleted.
                    // Both streams are closed in finally either way.
                    e.printStackTrace()
                    destFile.delete()
                    throw e
                }
            } finally {
                outputStream?.close()
                inputStream.close()
            }
        }

        @JvmStatic
        fun deleteRecursively(file: File): Boolean {
            if (file.isDirectory) {
                val children = file.list()
                if (children != null) {
                    for (child in children) {
                        val childFile = File(file, child)
                        val success = deleteRecursively(childFile)
                        if (!success) {
                            return false
                        }
                    }
                }
            }
            return file.delete()
        }

        @JvmStatic
        fun isNetworkConnected(activity: Activity): Boolean {
            val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            val network = connectivityManager.activeNetwork ?: return false
            val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false

            return when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                else -> false
            }
        }
    }
}
