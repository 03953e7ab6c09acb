/*
 * Chrome client for the browser's tab WebView. It reports most callbacks through
 * AppUtils.reportTabValue, sends fullscreen video to BrowseActivity and drives the tab's progress
 * bar and toolbar buttons from page progress. Title changes and file choosing go to two lambda
 * properties that the owner must assign before those callbacks fire. Geolocation requests pass
 * through PermissionsManager to LocationPermissionAction. WebRTC media requests are mapped to
 * Android permissions and checked against per-host grants in pendingRequests. They are then
 * answered directly through ensurePermissions, or handed to a prompt on the UI thread that carries
 * a PermissionGrantCallback.
 */
package browser.webview

import android.app.Activity
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Message
import android.view.View
import android.view.WindowManager
import android.webkit.ConsoleMessage
import android.webkit.GeolocationPermissions
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

import app.binding.WebBrowserBaseBinding
import app.common.RunnableDispatcher
import app.util.AppUtils

import browser.WebBrowser

import com.melvevel.permission.PermissionsManager
import com.melvevel.ui.activity.BrowseActivity
import com.google.common.reflect.i_2

import permission.PermissionGrantCallback
import permission.PermissionStore
import permission.WebPermissionHost

class WebPageChromeClient(
    activity: BrowseActivity,
    binding: WebBrowserBaseBinding
) : WebChromeClient(),
    WebPermissionHost {

    val activity: Activity = activity
    val binding: WebBrowserBaseBinding = binding
    /**
     * The cast runs at construction, so the BrowseActivity passed in must also implement
     * WebBrowser or creation throws ClassCastException.
     */
    val browser: WebBrowser = activity as WebBrowser
    /**
     * Both lambdas are lateinit, so the owner must assign them before the first title or file
     * chooser callback, or those calls throw UninitializedPropertyAccessException.
     */
    lateinit var onReceivedTitle: (WebView, String) -> Unit
    lateinit var showFileChooser: (ValueCallback<Array<Uri>>) -> Unit
    /**
     * Both location permissions are requested together whenever a page asks for geolocation.
     */
    private val locationPermissions = arrayOf(
        "android.permission.ACCESS_FINE_LOCATION",
        "android.permission.ACCESS_COARSE_LOCATION"
    )
    /**
     * Holds the per-host resource grants that onPermissionRequest checks; it is also handed to
     * PermissionGrantCallback as its store.
     */
    val pendingRequests = PermissionStore()

    override fun onShowCustomView(
        view: View,
        callback: CustomViewCallback
    ) {
        // Sends the fullscreen view to the activity with the fixed orientation value 4, then still
        // calls super.
        AppUtils.reportTabValue("WebPageChromeClient", "onShowCustomView")
        (browser as BrowseActivity).showCustomView(view, 4, callback)
        super.onShowCustomView(view, callback)
    }

    override fun onShowCustomView(
        view: View,
        requestedOrientation: Int,
        callback: CustomViewCallback
    ) {
        // This overload passes the page's requested orientation through and, unlike the
        // two-argument one, does not call super.
        AppUtils.reportTabValue("WebPageChromeClient", "onShowCustomView")
        (browser as BrowseActivity).showCustomView(view, requestedOrientation, callback)
    }

    /**
     * Ensures the specified permissions are granted.
     * Calls the onGrant function with a boolean status on completion.
     */
    override fun ensurePermissions(
        permissions: Set<String>,
        onGrant: (Boolean) -> Unit
    ) {
        // Keeps only the permissions the app lacks. If none remain, for example an empty set or
        // all already held, onGrant(true) runs at once; otherwise the answer arrives later through
        // ObserverCallback.
        val permissionsToRequest = permissions.filter {
            !PermissionsManager.getInstance().hasPermission(activity, it)
        }
        if (permissionsToRequest.isEmpty()) {
            onGrant(true)
            return
        }

        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(
            activity,
            permissionsToRequest.toTypedArray(),
            ObserverCallback(onGrant)
        )
    }

    override fun onCloseWindow(window: WebView?) {
        AppUtils.reportTabValue("WebPageChromeClient", "onCloseWindow")
        super.onCloseWindow(window)
    }

    /**
     * Returning true marks every console message as handled, so WebView does not log it itself.
     */
    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        AppUtils.reportTabValue("WebPageChromeClient", "onConsoleMessage")

        return true
    }

    override fun onCreateWindow(
        view: WebView?,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message
    ): Boolean {
        AppUtils.reportTabValue("WebPageChromeClient", "onCreateWindow")

        // The default returns false, so no new window is created when a page asks for one.
        return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
    }


    override fun onGeolocationPermissionsShowPrompt(
        origin: String,
        callback: GeolocationPermissions.Callback
    ) {
        // LocationPermissionAction holds the origin and callback and answers the page only after
        // the Android location permissions are resolved.
        PermissionsManager.getInstance()
            .requestPermissionsIfNecessaryForResult(
                activity,
                locationPermissions,
                LocationPermissionAction(this, origin, callback)
            )
    }

    override fun onHideCustomView() {
        AppUtils.reportTabValue("WebPageChromeClient", "onHideCustomView")
        // The steps below undo showCustomView: the view is detached and its callback told first,
        // then the container is hidden and the tab bar, system bars, rotation and tab styling are
        // restored.
        val activity = browser as BrowseActivity
        // Detach the custom view
        activity.customView?.keepScreenOn = false
        activity.binding.webContainer.removeView(activity.customView)
        activity.customView = null
        // Notify the WebView that the custom view is hidden
        activity.customViewCallback?.onCustomViewHidden()

        // Hide the container and show the tab bar again
        activity.binding.webContainer.visibility = View.GONE
        activity.binding.tabBar.visibility = View.VISIBLE

        // Show status bar and navigation bar
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // Setting SYSTEM_UI_FLAG_VISIBLE clears every other system UI flag on the decor view.
        activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE

        // Unlock rotation
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

        // Re-apply the current tab's private mode style
        activity.applyPrivateModeStyle(activity.currentTab!!.isPrivate)

        super.onHideCustomView()
    }

    /**
     * Each JS dialog callback only reports and then defers to super, so WebView's default handling
     * applies.
     */
    override fun onJsAlert(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult?
    ): Boolean {
        AppUtils.reportTabValue("WebPageChromeClient", "onJsAlert")

        return super.onJsAlert(view, url, message, result)
    }

    override fun onJsBeforeUnload(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult?
    ): Boolean {
        AppUtils.reportTabValue("WebPageChromeClient", "onJsBeforeUnload")

        return super.onJsBeforeUnload(view, url, message, result)
    }

    override fun onJsConfirm(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult?
    ): Boolean {
        AppUtils.reportTabValue("WebPageChromeClient", "onJsConfirm")

        return super.onJsConfirm(view, url, message, result)
    }

    override fun onJsPrompt(
        view: WebView?,
        url: String?,
        message: String?,
        defaultValue: String?,
        result: JsPromptResult?
    ): Boolean {
        AppUtils.reportTabValue("WebPageChromeClient", "onJsPrompt")

        return super.onJsPrompt(view, url, message, defaultValue, result)
    }

    override fun onJsTimeout(): Boolean {
        AppUtils.reportTabValue("WebPageChromeClient", "onJsTimeout")
        return super.onJsTimeout()
    }


    override fun onPermissionRequest(request: PermissionRequest) {
        AppUtils.reportTabValue("WebPageChromeClient", "onPermissionRequest")

        // Reads the web_rtc_enabled boolean, which defaults to true when never set; when it is
        // false, every media request is denied outright.
        var webRtcEnabled = i_2.n().getBoolean("web_rtc_enabled", true)
        if (webRtcEnabled) {
            // WebRTC is enabled, handle permission request here
            val originHost = request.origin.host.orEmpty()

            // map the resources to the Android permissions needed
            val requestedResources = request.resources
            // Maps each requested resource to Android permissions and removes duplicates. Video
            // plus audio yields CAMERA, RECORD_AUDIO and MODIFY_AUDIO_SETTINGS, while protected
            // media ID or MIDI sysex alone yields an empty set, which ensurePermissions grants at
            // once.
            val permissions = requestedResources.flatMap { resource ->
                when (resource) {
                    PermissionRequest.RESOURCE_VIDEO_CAPTURE -> listOf(
                        android.Manifest.permission.CAMERA
                    )

                    PermissionRequest.RESOURCE_AUDIO_CAPTURE -> listOf(
                        android.Manifest.permission.RECORD_AUDIO,
                        android.Manifest.permission.MODIFY_AUDIO_SETTINGS
                    )

                    PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID -> listOf() // no Android permission needed
                    PermissionRequest.RESOURCE_MIDI_SYSEX -> listOf()
                    else -> listOf()
                }
            }.toHashSet()

            // If this host has a saved grant covering every requested resource, the prompt is
            // skipped and only the Android permissions are checked. A partial match, such as a
            // saved video grant when audio is also asked for, falls through to the prompt.
            val saved = pendingRequests.grants[originHost]
            if (saved != null && saved.containsAll(requestedResources.asList())
            ) {
                ensurePermissions(permissions) { allowed ->
                    if (allowed) {
                        request.grant(requestedResources)
                    } else {
                        request.deny()
                    }
                }
            } else {
                // On the prompt path, the callback bundles the request, its Android permissions,
                // the store and the host, so the request can be answered later.
                val callback = PermissionGrantCallback(
                    activity = this,
                    permissions = permissions,
                    request = request,
                    store = pendingRequests,
                    originHost = originHost,
                    requestedResources = requestedResources
                )

                // The dispatcher, tagged with the fixed value 6, runs on the UI thread with the
                // resources, the host, this client and the callback.
                activity.runOnUiThread(
                    RunnableDispatcher(
                        6,
                        requestedResources,
                        originHost,
                        this,
                        callback
                    )
                )
            }
        } else {
            // WEBRTC is disabled, deny permission request
            request.deny()
        }
    }

    override fun onProgressChanged(
        view: WebView,
        newProgress: Int
    ) {
        AppUtils.reportTabValue("WebPageChromeClient", "onProgressChanged")
        // Progress of 99 or more counts as finished: the bar hides, pull-to-refresh stops and the
        // toolbar buttons are made clickable. A value of 98 or less only moves the bar.
        if (newProgress >= 99) {
            binding.progressBar.visibility = View.GONE
            binding.swipeRefresh.isRefreshing = false
            binding.btnBack.isClickable = true
            binding.btnHome.isClickable = true
            binding.btnMenu.isClickable = true
            binding.btnRefresh.isClickable = true
        } else {
            binding.progressBar.progress = newProgress
        }
    }

    override fun onReceivedIcon(view: WebView?, icon: Bitmap?) {
        AppUtils.reportTabValue("WebPageChromeClient", "onReceivedIcon")
        super.onReceivedIcon(view, icon)
    }

    override fun onReceivedTitle(
        view: WebView,
        title: String
    ) {
        AppUtils.reportTabValue("WebPageChromeClient", "onReceivedTitle")
        onReceivedTitle.invoke(view, title)
    }

    override fun onReceivedTouchIconUrl(
        view: WebView?,
        url: String?,
        precomposed: Boolean
    ) {
        AppUtils.reportTabValue("WebPageChromeClient", "onReceivedTouchIconUrl")
        super.onReceivedTouchIconUrl(view, url, precomposed)
    }


    override fun onRequestFocus(view: WebView?) {
        AppUtils.reportTabValue("WebPageChromeClient", "onRequestFocus")
        super.onRequestFocus(view)
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: WebChromeClient.FileChooserParams
    ): Boolean {
        // Returning true tells WebView the chooser is handled here. Whoever receives
        // filePathCallback must then call onReceiveValue once, passing null on cancel.
        showFileChooser(filePathCallback)
        return true
    }
}
