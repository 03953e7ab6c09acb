/*
 * Runs one speed dial popup action for a site, chosen by action when the listener is constructed,
 * and dismisses the popup at the end of every branch. Each branch first records an analytics event
 * when analytics is set. Opening the site in a new or private tab calls deleteAllHistory and
 * stores a home tab through the tab view model before opening the site URL. The other branches
 * copy the link, open an edit dialog, share the site through a chooser, or remove the site.
 */
package app.home

import android.content.Intent
import android.view.View
import android.widget.PopupWindow
import app.data.BrowseTabs
import app.data.DefaultSites
import app.menu.DialogMode
import app.menu.EditSiteDialog
import app.ui.handlers.WebViewCallback
import app.util.AppUtils
import com.melvevel.R
import com.google.common.reflect.PreferenceHelper

/**
 * Handles the actions of a speed dial site's popup menu; [action] selects the menu entry.
 */
internal class SitePopupClickListener(private val fragment: HomeFragment, private val site: DefaultSites, private val popupWindow: PopupWindow, private val action: Int) : View.OnClickListener {
    /**
     * This secondary constructor fixes action to 2, the share entry, and takes the popup before
     * the site.
     */
    constructor(fragment: HomeFragment, popupWindow: PopupWindow, site: DefaultSites) : this(
        fragment, site, popupWindow, 2
    )

    /**
     * Actions 0 to 4 are handled explicitly, and any other value, such as 5, removes the site from
     * favorites.
     */
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // Actions 0 and 1 differ only in the third BrowseTabs argument, which is true for
                // the private tab. The current tab is unmarked and a new one stored before the site is
                // opened.
                fragment.analytics?.trackEvent("Popup - Open Site in New Tab"); fragment.tabViewModel.deleteAllHistory(); fragment.tabViewModel.updateSite(
                    BrowseTabs(
                        title = fragment.getString(R.string.new_tab),
                        url = "home",
                        isPrivate = false,
                        isRecent = true
                    )
                ); PreferenceHelper.openSite(fragment.requireActivity(), site.url); popupWindow.dismiss()
            }

            1 -> {
                fragment.analytics?.trackEvent("Popup - Open Site in Private Tab"); fragment.tabViewModel.deleteAllHistory(); fragment.tabViewModel.updateSite(
                    BrowseTabs(
                        title = fragment.getString(R.string.new_tab),
                        url = "home",
                        isPrivate = true,
                        isRecent = true
                    )
                ); PreferenceHelper.openSite(fragment.requireActivity(), site.url); popupWindow.dismiss()
            }

            3 -> {
                fragment.analytics?.trackEvent("Popup - Copy Link"); AppUtils.copyToClipboard(fragment.requireContext(), site.url); popupWindow.dismiss()
            }

            4 -> {
                // The dialog is prefilled with the site's name and URL in speed dial edit mode.
                // Its confirmation goes to a WebViewCallback built with 1, the fragment and this
                // site.
                fragment.analytics?.trackEvent("Popup - Edit URL"); val editSiteDialog =
                    EditSiteDialog(); editSiteDialog.setEditValues(
                    site.name,
                    site.url,
                    DialogMode.EDIT_SPEEDDIAL
                ); editSiteDialog.onConfirm =
                    WebViewCallback(1, fragment, site); editSiteDialog.show(
                    fragment.requireActivity().supportFragmentManager,
                    "Edit"
                )
                popupWindow.dismiss()
            }

            2 -> {
                // The share intent sends plain text, with the site's name as the subject and its
                // URL as the body. createChooser lets the user pick the target app.
                fragment.analytics?.trackEvent("Popup - Share Site"); val intent = Intent(
                    "android.intent.action.SEND"
                ); intent.setType("text/plain"); intent.putExtra(
                    "android.intent.extra.SUBJECT",
                    site.name
                ); intent.putExtra(
                    "android.intent.extra.TEXT",
                    site.url
                ); fragment.startActivity(
                    Intent.createChooser(
                        intent,
                        fragment.getString(R.string.share_via)
                    )
                )
                popupWindow.dismiss()
            }

            else -> {
                // removeSite receives the same DefaultSites instance this popup was created for.
                fragment.analytics?.trackEvent("Popup - Delete Site from Favorites"); fragment.tabViewModel.removeSite(site); popupWindow.dismiss()
            }
        }
    }

}
