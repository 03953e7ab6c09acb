/*
 * Lets the user turn nine search-suggestion sources on or off. initView tints the switches, reads
 * each switch's flag by key (defaulting to true), and only then registers the activity as the
 * shared listener. onCheckedChanged maps the toggled switch's id back to its key and writes the
 * new value. The default search engine is observed as live preference data. Theme-change events
 * re-tint the switches.
 */
package com.melvevel.ui.activity

import android.widget.CompoundButton
import android.widget.ImageButton
import android.widget.TextView
import androidx.activity.viewModels
import com.melvevel.R
import com.google.common.reflect.i_2
import app.dispatch.CaseLambda
import app.binding.SettingsBinding4
import theme.ThemeUpdateRequest
import o3.PrefLiveData
import app.ui.handlers.CustomizeSuggestBindingInflater
import app.ui.handlers.FunctionObserver
import app.ui.handlers.SearchEngineClickListener
import app.util3.CommonUtils
import app.util3.ThemeColorApplier
import app.home2.HomeViewModel

class CustomizeSuggestActivity :
    BaseActivity<SettingsBinding4>(CustomizeSuggestBindingInflater),
    CompoundButton.OnCheckedChangeListener {

    val settingsViewModel = viewModels<HomeViewModel>()

    override fun onEvent(event: ThemeUpdateRequest) {
        if (event.updateTheme == "theme_update") {
            updateSwitchStyles()
        }
    }


    /**
     * Called from initView and again on every "theme_update" event, so all nine switches follow
     * the current theme colours.
     */
    fun updateSwitchStyles() {
        val b = binding
        ThemeColorApplier.applySwitchTint(b.switchSuggestSites)
        ThemeColorApplier.applySwitchTint(b.switchTrendingSearch)
        ThemeColorApplier.applySwitchTint(b.switchSearchEngineSuggest)
        ThemeColorApplier.applySwitchTint(b.switchRecentSearch)
        ThemeColorApplier.applySwitchTint(b.switchCopiedText)
        ThemeColorApplier.applySwitchTint(b.switchHistory)
        ThemeColorApplier.applySwitchTint(b.switchBookmarks)
        ThemeColorApplier.applySwitchTint(b.switchAutocomplete)
        ThemeColorApplier.applySwitchTint(b.switchMostvisit)
    }

    /**
     * Binds each switch to its stored preference flag and wires up the toolbar and
     * panel clicks. Values are read once on launch.
     */
    override fun initView() {
        val b = binding
        updateSwitchStyles()

        (b.toolbar.firstView as ImageButton).setOnClickListener(
            SearchEngineClickListener(this, 0)
        )
        (b.toolbar.secondView as TextView).text = getString(R.string.customize_search)

        // Observe the default search engine preference; the default is the Google search URL.
        PrefLiveData(
            "https://www.google.com/search?q=",
            "default_search_engine"
        ).observe(this, FunctionObserver(2, CaseLambda(6, this, b)))

        // ---- Bind switch states from preferences and wire listeners ----
        b.switchSuggestSites.isChecked = i_2.n().getBoolean("suggested_sites", true)
        b.switchTrendingSearch.isChecked = i_2.n().getBoolean("trending_searches", true)
        b.switchSearchEngineSuggest.isChecked = i_2.n().getBoolean("search_engine_suggestions", true)
        b.switchRecentSearch.isChecked = i_2.n().getBoolean("recent_searches", true)
        b.switchCopiedText.isChecked = i_2.n().getBoolean("copied_text_or_link", true)
        b.switchHistory.isChecked = i_2.n().getBoolean("history_and_open_tabs", true)
        b.switchBookmarks.isChecked = i_2.n().getBoolean("bookmarks_and_speed_dials", true)
        b.switchAutocomplete.isChecked = i_2.n().getBoolean("autocomplete", true)
        b.switchMostvisit.isChecked = i_2.n().getBoolean("most_visited", true)

        // Listeners are attached only after the initial isChecked assignments, so loading the
        // stored values does not fire onCheckedChanged and write them straight back.
        b.switchSuggestSites.setOnCheckedChangeListener(this)
        b.switchTrendingSearch.setOnCheckedChangeListener(this)
        b.switchSearchEngineSuggest.setOnCheckedChangeListener(this)
        b.switchRecentSearch.setOnCheckedChangeListener(this)
        b.switchCopiedText.setOnCheckedChangeListener(this)
        b.switchHistory.setOnCheckedChangeListener(this)
        b.switchBookmarks.setOnCheckedChangeListener(this)
        b.switchAutocomplete.setOnCheckedChangeListener(this)
        b.switchMostvisit.setOnCheckedChangeListener(this)

        b.leftPanel.setOnClickListener(SearchEngineClickListener(this, 1))
        b.rightPanel.setOnClickListener(SearchEngineClickListener(this, 2))
    }


    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        val ims = analytics
        // Every toggle is logged with the switch's label before its value is stored.
        if (ims != null) ims.logEvent("Switch - " + button?.text)
        // The switch id picks the key; an id with no branch, or a null button, writes nothing.
        // Example: turning off switch_history stores false under "history_and_open_tabs".
        when (button?.id) {
            R.id.switch_suggest_sites -> {
                CommonUtils.putPreferenceValue(i_2.n(), "suggested_sites", isChecked)
            }

            R.id.switch_trending_search -> {
                CommonUtils.putPreferenceValue(i_2.n(), "trending_searches", isChecked)
            }

            R.id.switch_search_engine_suggest -> {
                CommonUtils.putPreferenceValue(i_2.n(), "search_engine_suggestions", isChecked)
            }

            R.id.switch_recent_search -> {
                CommonUtils.putPreferenceValue(i_2.n(), "recent_searches", isChecked)
            }

            R.id.switch_copied_text -> {
                CommonUtils.putPreferenceValue(i_2.n(), "copied_text_or_link", isChecked)
            }

            R.id.switch_history -> {
                CommonUtils.putPreferenceValue(i_2.n(), "history_and_open_tabs", isChecked)
            }

            R.id.switch_bookmarks -> {
                CommonUtils.putPreferenceValue(i_2.n(), "bookmarks_and_speed_dials", isChecked)
            }

            R.id.switch_autocomplete -> {
                CommonUtils.putPreferenceValue(i_2.n(), "autocomplete", isChecked)
            }

            R.id.switch_mostvisit -> {
                CommonUtils.putPreferenceValue(i_2.n(), "most_visited", isChecked)
            }
        }
    }
}
