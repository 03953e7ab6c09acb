/*
 * Handles page events for the browser's WebViewEx on behalf of BrowseActivity. Links with mailto,
 * tel, market or intent schemes are turned into Android intents; other links may be reloaded with
 * the tab's extra request headers. Both shouldOverrideUrlLoading overloads share the activity's
 * deferredAction, and while that field is non-null they skip i_2.r for new intents. Page start,
 * page finish and SSL errors keep the activity's security flag, menu tint, share button, progress
 * bar and current tab model up to date. When the ad_block_enable setting is on, requests to ad
 * hosts get an empty response.
 */
package app.ui.handlers

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.MailTo
import android.net.Uri
import android.net.http.SslError
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.SafeBrowsingResponse
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.content.ContextCompat

import app.adblock.AdBlockCache
import app.adblock.AdBlockFilter
import com.melvevel.R
import com.melvevel.ui.activity.BrowseActivity
import com.melvevel.view.WebViewEx
import com.google.common.reflect.i_2

import app.binding.InternetDialogBinding
import app.binding.WebBrowserBaseBinding
import app.data.BlockAds
import app.util.AppUtils
import app.util3.applyCardPrimaryBackground
import app.util3.applyTextContrastColor
import app.window.WindowHelper

import java.io.ByteArrayInputStream
import java.net.MalformedURLException
import java.net.URISyntaxException
import java.util.Locale

