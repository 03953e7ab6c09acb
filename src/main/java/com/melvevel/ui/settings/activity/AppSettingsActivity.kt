/*
 * Settings screen with three switches, each showing a stored boolean and reporting changes through
 * SettingsSwitchListener. initView tints the views, sets the header title and click listener,
 * loads each switch's state and only then attaches the listeners. updateSwitchTints is shared by
 * initView and handleEvent, so a "theme_update" re-tints the same six views.
 */
package com.melvevel.ui.settings.activity

import android.widget.ImageButton
import android.widget.TextView
import androidx.navigation.b_2
import app.binding.SwitchRowBinding
import app.settings.AppSettingsBindingInflater
import app.settings.SettingsSwitchListener
import app.util3.ThemeColorApplier
import com.melvevel.AppLifeCycle
import com.melvevel.R
import com.melvevel.ui.activity.BaseActivity
import com.google.common.reflect.i_2
import theme.ThemeUpdateRequest

class AppSettingsActivity : BaseActivity<SwitchRowBinding>(
    AppSettingsBindingInflater.instance,
) {

    override fun handleEvent(event: ThemeUpdateRequest) {
        if (event.updateTheme == "theme_update") {
            updateSwitchTints();
        }
    }

    override fun initView() {
        updateSwitchTints();
        val b = viewBinding
        (b.include.secondView as TextView).text = getString(R.string.home_shortcut)
        val listener = b_2(this, 12);
        (b.include.firstView as ImageButton).setOnClickListener(listener);
        val themeButton = AppLifeCycle.instance
        // Each read passes true as its default, so a switch starts checked until a value is saved.
        // The key "visible_theme_button" drives lightSwitch, "visible_internet_button" drives
        // autoSwitch and "most_visited" drives darkSwitch.
        val theme = i_2.n().getBoolean("visible_theme_button", true);
        b.lightSwitch.isChecked = theme;
        val button =  i_2.n().getBoolean("visible_internet_button",true)
        b.autoSwitch.setChecked(button)
        val dark = i_2.n().getBoolean("most_visited", true)
        b.darkSwitch.setChecked(dark)
        // Listeners are attached after the initial states are set, so loading those states does
        // not trigger them. The auto switch gets 0, light gets 1 and dark gets 2.
        b.autoSwitch.setOnCheckedChangeListener(SettingsSwitchListener(0))
        b.lightSwitch.setOnCheckedChangeListener(SettingsSwitchListener(1))
        b.darkSwitch.setOnCheckedChangeListener(SettingsSwitchListener(2))
    }
    fun updateSwitchTints() {
        val b = viewBinding
        ThemeColorApplier.applySwitchTint(b.lightSwitch)
        ThemeColorApplier.applySwitchTint(b.autoSwitch)
        ThemeColorApplier.applySwitchTint(b.darkSwitch)
        ThemeColorApplier.applyPrimaryBackgroundTint(b.autoIcon)
        ThemeColorApplier.applyPrimaryBackgroundTint(b.lightIcon)
        ThemeColorApplier.applyPrimaryBackgroundTint(b.darkIcon)
    }
}
