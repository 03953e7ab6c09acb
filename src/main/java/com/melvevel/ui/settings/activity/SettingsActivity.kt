/*
 * Settings home screen that builds a fixed list of eleven entries and shows it through a
 * FilteredAdapter bound to the search input. Each entry has a title, an icon, a subtitle and a
 * flag that is true only for the first two. Typing in the input and its editor action each go to
 * their own listener, and the adapter redraws again on each resume. The theme event handler takes
 * no action for "theme_update".
 */
package com.melvevel.ui.settings.activity

import app.settings.adapter.FilteredAdapter
import android.widget.TextView
import androidx.navigation.b_2
import app.binding.EditTextBaseBinding
import app.common.MultiActionHandler
import app.model.SettingsModel
import app.settings.SearchActionListener
import app.settings.SettingsBindingInflater
import app.ui.handlers.TextChangeListener
import app.ui.helper.UiCallback
import app.util3.ActivityUtils
import com.melvevel.R
import com.melvevel.ui.activity.BaseActivity
import theme.ThemeUpdateRequest

class SettingsActivity : BaseActivity<EditTextBaseBinding>(SettingsBindingInflater) {
    override fun handleEvent(event: ThemeUpdateRequest) {
       if (event.updateTheme=="theme_update"){

       }
    }

    /**
     * Null until initView creates it; the !! uses below rely on that assignment happening just
     * before them.
     */
    var adapter: FilteredAdapter? = null
    val settingItems =
        ArrayList<SettingsModel?>()
    override fun initView() {
        // Runs before the binding is read, passing this activity together with a
        // MultiActionHandler built with code 22.
        ActivityUtils.getActivity(this, MultiActionHandler(this, 22))
        val edittextBinding = getBinding()
        edittextBinding.popupBinding.firstView.setOnClickListener(b_2(this, 15))
        (edittextBinding.popupBinding.secondView as TextView).text = getString(R.string.settings)
        // The list keeps the order of these add calls, and setItems below passes the whole list to
        // the adapter at once.
        settingItems.add(
            SettingsModel(
                "Data saving",
                R.drawable.ic_data_saving,
                "Reduce data usage",
                true
            )
        )
        settingItems.add(
            SettingsModel(
                "Ad blocking",
                R.drawable.ic_ad_block,
                "Enjoy ad-free browsing",
                true
            )
        )

        settingItems.add(
            SettingsModel(
                "Home Shortcut",
                R.drawable.nav_home,
                "Customize home screen",
                false
            )
        )

        settingItems.add(
            SettingsModel(
                "Browser",
                R.drawable.ic_global,
                "Language, startup, default browser",
                false
            )
        )
        settingItems.add(
            SettingsModel(
                "Appearance",
                R.drawable.ic_appearance,
                "Themes, layout, text size",
                false
            )
        )
        settingItems.add(
            SettingsModel(
                "Customize Suggestions",
                R.drawable.ic_search,
                "Customize search as per your need",
                false
            )
        )
        settingItems.add(
            SettingsModel(
                "Download",
                R.drawable.ic_download,
                "See all downloads",
                false
            )
        )
        settingItems.add(
            SettingsModel(
                "Help & feedback",
                R.drawable.ic_help_center,
                "GAQs, report problems, social",
                false
            )
        )
        settingItems.add(
            SettingsModel(
                "About Browser",
                R.drawable.ic_about,
                "Updates, version, service terms",
                false
            )
        )


        settingItems.add(
            SettingsModel(
                "Privacy & Security",
                R.drawable.ic_privacy__2_,
                "Site settings, permissions, cookies",
                false
            )
        )
        settingItems.add(
            SettingsModel(
                "Clear data on exit",
                R.drawable.ic_clear_data,
                "Browsing history, Exit Shortcut",
                false
            )
        )

        // The adapter is created with a UiCallback (code 17) and handed to the binding before its
        // items are set. notifyDataSetChanged then redraws it with all eleven entries.
        adapter = FilteredAdapter(UiCallback(this, 17))
        edittextBinding.setInputModel(adapter)
        adapter!!.setItems(settingItems)
        adapter!!.notifyDataSetChanged()
        // The editor action listener receives the binding, while the text watcher receives this
        // activity with code 4.
        val settingsActionListener = SearchActionListener(edittextBinding)
        edittextBinding.inputField.setOnEditorActionListener(settingsActionListener)
        edittextBinding.inputField.addTextChangedListener(TextChangeListener(this, 4))
    }

    override fun onResume() {
        super.onResume()

        // The ?. call skips the refresh while adapter is still null, before initView has created
        // it.
        adapter?.notifyDataSetChanged()
    }

    companion object {
        const val UNUSED_INT_ZERO = 0
    }
}