class BrowserWebViewClient(
    private val activity: BrowseActivity,
    private val webView: WebViewEx,
    private val binding: WebBrowserBaseBinding
) : WebViewClient() {

    companion object{
        const val defaultValue: Int = 0
    }
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        val uri = Uri.parse(url)
        val activity = activity
        val headers = activity.binding.webView.requestHeaders
        // Matches the scheme after lowercasing it with Locale.ROOT, so "MAILTO:" is handled like
        // "mailto:". Any other scheme, such as https, yields null and goes to the header check at
        // the end.
        val intent: Intent? = when (uri.scheme!!.lowercase(Locale.ROOT)) {
            "mailto" -> {
                AppUtils.reportTabValue("WebViewEx", "intentForScheme: mailto")
                val mailTo = MailTo.parse(url)
                i_2.p(mailTo.to, mailTo.subject, mailTo.body, mailTo.cc)
            }
            "tel" -> {
                AppUtils.reportTabValue("WebViewEx", "intentForScheme: tel")
                Intent("android.intent.action.DIAL").setData(uri)
            }
            "market" -> {
                AppUtils.reportTabValue("WebViewEx", "intentForScheme: market")
                Intent("android.intent.action.VIEW", Uri.parse(url))
            }
            "intent" -> try {
                AppUtils.reportTabValue("WebViewEx", "intentForScheme: intent try")
                // Parses an intent: URL, adds CATEGORY_BROWSABLE and clears component and
                // selector. The result can then only resolve implicitly to activities that accept
                // browsable links, never to a component the URL names.
                Intent.parseUri(url, Intent.URI_INTENT_SCHEME).apply {
                    addCategory(Intent.CATEGORY_BROWSABLE)
                    component = null
                    selector = null
                }
            } catch (exception: URISyntaxException) {
                // A malformed intent: URL yields null, so the link is treated like any other.
                AppUtils.reportTabValue("WebViewEx", "intentForScheme: intent catch - $exception")
                null
            }
            else -> null
        }
        return if (intent != null) {
            // While a deferred task is pending, the intent is not passed to i_2.r and counts as
            // not intercepted. In both cases any pending task is removed and a new
            // BrowseActivityTask with code 5 is posted to run after 1000 ms.
            val wasIntercepted = if (activity.deferredAction != null) false else i_2.r(activity, view, intent)
            view.removeCallbacks(activity.deferredAction)
            activity.deferredAction = BrowseActivityTask(activity, 5)
            view.postDelayed(activity.deferredAction!!, 1000L)
            // Returning true after stopLoading tells WebView that this navigation is already
            // handled.
            if (wasIntercepted) {
                view.stopLoading()
                true
            } else headers.isNotEmpty().also {
                if (it) view.loadUrl(url, headers)
            }
        } else headers.isNotEmpty().also {
            if (it) view.loadUrl(url, headers)
        }
    }

    /**
     * Follows the same routing as the String overload for WebResourceRequest callbacks. The only
     * difference is that the posted BrowseActivityTask gets code 4 instead of 5.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        val uri = Uri.parse(url)
        val activity = activity
        val headers = activity.binding.webView.requestHeaders
        val intent: Intent? = when (uri.scheme!!.lowercase(Locale.ROOT)) {
            "mailto" -> {
                AppUtils.reportTabValue("WebViewEx", "intentForScheme: mailto")
                val mailTo = MailTo.parse(url)
                i_2.p(mailTo.to, mailTo.subject, mailTo.body, mailTo.cc)
            }
            "tel" -> {
                AppUtils.reportTabValue("WebViewEx", "intentForScheme: tel")
                Intent("android.intent.action.DIAL").setData(uri)
            }
            "market" -> {
                AppUtils.reportTabValue("WebViewEx", "intentForScheme: market")
                Intent("android.intent.action.VIEW", Uri.parse(url))
            }
            "intent" -> try {
                AppUtils.reportTabValue("WebViewEx", "intentForScheme: intent try")
                Intent.parseUri(url, Intent.URI_INTENT_SCHEME).apply {
                    addCategory(Intent.CATEGORY_BROWSABLE)
                    component = null
                    selector = null
                }
            } catch (exception: URISyntaxException) {
                AppUtils.reportTabValue("WebViewEx", "intentForScheme: intent catch - $exception")
                null
            }
            else -> null
        }
        return if (intent != null) {
            val wasIntercepted = if (activity.deferredAction != null) false else i_2.r(activity, view, intent)
            view.removeCallbacks(activity.deferredAction)
            activity.deferredAction = BrowseActivityTask(activity, 4)
            view.postDelayed(activity.deferredAction!!, 1000L)
            if (wasIntercepted) {
                view.stopLoading()
                true
            } else headers.isNotEmpty().also {
                if (it) view.loadUrl(url, headers)
            }
        } else headers.isNotEmpty().also {
            if (it) view.loadUrl(url, headers)
        }
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)

        val activity = activity
        // Saves the finished URL on the current tab model before handleSiteClick reads that model.
        // A current tab must exist here.
        val currentTabModel = activity.currentTabModel!!
        currentTabModel.url = url.toString()
        val mainViewModel = activity.mainViewModel
        mainViewModel.handleSiteClick(binding.webView, activity.currentTabModel!!)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        AppUtils.reportTabValue("onPageStarted", "URL: $url")
        val activity = activity
        // Each new page starts out marked secure, with a green menu tint and the encrypted
        // message. onReceivedSslError overwrites these same three values with the insecure state.
        activity.pageSecure = true
        activity.binding.btnMenu.setColorFilter(webView.resources.getColor(R.color.color_green))
        activity.secureConnectionMessage = "Your information is encrypted when it is sent to this site."
        // The progress bar is reset to 0 and shown for the new load.
        binding.progressBar.progress = 0
        binding.progressBar.visibility = View.VISIBLE
        val webView = binding.webView
        val isForwardEnabled = webView.urls.toList().isNotEmpty()
        // The share button is turned off when the tab has no recorded urls or historyIndex is at
        // or past the last entry. For example, with three urls lastIndex is 2, so historyIndex 2
        // turns it off and historyIndex 1 turns it on.
        if (!isForwardEnabled || activity.historyIndex >= webView.urls.toList().lastIndex) {
            val isPrivate = activity.currentTabModel!!.isPrivate
            try {
                // When turned off, the button is tinted white in a private tab and with the
                // primary text colour in other tabs.
                binding.btnShare.setColorFilter(
                    ContextCompat.getColor(
                        binding.btnShare.context,
                        if (isPrivate) R.color.white else R.color.color_text_primary
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
                Log.d("--exception--", "setPrivateTheme: $Unit")
                e.printStackTrace()
            }
            binding.btnShare.isClickable = false
            return
        }
        try {
                // When turned on, the button takes the colour stored under color_primary, or the
                // literal default when none is stored. A string that Color.parseColor rejects
                // throws and is only printed, which leaves the previous tint, but the button is
                // still made clickable.
                binding.btnShare.setColorFilter(Color.parseColor(i_2.n().getString("color_primary", "#8F27C9").toString()))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.btnShare.isClickable = true
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError) {
        activity.pageSecure = false
        activity.binding.btnMenu.setColorFilter(webView.resources.getColor(R.color.color_red))
        // Only the primary error picks the message; SslError reports the most severe error as
        // primary when several apply.
        activity.secureConnectionMessage =
            when (error.primaryError) {
                SslError.SSL_NOTYETVALID -> "The certificate is not yet valid."
                SslError.SSL_EXPIRED -> "The certificate has expired."
                SslError.SSL_IDMISMATCH -> "The certificate Hostname mismatch."
                SslError.SSL_UNTRUSTED -> "The certificate authority is not trusted."
                SslError.SSL_DATE_INVALID -> "Date of certificate is invalid."
                SslError.SSL_INVALID -> "Certificate is invalid."
                else -> "SSL Certificate error."
            }
        // Cancelling stops the load instead of going past the certificate error. With a null
        // handler, nothing is called.
        handler?.cancel()
    }


 
    /**
     * Replaces WebView's default Safe Browsing page with an app dialog that answers the callback.
     * btnOffline goes back to safety and btnRetry proceeds to the flagged page. In both calls the
     * false argument turns off reporting.
     */
    override fun onSafeBrowsingHit(view: WebView?, request: WebResourceRequest?, threatType: Int, callback: SafeBrowsingResponse) {
        Dialog(activity).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // The dialog cannot be cancelled, so it only closes through the back or proceed
            // buttons, which answer the callback: back to safety, or proceed to the page.
            setCancelable(false)
            window?.let { WindowHelper.applyBackground(0, it) }
            val dialogBinding = InternetDialogBinding.inflateInternetDialog(activity.layoutInflater)
            setContentView(dialogBinding.root)
            dialogBinding.btnRetry.applyCardPrimaryBackground()
            dialogBinding.txtRetry.applyTextContrastColor()
            dialogBinding.btnOffline.setOnClickListener {
                callback.backToSafety(false)
                dismiss()
            }
            dialogBinding.btnRetry.setOnClickListener {
                callback.proceed(false)
                dismiss()
            }
            // The layout is set after setContentView, so the window spans the full width and wraps
            // the dialog's height.
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            show()
        }

    }


    override fun shouldInterceptRequest(view: WebView, url: String): WebResourceResponse? {
        val activity = activity

        // While the activity's pendingFlag is set, nothing is filtered and WebView handles every
        // request itself.
        if (activity.pendingFlag) {
            return super.shouldInterceptRequest(view, url)
        }
        if (i_2.n().getBoolean("ad_block_enable", false)) {
            // The verdict is cached per full URL, so each distinct URL is checked against
            // AdBlockFilter only once. A URL whose domain cannot be extracted is cached as not
            // blocked.
            val shouldBlock = AdBlockCache.cache.getOrPut(url) {
                try {
                    AdBlockFilter.isAdHost(AppUtils.extractDomain(url))
                } catch (e: MalformedURLException) {
                    // A malformed URL is not blocked
                    false
                }
            }
            if (shouldBlock) {
                // The blocked ad is recorded under the domain of activity.lastQuery, not the
                // domain of the blocked request.
                activity.mainViewModel.addBlockedAd(BlockAds(siteDomain = AppUtils.extractDomain(activity.lastQuery)))
                // An empty text/plain response answers the request with zero bytes. The ad content
                // never reaches the page, yet the request does not fail.
                return WebResourceResponse("text/plain", "utf-8", ByteArrayInputStream("".toByteArray()))
            }
        }
        return super.shouldInterceptRequest(view, url)
    }
}
