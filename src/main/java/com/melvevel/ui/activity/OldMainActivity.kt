/*
 * Keeps the system splash on screen while setup, consent and ads run, then themes the browser's
 * main chrome. onCreate installs the splash, whose keep-on-screen condition reads loadingState.
 * initView either opens MainActivity when offline or calls startAppSetup, which ends by calling
 * requestConsent on the main thread. When consent allows ads, loadInitialData runs the ad flow at
 * most once, and the ad paths end in hideLoading, which clears loadingState and lets the splash
 * exit. Theme events reaching handleEvent re-run applyTheme or updateWallpaperTheme, and both read
 * the saved wallpaper value to choose bar appearance and home view visibility.
 */
package com.melvevel.ui.activity

import android.animation.ObjectAnimator
import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.animation.AnticipateInterpolator

import androidx.activity.viewModels
import androidx.core.animation.doOnEnd
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.palette.graphics.Palette

import app.binding.MainActivityBinding

import app.home.HomeFragment

import app.home2.HomeViewModel

import app.viewmodel.BrowserViewModel

import theme.ThemeUpdateRequest

import app.util.AppUtils

import com.google.android.gms.ads.MobileAds
import android.content.Intent

import ads2.AdManager

import app.util2.GeneralHelper

import app.util3.AesDecryptor
import app.util3.BrowsingPreference
import app.util3.CommonUtils
import app.util3.ThemeColorApplier

import browser.CountryDataRequest

import com.android.volley.toolbox.Volley
import com.melvevel.R
import app.consent.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.common.reflect.i_2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Inflates MainActivityBinding through BaseActivity, whose binding property the methods below use
 * for the views they theme.
 */
