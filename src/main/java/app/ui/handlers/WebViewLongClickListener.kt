/*
 * Handles long presses in two places chosen by mode, casting the untyped owner and extra to the
 * types that mode expects. Mode 0 inspects the web view's hit-test result. For images, links and
 * linked images, it vibrates and opens a PageMenuDialog. Any other mode vibrates and forwards the
 * long press of a default-site tile to its adapter. Every path returns true, so the long press is
 * consumed even for hit types that open no menu.
 */
package app.ui.handlers

import android.view.View
import android.webkit.WebView
import androidx.databinding.ViewDataBinding
import app.adapter.DefaultSiteAdapter
import app.binding.SquircleItemBinding
import app.binding.WebBrowserBaseBinding
import app.data.DefaultSites
import app.menu.PageMenuDialog
import app.util.AppUtils
import com.melvevel.ui.activity.BrowseActivity
import com.melvevel.view.WebViewEx

class WebViewLongClickListener(
    private val binding: ViewDataBinding,
    private val owner: Any,
    private val extra: Any,
    private val mode: Int
) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        when (mode) {
            0 -> {
                val binding = binding as WebBrowserBaseBinding
                val webViewEx = owner as WebViewEx
                val activity = extra as BrowseActivity
                val result = binding.webView.hitTestResult
                val href = binding.webView.handler.obtainMessage()
                // requestFocusNodeHref fills the message's data bundle with the url, title and src
                // of the pressed element, which are read right after.
                binding.webView.requestFocusNodeHref(href)

                val title = href.data.getString("title")
                val url = href.data.getString("url")
                val src = href.data.getString("src")
                val strExtra = result.extra
                val menuDialog = PageMenuDialog(webViewEx.context)
                when (result.type) {
                    WebView.HitTestResult.IMAGE_TYPE -> {
                        AppUtils.vibrate(activity)
                        // For a plain image the hit-test extra is the image URL. It is passed as
                        // the third text, with no link and menu mode 1.
                        menuDialog.setContent(
                            activity,
                            title.toString(),
                           "", strExtra.toString(),
                            activity.mainViewModel, 1
                        )
                        menuDialog.show()
                    }

                    WebView.HitTestResult.SRC_ANCHOR_TYPE -> {
                        AppUtils.vibrate(activity)
                        // For a link the extra is the link URL. It is passed as the second text,
                        // with no image URL and menu mode 0.
                        menuDialog.setContent(
                            activity,
                            title.toString(),
                            strExtra.toString(),
                           "", activity.mainViewModel, 0
                        )
                        menuDialog.show()
                    }

                    WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE -> {
                        AppUtils.vibrate(activity)
                        // For a linked image the link URL comes from the href data and the image
                        // URL from the extra, with menu mode 2.
                        menuDialog.setContent(
                            activity,
                            title.toString(),
                            url.toString(),
                            strExtra.toString(),
                            activity.mainViewModel, 2
                        )
                        menuDialog.show()
                    }
                }
            }

            else -> {
                val binding = binding as SquircleItemBinding
                val adapter = owner as DefaultSiteAdapter
                val getItem = extra as DefaultSites
                AppUtils.vibrate(binding.root.context)
                adapter.onItemLongClick(getItem, binding.root)
            }

        }
        return true
    }
}
