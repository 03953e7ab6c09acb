/*
 * Handles taps on the browser toolbar, one listener per button, with actionId choosing forward,
 * tabs, secure-site details, reload, or copy URL as the fallback. Each branch first logs an
 * analytics event when activity.analytics is non-null, then works on the shared WebView in binding
 * and on state kept by BrowseActivity, such as historyIndex, currentTab, pageSecure and lastQuery.
 * The secure-site branch builds a popup dialog by hand: it checks each needed child view, fills
 * the popup from activity state, and may start a background block-count load that writes back
 * through a callback holding the popup's views.
 */
package app.ui.handlers

import android.app.Dialog
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import app.binding.HeaderBinding
import app.binding.WebBrowserBaseBinding
import app.tabs.TabsNavigator
import app.ui.helper.UiCallback
import app.util.AppUtils
import app.view.ViewUtils
import app.viewmodel.LoadBlockCountLambda
import app.window.WindowUtils
import com.melvevel.R
import com.melvevel.ui.activity.BrowseActivity
import com.google.android.material.card.MaterialCardView
import com.google.common.reflect.i_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * actionId is fixed when the listener is built; every value outside 0 to 3 falls through to copy
 * URL.
 */
class BrowseToolbarClickListener(
    private val activity: BrowseActivity,
    private val binding: WebBrowserBaseBinding,
    private val actionId: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (actionId) {
            0 -> {
                activity.analytics?.handleEvent("Button - Forward Site")
                // Moves forward only when an entry exists past historyIndex. With three urls and
                // index 1, the index becomes 2 and urls[2] loads. At index 2, or with an empty
                // list where size - 1 is -1, nothing happens.
                if (activity.historyIndex < binding.webView.urls.size - 1) {
                    activity.navigatingBack = true
                    activity.historyIndex = activity.historyIndex + 1
                    binding.webView.loadWithTranslation(
                        binding.webView.urls.toList()[activity.historyIndex] as String
                    )
                }
            }
            1 -> {
                activity.analytics?.handleEvent("Button - Tabs")
                val currentTab = activity.currentTab
                // The WebView's title and url are copied into the current tab before
                // handleSiteClick and the tabs screen get it. currentTab must be non-null here, or
                // !! throws NullPointerException.
                currentTab!!.title = binding.webView.title.toString()

                val currentTab2 = activity.currentTab
                currentTab2!!.url = binding.webView.url.toString()

                activity.mainViewModel.handleSiteClick(binding.webView, activity.currentTab!!)

                TabsNavigator.openTabs(activity, false, activity.currentTab!!.isPrivate)
            }
            2 -> {
                activity.analytics?.handleEvent("Button - Secure Site Check")
                val dialog = Dialog(activity)
                // Feature 1 is Window.FEATURE_NO_TITLE, which has to be requested before
                // setContentView further down.
                dialog.requestWindowFeature(1)
                dialog.setCancelable(true)

                val inflateBinding = activity.getLayoutInflater()
                val updateBinding = inflateBinding.inflate(R.layout.popup_webinfo_details, null, false)

                // Every required child of the popup layout must be present
                if (ViewUtils.findViewByIdRecursive(
                        R.id.btn_search_widget,
                        updateBinding
                    ) as LinearLayout? == null
                ) {
                    throw NullPointerException(
                        "Missing required view with ID: " + updateBinding.getResources().getResourceName(R.id.btn_search_widget)
                    )
                }

                if (ViewUtils.findViewByIdRecursive(
                        R.id.card_block,
                        updateBinding
                    ) as MaterialCardView? == null
                ) {
                    throw NullPointerException(
                        "Missing required view with ID: " + updateBinding.getResources().getResourceName(R.id.card_block)
                    )
                }
                if (ViewUtils.findViewByIdRecursive(
                        R.id.img_icon,
                        updateBinding
                    ) as ImageView? == null
                ) {
                    throw NullPointerException(
                        "Missing required view with ID: " + updateBinding.getResources().getResourceName(R.id.img_icon)
                    )
                }
                // The ?: form both checks and keeps the view, because imgSecured, txtCount,
                // txtDomain, txtMess and txtTitle are written to below.
                val imgSecured = ViewUtils.findViewByIdRecursive(
                    R.id.img_secured,
                    updateBinding
                ) as ImageView? ?: throw NullPointerException(
                    "Missing required view with ID: " + updateBinding.getResources().getResourceName(R.id.img_secured)
                )

                val txtCount = ViewUtils.findViewByIdRecursive(
                    R.id.txt_count,
                    updateBinding
                ) as TextView? ?: throw NullPointerException(
                    "Missing required view with ID: " + updateBinding.getResources().getResourceName(R.id.txt_count)
                )

                val txtDomain = ViewUtils.findViewByIdRecursive(
                    R.id.txt_domain,
                    updateBinding
                ) as TextView? ?: throw NullPointerException(
                    "Missing required view with ID: " + updateBinding.getResources().getResourceName(R.id.txt_domain)
                )

                // Like btn_search_widget, card_block and img_icon above, txt_label is only checked
                // for presence and not kept.
                if (ViewUtils.findViewByIdRecursive(
                        R.id.txt_label,
                        updateBinding
                    ) as TextView? == null
                ) {
                    throw NullPointerException(
                        "Missing required view with ID: " + updateBinding.getResources().getResourceName(R.id.txt_label)
                    )
                }

                val txtMess = ViewUtils.findViewByIdRecursive(
                    R.id.txt_mess,
                    updateBinding
                ) as TextView? ?: throw NullPointerException(
                    "Missing required view with ID: " + updateBinding.getResources().getResourceName(R.id.txt_mess)
                )

                val txtTitle = ViewUtils.findViewByIdRecursive(
                    R.id.txt_title,
                    updateBinding
                ) as TextView? ?: throw NullPointerException(
                    "Missing required view with ID: " + updateBinding.getResources().getResourceName(R.id.txt_title)
                )

                // The cast needs the popup's root to be a LinearLayout, or it throws
                // ClassCastException. headerBinding is used only by the block-count callback.
                val headerBinding = HeaderBinding(
                    updateBinding as LinearLayout,
                    imgSecured,
                    txtCount,
                    txtDomain,
                    txtMess,
                    txtTitle
                )

                dialog.setContentView(updateBinding)

                val window = dialog.getWindow()
                if (window != null) {
                    WindowUtils.applyFlags(0, window)
                }

                // When the preference is unset, the colour falls back to "#8F27C9". A stored value
                // that Color.parseColor cannot read throws IllegalArgumentException, which is
                // caught and printed, so txtCount keeps its layout colour and the dialog still
                // opens.
                try {
                    txtCount.setTextColor(
                        Color.parseColor(
                            i_2.n().getString("color_primary", "#8F27C9").toString()
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // The block count is fetched only when ad_block_enable is true (default false). It
                // runs on Dispatchers.IO in the view model's scope, so it outlives the dialog and
                // reaches the views only through blockCountCallback.
                if (i_2.n().getBoolean("ad_block_enable", false)) {
                    val mainViewModel = activity.mainViewModel
                    // The count is keyed by the domain of activity.lastQuery, while txtDomain
                    // shows the domain of the WebView's current URL.
                    val domain = AppUtils.extractDomain(activity.lastQuery)
                    val blockCountCallback = UiCallback(headerBinding, 8)
                    mainViewModel.viewModelScope.launch(Dispatchers.IO) {
                        LoadBlockCountLambda(mainViewModel, domain, blockCountCallback).run()
                    }
                }

                txtDomain.setText(AppUtils.extractDomain(binding.webView.url.toString()))

                // pageSecure sets both this tint and the title below: green with "Connection is
                // secure", or red with "SSL Certificate Error".
                imgSecured.setColorFilter(
                    if (activity.pageSecure) activity.getResources().getColor(R.color.color_green) else activity.getResources()
                        .getColor(R.color.color_red)
                )

                txtTitle.setText(
                    if (activity.pageSecure) "Connection is secure" else "SSL Certificate Error"
                )
                txtMess.setText(activity.secureConnectionMessage)

                val finalWindow = dialog.getWindow()
                // 48 is Gravity.TOP and (-1, -2) is MATCH_PARENT by WRAP_CONTENT, so the popup
                // spans the full width at the top. Both are set before show.
                finalWindow?.setGravity(48)

                val finalWindow2 = dialog.getWindow()
                finalWindow2?.setLayout(-1, -2)

                dialog.show()
            }
            3 -> {
                activity.analytics?.handleEvent("Button - Reload Site")
                binding.webView.loadWithTranslation(binding.webView.url.toString())
            }
            else -> {
                activity.analytics?.handleEvent("Button - Copy URL")
                val context = activity.context2
                // The copied text comes from the WebView's current url through activity.context2.
                AppUtils.copyToClipboard(context, binding.webView.url.toString())
            }
        }
    }
}