class OldMainActivity :
    BaseActivity<MainActivityBinding>(MainActivityBinding::inflate) {

    val mainViewModel: BrowserViewModel by viewModels()
    val homeViewModel: HomeViewModel by viewModels()
    lateinit var consentInformation: ConsentInformation
    /**
     * Drives the splash keep-on-screen condition set in onCreate: the splash stays while this
     * holds true. hideLoading and the offline branch of initView set it to false.
     */
    val loadingState = MutableLiveData(true)
    /**
     * Checks each field of the event on its own, so one event can trigger several of the updates
     * below, in this order.
     */
    override fun handleEvent(event: ThemeUpdateRequest) {
        Log.d("--theme--", "onThemeEvent: $event")
        if (event.updateTheme == "theme_update") {
            updateWallpaperTheme()
        }
        if (event.updateData == "data_loaded") {
            AppUtils.fadeOutThen({ }, binding.viewLoading)
        }
        if (event.updateWallpaper == "wallpaper_update") {
            // Unlike the private-mode branch below, which treats a null currentSettings as not
            // private, this line needs currentSettings to be set.
            applyTheme(AppUtils.currentSettings!!.isPrivate)
        }
        if (event.updatePrivateModel == "private_mode") {
            AppUtils.reportTabValue(
                "MainActivity",
                "updateMode"
            )
            // Reapplies the theme from the addTab callback, so it runs after the new tab exists.
            mainViewModel.addTab {
                applyTheme(AppUtils.currentSettings?.isPrivate == true)
            }
        }
    }

    /**
     * Lets code outside the class reach the superclass back handling through
     * invokeSuperBackPressed.
     */
    @Suppress("DEPRECATION")
    fun callBackPress() {
        super.onBackPressed()
    }

    companion object {
        const val DEFAULT_INT = 0

        @JvmStatic
        fun invokeSuperBackPressed(activity: OldMainActivity) {
            activity.callBackPress()
        }

        /**
         * Queues one uncached CountryDataRequest on a new Volley queue. The response and error
         * callbacks are empty, so nothing here uses the result, and any exception while building
         * the queue is swallowed.
         */
        @JvmStatic
        fun fetchCountryData(info: OldMainActivity, url: String) {
            AppUtils.reportTabValue(
                "SplashActivity",
                "getCountryDataApi URL: $url"
            )
            try {
                val queue = Volley.newRequestQueue(info)
                val request = CountryDataRequest(
                    url,
                    { response -> },
                    { error -> })
                request.setShouldCache(false)
                queue.add(request)
            } catch (e: Exception) {
            }
        }

        /**
         * Replaces the whole Wallpaper subdirectory with a single file: the directory is wiped and
         * recreated, then the stream is copied in 4096-byte chunks. On IOException the partial
         * file is deleted. Both streams are closed in finally, so the caller must not reuse
         * inputStream.
         */
        @JvmStatic
        fun saveWallpaper(activity: OldMainActivity, inputStream: InputStream, imageName: String) {
            val directory: File = AppUtils.getFilesSubdir(activity, "Wallpaper")
            deleteRecursively(directory)
            directory.mkdirs()
            val file = File(directory, imageName)
            var outputStream: FileOutputStream? = null
            try {
                outputStream = FileOutputStream(file)
                val buffer = ByteArray(4096)
                var bytesRead: Int
                // read returns -1 at end of stream. Each pass writes only bytesRead bytes, so a
                // last short read of 1000 bytes writes 1000, not 4096.
                while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                    outputStream.write(buffer, 0, bytesRead)
                }
                outputStream.flush()
            } catch (e: IOException) {
                e.printStackTrace()
                file.delete()
            } finally {
                outputStream?.close()
                inputStream.close()
            }
        }

        @JvmStatic
        fun deleteRecursively(directory: File): Boolean {
            if (directory.isDirectory) {
                // list() returns null on an I/O error; the delete of directory below is still
                // attempted in that case.
                val children = directory.list()
                if (children != null) {
                    for (child in children) {
                        if (!deleteRecursively(File(directory, child))) {
                            return false
                        }
                    }
                }
            }
            return directory.delete()
        }

        const val defaultMode = 0
    }

    /**
     * Computes an MD5 hex fingerprint of ANDROID_ID only for the log line, then branches on
     * connectivity.
     */
    override fun initView() {
        val deviceID: String = run {
            val android_id =
                Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
            try {
                val messageDigest = MessageDigest.getInstance("MD5")
                messageDigest.update(android_id.toByteArray())
                val messageDigestMD5 = messageDigest.digest()
                val stringBuffer = StringBuffer()
                for (bytes in messageDigestMD5) {
                    // Masking with 0xFF turns negative bytes into 0..255, and the loop pads to two
                    // digits: byte -1 gives ff and byte 10 gives 0a, so the result is always 32
                    // hex characters.
                    var hex = Integer.toHexString(bytes.toInt() and 0xFF)
                    while (hex.length < 2) hex = "0$hex"
                    stringBuffer.append(hex)
                }
                stringBuffer.toString()
            } catch (exception: NoSuchAlgorithmException) {
                ""
            }
        }
        Log.i("TAG", "onViewCreated: =======device id====$deviceID")

        // Offline: releases the splash and opens MainActivity after 100 ms, skipping setup and
        // consent.
        if (!isNetworkConnected(this)) {
            loadingState.postValue(false)
            Handler(Looper.getMainLooper())
                .postDelayed({ startActivity(Intent(this, MainActivity::class.java)) }, 100)
        } else {
            startAppSetup()
        }
    }

    /**
     * Refreshes consent information. On success it loads data if ads may be requested, and hides
     * loading otherwise. On failure it hides loading only when ads cannot be requested. The check
     * after the call handles consent that is already usable, and the guard in loadInitialData
     * stops this check and the success callback from both starting the ad flow.
     */
    fun requestConsent() {
        val builder = ConsentRequestParameters.Builder()
        val consentInformation = UserMessagingPlatform.getConsentInformation(this)
        this.consentInformation = consentInformation
        consentInformation.requestConsentInfoUpdate(
            this, builder.build(),
            {
                if (this.consentInformation
                        .canRequestAds()
                ) loadInitialData() else hideLoading()
            }, { if (!this.consentInformation.canRequestAds()) hideLoading() })
        if (this.consentInformation.canRequestAds()) loadInitialData()
    }

    /**
     * installSplashScreen is called before super.onCreate, so the splash is in place before the
     * base class sets up the content.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // postValue delivers later, so the first condition check sees the initial true value given
        // to loadingState.
        loadingState.postValue(true)
        val splashScreen = installSplashScreen()
        splashScreen.setKeepOnScreenCondition({ loadingState.value == true })
        // Replaces the default exit with a 200 ms upward slide of the splash view by its own
        // height, with an anticipate overshoot, and removes the view when the slide ends.
        splashScreen.setOnExitAnimationListener { splashScreenViewProvider ->
            splashScreenViewProvider.view.setOnApplyWindowInsetsListener(null)
            val slideUp = ObjectAnimator.ofFloat(
                splashScreenViewProvider.view, View.TRANSLATION_Y,
                0f, -splashScreenViewProvider.view.height.toFloat()
            )
            slideUp.interpolator = AnticipateInterpolator()
            slideUp.duration = 200L
            slideUp.doOnEnd { splashScreenViewProvider.remove() }
            slideUp.start()
        }
        super.onCreate(savedInstanceState)
        // Lets content draw behind the system bars; the insets listener below pads the root by the
        // bar sizes so the views stay clear of them.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )

        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v: View, insets: WindowInsetsCompat ->
            val systemBars =
                insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(
                systemBars.left,
                systemBars.top,
                systemBars.right,
                systemBars.bottom
            )
            insets
        }
    }

    /**
     * Guards loadInitialData: getAndSet returns the old value, so only the first caller sees false
     * and goes on.
     */
    val dataLoadStarted = AtomicBoolean(false)
    fun loadInitialData() {
        if (dataLoadStarted.getAndSet(true)) return
        // Runs the ad logic on an IO coroutine. hideLoading works from there because it uses
        // postValue and a main-looper Handler.
        CoroutineScope(Dispatchers.IO).launch { loadAdmobAind_() }
    }

    /**
     * Picks how to leave the splash from flags read through i_2.n(). If app_AllAdShowStatus is
     * false, it hides loading at once. Otherwise it preloads a banner, calls loadAd on i_2.m() and
     * shows one ad, hiding loading when that ad's callback runs. i_2.m().showAd is used only when
     * AD_MOB_STATUS and AD_MOB_OpenAd_STATUS are both true, and the GeneralHelper interstitial is
     * used in every other case.
     */
    fun loadAdmobAind_() {
        if (i_2.n().getBoolean("app_AllAdShowStatus", false)) {
            if (i_2.n().getBoolean("FACEBOOK_AD_STATUS", false)) {
                CoroutineScope(Dispatchers.IO).launch { }
            }
            AdManager.preloadBanner(this)
            i_2.m().loadAd(this)
            if (i_2.n().getBoolean("AD_MOB_STATUS", false)) {
                if (i_2.n().getBoolean("AD_MOB_OpenAd_STATUS", false)) {
                    i_2.m()
                        .showAd(this) { hideLoading() }
                } else {
                    val unityAdmManager = GeneralHelper.getInstance()
                    unityAdmManager.showInterstitial(this) {
                        hideLoading()
                    }
                }
            } else {
                val unityAdmManager = GeneralHelper.getInstance()
                unityAdmManager.showInterstitial(
                    this
                ) {
                    hideLoading()
                }
            }
        } else {
            hideLoading()
        }
    }

    /**
     * Seeds default sites, initialises MobileAds and refreshes the daily wallpaper before consent.
     * A failed decryption of the string resource into BrowsingPreference.primaryColor is only
     * reported and does not stop setup.
     */
    fun startAppSetup() {
        mainViewModel.seedDefaultSites()
        MobileAds.initialize(this)
        AppUtils.refreshDailyWallpaper(this)
        try {
            val res = getString(R.string.dleotkbldrktlwpss)
            val decrypted: String = AesDecryptor.decryptHexAes(res)
            BrowsingPreference.primaryColor = decrypted
            AppUtils.reportTabValue(
                "SPLASH",
                "try: ok"
            )
        } catch (e: Exception) {
            AppUtils.reportTabValue("SPLASH", "catch: $e")
        }
        // Starts on IO only to switch back to Main, so requestConsent runs on the main thread once
        // the lifecycle scope runs the coroutine.
        lifecycleScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) { requestConsent() }
        }
    }




    /**
     * In private mode the bar icons are set dark-background style and the private color is used.
     * Otherwise bar appearance follows night mode only when no wallpaper is saved, and
     * color_background is used either way. Home views are updated as well when
     * HomeFragment.binding3 is set.
     */
    fun applyTheme(isPrivate: Boolean) {
        val newColor: Int
        if (isPrivate) {
            val windowInsetsController =
                WindowInsetsControllerCompat(
                    window,
                    window.decorView
                )
            windowInsetsController.isAppearanceLightStatusBars = false
            windowInsetsController.isAppearanceLightNavigationBars = false
            newColor = R.color.color_private_mode
        } else {
            // A non-empty wallpaper value is treated as a file path. It is decoded and a palette
            // is generated with an empty callback, and any exception is ignored.
            if (i_2.n().getString("wallpaper", "").toString().length > 0) {
                try {
                    // getting saved wallpaper
                    val options = BitmapFactory.Options()
                    val bm = BitmapFactory.decodeFile(
                        i_2.n().getString(
                            "wallpaper",
                            ""
                        ).toString(), options
                    )

                    // generate palette
                    val builder = Palette.Builder(
                        bm
                    )
                    builder.generate { }
                } catch (ignored: Exception) {
                }
            } else {
                val windowInsetsController =
                    WindowInsetsControllerCompat(window, window.decorView)
                // Bar icons are light-style unless the system is in night mode.
                windowInsetsController.isAppearanceLightStatusBars =
                    resources.configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES
                windowInsetsController.isAppearanceLightNavigationBars =
                    resources.configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES
            }
            newColor = R.color.color_background
        }
        // navigationBarColor takes the resolved color int, not the resource id.
        val color = resources.getColor(newColor, theme)
        window.navigationBarColor = color
        ThemeColorApplier.applyPrivateBackground(binding.root,  isPrivate)
        ThemeColorApplier.applyTextThemeColor(binding.txtTabCount,  isPrivate)
        ThemeColorApplier.applyIconThemeTint(binding.tabSearch, isPrivate)
        ThemeColorApplier.applyIconThemeTint(binding.tabGame, isPrivate)
        ThemeColorApplier.applyIconThemeTint(binding.tabTabs, isPrivate)
        ThemeColorApplier.applyIconThemeTint(binding.tabX, isPrivate)
        ThemeColorApplier.applyPrivateBackground(binding.bottomMenu,  isPrivate)
        ThemeColorApplier.applyStrokeBackground(binding.view2, isPrivate)
        // Home views are themed only while HomeFragment.binding3 is set; otherwise only the
        // activity chrome changes.
        HomeFragment.binding3?.let {
            ThemeColorApplier.applyPrivateBackground(it.root,  isPrivate)

            if (i_2.n().getBoolean("most_visited", true)) {
                // Removes earlier observers first, so repeated applyTheme calls leave one observer
                // holding the current isPrivate.
                mainViewModel.mostVisited.removeObservers(this)
                mainViewModel.mostVisited.observe(this, { mostVisited ->
                    if (mostVisited.isNullOrEmpty()) {
                        it.mostVisitedView.visibility = View.GONE
                        it.rvDefault.visibility = if (isPrivate) View.GONE else View.VISIBLE
                    } else {
                        it.mostVisitedView.visibility = View.VISIBLE
                        it.rvDefault.visibility = View.GONE
                    }
                })
            }
            // Set every time; the observer above may change it again once mostVisited emits.
            it.rvDefault.visibility = if (isPrivate) View.GONE else View.VISIBLE
            it.viewPrivate.visibility = if (isPrivate) View.VISIBLE else View.GONE
            // The wallpaper image shows only outside private mode and only when a wallpaper value
            // is saved.
            it.imgWallpaper.visibility =
                if (isPrivate) View.GONE else (if (i_2.n().getString(
                        "wallpaper",
                        ""
                    ).toString().length > 0
                ) View.VISIBLE else View.GONE)
            ThemeColorApplier.applyIconThemeTint(it.btnScan, isPrivate)
            ThemeColorApplier.applyIconThemeTint(it.btnMicrophone, isPrivate)
            var searchEditTextColor = if (isPrivate) resources.getColor(R.color.white, theme) else resources.getColor(
                R.color.color_text_primary, theme
            )
            it.etSearch.setHintTextColor(searchEditTextColor)
            ThemeColorApplier.applyRoundedBorderBackground(it.viewSearch, isPrivate)
            // With no wallpaper saved, stores "#FFFFFF" under wallpaper_theme_color in private
            // mode and an empty string otherwise.
            if (i_2.n().getString("wallpaper", "").toString().length == 0) {
                ThemeColorApplier.applyTextThemeColor(it.tagMostVisited, isPrivate)
                CommonUtils.putPreferenceValue(
                    i_2.n(),
                    "wallpaper_theme_color",
                    if (isPrivate) "#FFFFFF" else ""
                )
            }
        }
    }


    /**
     * Repeats the non-private bar logic of applyTheme, then tints the home and exit buttons
     * without regard to private mode.
     */
    fun updateWallpaperTheme() {
        if (i_2.n().getString("wallpaper", "").toString().length > 0) {
            try {
                // getting saved wallpaper
                val options = BitmapFactory.Options()
                val bm = BitmapFactory.decodeFile(
                    i_2.n().getString(
                        "wallpaper",
                        ""
                    ).toString(), options
                )

                // generate palette
                val builder = Palette.Builder(
                    bm
                )
                builder.generate { }
            } catch (ignored: Exception) {
            }
        } else {
            val windowInsetsController =
                WindowInsetsControllerCompat(window, window.decorView)
            windowInsetsController.isAppearanceLightStatusBars =
                resources.configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES
            windowInsetsController.isAppearanceLightNavigationBars =
                resources.configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES
        }



        // === Main Buttons ===
        ThemeColorApplier.applyImageButtonTint(binding.tabHome)
        ThemeColorApplier.applyPrimaryRoundedBackground(binding.btnExit)
        ThemeColorApplier.applyIconContrastTint(binding.btnExit)
    }

    /**
     * Safe to call from the IO coroutine because postValue is thread-independent. The loading view
     * is hidden 100 ms later on the main looper.
     */
    fun hideLoading() {
        loadingState.postValue(false)
        Handler(Looper.getMainLooper()).postDelayed({ binding.viewLoading.visibility = View.GONE }, 100)
    }
}
