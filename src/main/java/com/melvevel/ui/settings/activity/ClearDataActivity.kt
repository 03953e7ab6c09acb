/*
 * Shows five on/off settings for what happens at exit, restores each one from a stored boolean
 * under its key, and writes the new value back whenever one is toggled. initView restores every
 * state before it attaches this activity as the shared listener, so onCheckedChanged only sees
 * user changes and routes each one by view id to a single key. applyTheme tints the icon, the
 * title and all five toggles, and it runs both at start and on each "theme_update" event.
 */
package com.melvevel.ui.settings.activity

import ads2.AdManager
import android.widget.CompoundButton
import android.widget.TextView
import androidx.navigation.b_2
import app.binding.SwitchItemBinding
import app.settings.ClearDataBindingInflater
import app.util3.CommonUtils
import app.util3.ThemeColorApplier
import com.melvevel.R
import com.melvevel.ui.activity.BaseActivity
import com.google.common.reflect.i_2
import theme.ThemeUpdateRequest

class ClearDataActivity : BaseActivity<SwitchItemBinding>(ClearDataBindingInflater),
    CompoundButton.OnCheckedChangeListener {
    /**
     * Any updateTheme value other than "theme_update" is ignored, so the current tints stay in
     * place.
     */
    override fun handleEvent(event: ThemeUpdateRequest) {
        if (event.updateTheme=="theme_update"){
            applyTheme()
        }
    }




    override fun initView() {
        applyTheme()
        val switchItemBinding = getBinding()
        switchItemBinding.toolbar.firstView.setOnClickListener(b_2(this, 13))
        (switchItemBinding.toolbar.secondView as TextView).text = "Clear Data on Exit"
        AdManager.showBanner(switchItemBinding.container,this)
        // Each toggle starts from its stored value, or false when the key is absent. checkThird
        // maps to clear_open_tabs and checkSecond maps to clear_recent_search, so the keys do not
        // follow the view names in order.
        val exitPopup = i_2.n().getBoolean("quick_exit", false)
        switchItemBinding.subSwitch.isChecked = exitPopup
        val exitPopup2 = i_2.n().getBoolean("popup_on_exit", false)
        switchItemBinding.mainSwitch.isChecked = exitPopup2
        val syncBook = i_2.n().getBoolean("clear_browsing_history", false)
        switchItemBinding.checkFirst.isChecked = syncBook
        val syncHistory = i_2.n().getBoolean("clear_open_tabs", false)
        switchItemBinding.checkThird.isChecked = syncHistory
        val syncOpenTabs = i_2.n().getBoolean("clear_recent_search", false)
        switchItemBinding.checkSecond.isChecked = syncOpenTabs
        // Listeners are attached only after all five checked states are set, so restoring them
        // writes nothing back to storage.
        switchItemBinding.subSwitch.setOnCheckedChangeListener(this)
        switchItemBinding.mainSwitch.setOnCheckedChangeListener(this)
        switchItemBinding.checkFirst.setOnCheckedChangeListener(this)
        switchItemBinding.checkThird.setOnCheckedChangeListener(this)
        switchItemBinding.checkSecond.setOnCheckedChangeListener(this)

    }

    fun applyTheme() {
        val view = getBinding().iconView
        ThemeColorApplier.applyIconPrimaryTint(view)

        val textView = getBinding().titleText
        ThemeColorApplier.applyTextPrimaryColor(textView)
        val view2 = getBinding().mainSwitch
        ThemeColorApplier.applySwitchTint(view2)
        val view3 = getBinding().subSwitch
        ThemeColorApplier.applySwitchTint(view3)
        val view4 = getBinding().checkFirst
        ThemeColorApplier.applyCheckBoxTint(view4)
        val view5 = getBinding().checkThird
        ThemeColorApplier.applyCheckBoxTint(view5)
        val view6 = getBinding().checkSecond
        ThemeColorApplier.applyCheckBoxTint(view6)
    }
    /**
     * One listener serves all five toggles: the view id picks the key, and the new state is stored
     * exactly as given. Each early return ends the method after the matching write, and an id
     * outside these five stores nothing.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val id = buttonView.id
        if (id == R.id.switch_quick_exit) {
            CommonUtils.putPreferenceValue(i_2.n(), "quick_exit", isChecked)
            return
        }
        if (id == R.id.switch_exit_popup) {
            CommonUtils.putPreferenceValue(i_2.n(), "popup_on_exit", isChecked)
            return
        }
        if (id == R.id.check_history) {
            CommonUtils.putPreferenceValue(
                i_2.n(),
                "clear_browsing_history",
                isChecked
            )
            return
        }
        if (id == R.id.check_tabs) {
            CommonUtils.putPreferenceValue(i_2.n(), "clear_open_tabs", isChecked)
            return
        }
        if (id == R.id.check_recent_search) {
            CommonUtils.putPreferenceValue(
                i_2.n(),
                "clear_recent_search",
                isChecked
            )
        }
    }

    companion object {
        const val UNUSED_INT_ZERO = 0
    }
}
