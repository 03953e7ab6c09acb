/*
 * Extends the platform WebView with browser behaviour driven by stored preferences. The init block
 * reads privacy and data-saving preferences, turns them into extra request headers kept in
 * requestHeaders and into WebSettings values, and sets the third-party cookie policy. Every load
 * made through loadWithTranslation, translate and the reload in setDesktopMode sends those
 * headers. A load can be routed through Google Translate when auto_translate is on. The
 * companion's userAgentFor maps a fixed set of keys to user agent strings, which setDesktopMode
 * uses to switch between a desktop and a mobile identity.
 */
package com.melvevel.view

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Build
import android.print.PrintAttributes
import android.print.PrintManager
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.collection.ArrayMap
import com.google.common.reflect.PreferenceHelper
import app.util.AppUtils
import java.util.Locale

@SuppressLint("SetJavaScriptEnabled")
class WebViewEx @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {
    var urls: LinkedHashSet<String> = LinkedHashSet()
    val requestHeaders: ArrayMap<String, String> = ArrayMap()
    fun loadWithTranslation(query: String) {
        val targetURL =
            "https://translate.google.com/translate?sl=auto&tl=" + Locale.getDefault().language + "&u=" + Uri.encode(query)
        loadUrl(
            if (PreferenceHelper.getPreferences().getBoolean("auto_translate", false)) targetURL else query,
            requestHeaders)
    }

    /**
     * Alias that loads through the same optional translation path.
     */
    fun openUrl(query: String) = loadWithTranslation(query)

    /**
     * Wraps the page currently shown in the translation URL, whatever the auto_translate
     * preference says.
     */
    fun translate() {
        loadUrl("https://translate.google.com/translate?sl=auto&tl=" + Locale.getDefault().language + "&u=" + Uri.encode(url), requestHeaders)
    }

    fun printPage() {
        val printManager = context.getSystemService(Context.PRINT_SERVICE) as PrintManager
        // Both the print adapter and the job name use the page title, so calling this before the
        // page has a title throws NullPointerException. Pages are printed on ISO A4.
        val printAdapter = createPrintDocumentAdapter(title!!)
        val jobName = title!!
        val docsBuilder: PrintAttributes.Builder = PrintAttributes.Builder()
        docsBuilder.setMediaSize(PrintAttributes.MediaSize.ISO_A4)
        printManager.print(jobName, printAdapter, docsBuilder.build())
    }

    fun setDesktopMode(enabled: Boolean) {
        val webSettings = settings
        webSettings.useWideViewPort = false
        val newUserAgent: String
        // Desktop mode pairs the Windows agent with overview mode, zoom support, zoom controls and
        // wide viewport all on. Mobile mode turns all four off and uses the Android mobile agent.
        newUserAgent = if (enabled) {
            userAgentFor(context, "agent_windows_desktop")
        } else {
            userAgentFor(context, "agent_android_mobile")
        }
        webSettings.userAgentString = newUserAgent
        webSettings.loadWithOverviewMode = enabled
        webSettings.setSupportZoom(enabled)
        webSettings.builtInZoomControls = enabled
        webSettings.useWideViewPort = enabled
        // Reloads the current URL so the new user agent and zoom settings take effect. The reload
        // goes through auto-translate unless the page already is a translation.
        val current = url ?: return
        if (current.startsWith("https://translate.google.com/translate")) loadUrl(current, requestHeaders) else loadWithTranslation(current)
    }

    override fun onScrollChanged(l: Int, t: Int, oldL: Int, oldT: Int) {
        super.onScrollChanged(l, t, oldL, oldT)
        // Reports every scroll position change, horizontal then vertical offset, under the
        // WebViewEx tag.
        AppUtils.reportTabValue("WebViewEx", "onScrollChanged: $l || $t")
    }

    override fun onGenericMotionEvent(event: MotionEvent?): Boolean {
        return super.onGenericMotionEvent(event)
    }

    override fun dispatchGenericMotionEvent(event: MotionEvent?): Boolean {
        return super.dispatchGenericMotionEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return super.onTouchEvent(event)
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        return super.dispatchTouchEvent(event)
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        return super.dispatchKeyEvent(event)
    }

    companion object {
        /**
         * Value meaning no privacy option is active; init compares FLAG against it to decide
         * multiple-window support.
         */
        const val NO_FLAG = 0
        /**
         * Returns the string for one of nine known keys and throws UnsupportedOperationException
         * for any other key. Several choices splice in the cleaned default WebView agent, so their
         * engine tokens match the running WebView.
         */
        @JvmStatic
        fun userAgentFor(context: Context, key: String): String {
            // This fallback survives only for agent_system, when the http.agent property is
            // absent.
            var value = " "
            // agent_default strips everything from " Build/" through the last "; wv", and each
            // "Version/" token up to its following space. agent_windows_desktop also collapses "
            // Mobile " to a single space so the agent reads as desktop.
            when (key) {
                "agent_macos_desktop" ->
                    value =
                        "Mozilla/5.0 (Macintosh; Intel Mac OS X 11_2_1) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/14.0.2 Safari/605.1.15"
                "agent_ios_mobile" ->
                    value =
                        "Mozilla/5.0 (iPhone; CPU iPhone OS 14_4 like Mac OS X) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/14.0 Mobile/15E148 Safari/604.1"
                "agent_default" ->
                    value = WebSettings
                        .getDefaultUserAgent(context)
                        .replace(" Build/.+; wv".toRegex(), "")
                        .replace("Version/.+? ".toRegex(), "")
                "agent_hide_device" ->
                    value = "Mozilla/5.0 (Linux; Android " + Build.VERSION.RELEASE + ")" +
                            getCleanedDefaultUserAgent(context)
                "agent_web_view" -> value = WebSettings.getDefaultUserAgent(context)
                "agent_system" -> value = System.getProperty("http.agent") ?: value
                "agent_android_mobile" ->
                    value =
                        "Mozilla/5.0 (Linux; Android 11; Pixel 5 Build/RQ1A.210205.004; wv)" +
                                getCleanedDefaultUserAgent(context)
                "agent_linux_desktop" ->
                    value =
                        "Mozilla/5.0 (X11; Ubuntu; Linux x86_64; rv:85.0) Gecko/20100101 Firefox/85.0"
                "agent_windows_desktop" ->
                    value = "Mozilla/5.0 (Windows NT 10.0; Win64; x64)" +
                            getCleanedDefaultUserAgent(context).replace(" Mobile ", " ")
                else -> throw UnsupportedOperationException(
                    "Unknown userAgentChoice: $key",
                )
            }

            return value
        }

        // Keeps only the part of the default user agent after the WebView marker, without the version
        @JvmStatic
        fun getCleanedDefaultUserAgent(context: Context?): String {
            // If "wv)" is missing, substringAfter returns the whole agent. The lazy regex removes
            // "Version/" up to the first following space, so "Version/4.0 Chrome/1" becomes
            // "Chrome/1".
            return WebSettings
                .getDefaultUserAgent(context)
                .substringAfter("wv)")
                .replace("Version/.+? ".toRegex(), "")
        }
    }

    /**
     * Header and settings choices come from preferences read here at construction.
     * loadWithTranslation is the only shown code that rereads a preference later.
     */
    init {
        isFocusableInTouchMode = true
        isFocusable = true
        importantForAutofill = IMPORTANT_FOR_AUTOFILL_YES
        isSaveEnabled = true
        setNetworkAvailable(true)
        val FLAG: Int
        val prefs = PreferenceHelper.getPreferences()
        val doNotTrack = prefs.getBoolean("do_not_track", false)
        val saveData = prefs.getBoolean("save_data", false)
        val stripIdentifyingHeaders =
            prefs.getBoolean("remove_identifying_headers", false)
        // Any privacy option disables multiple windows
        FLAG = if (doNotTrack || saveData || stripIdentifyingHeaders) {
            // Any non-zero value works here, since only equality with NO_FLAG is checked.
            1
        } else {
            NO_FLAG
        }
        // The header is put or removed, so the map carries DNT only while the preference is on.
        if (prefs.getBoolean("do_not_track", false)) {
            requestHeaders["DNT"] = "1"
        } else {
            requestHeaders.remove("DNT")
        }
        if (prefs.getBoolean("save_data", false)) {
            requestHeaders["Save-Data"] = "on"
            // Save-data mode uses cached copies even when expired and turns on DOM storage and the
            // database.
            settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            settings.domStorageEnabled = true
            settings.databaseEnabled = true
        } else {
            requestHeaders.remove("Save-Data")
        }
        settings.javaScriptEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        // Multiple windows stay on only when block_popups is true, which is its default, and FLAG
        // still equals NO_FLAG.
        settings.setSupportMultipleWindows(
            prefs.getBoolean("block_popups", true) && FLAG == NO_FLAG)
        settings.loadWithOverviewMode = prefs.getBoolean("overview_mode", true)


        //these pick up user preferences and display them accordingly
        val cookieManager = CookieManager.getInstance()
        // Third-party cookies are accepted for every cookies_enabled value except 1, including the
        // default 3.
        cookieManager.setAcceptThirdPartyCookies(
            this,
            prefs.getInt("cookies_enabled", 3) != 1,
        )
    }
}
