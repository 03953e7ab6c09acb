/*
 * Privacy screen that keeps its toggles in step with stored values in two ways. The "save_data"
 * and "ad_block_enable" keys are observed through PrefLiveData with this activity as owner, and
 * SwitchStateUpdater sets the matching switch whenever a value arrives. "safe_browsing" and
 * "block_popups" are read once, default true, and written back by onCheckedChanged. The cookie row
 * shows a label chosen from a stored integer mode, and applyTheme outlines and tints the clear
 * button in the stored primary color.
 */
package com.melvevel.ui.settings.activity

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.CompoundButton
import android.widget.TextView
import app.binding.SettingsBinding
import app.settings.PrivacyBindingInflater
import app.settings.PrivacyClickListener
import app.settings.SwitchStateUpdater
import app.ui.handlers.ClickListener
import app.ui.handlers.FunctionObserver
import app.util3.CommonUtils
import app.util3.ThemeColorApplier
import com.melvevel.R
import com.melvevel.ui.activity.BaseActivity
import com.google.common.reflect.i_2
import o3.PrefLiveData
import theme.ThemeUpdateRequest

class PrivacyActivity : BaseActivity<SettingsBinding>(PrivacyBindingInflater),
    CompoundButton.OnCheckedChangeListener {
    override fun handleEvent(event: ThemeUpdateRequest) {
        if (event.updateTheme=="theme_update"){
            applyTheme()
        }
    }

    override fun initView() {
        applyTheme()
        val settingsBinding = getBinding()
        settingsBinding.header.firstView.setOnClickListener(PrivacyClickListener(this, 0))
        (settingsBinding.header.secondView as TextView).text = "Privacy & Security"
        // The second argument to SwitchStateUpdater, 0 here and 1 below, selects which switch in
        // the binding receives the observed value.
        PrefLiveData<Boolean?>(false, "save_data").observe(this,
            FunctionObserver(15, SwitchStateUpdater(settingsBinding, 0)))

        PrefLiveData<Boolean?>(false, "ad_block_enable").observe(this,
            FunctionObserver(15, SwitchStateUpdater(settingsBinding, 1)))
        val syncBook = i_2.n().getBoolean("safe_browsing", true)
        settingsBinding.toggleTwo.isChecked = syncBook
        val syncHistory = i_2.n().getBoolean("block_popups", true)
        settingsBinding.toggleOne.isChecked = syncHistory

        // These listeners are attached after the checked states above are set, so restoring them
        // writes nothing back.
        settingsBinding.toggleTwo.setOnCheckedChangeListener(this)
        settingsBinding.toggleOne.setOnCheckedChangeListener(this)
        settingsBinding.hint.setOnClickListener(PrivacyClickListener(this, 1))
        settingsBinding.rowThree.setOnClickListener(PrivacyClickListener(this, 3))
        settingsBinding.label.setOnClickListener(PrivacyClickListener(this, 2))
        settingsBinding.rowOne.setOnClickListener(PrivacyClickListener(this, 4))
        // Defaults to 3 when unset, which shows the "enabled excluding third party" label.
        val prefValue =
            i_2.n().getInt("cookies_enabled", 3)
        // 1 = disabled, 2 = enabled, 3 = enabled excluding third party
        val string = when (prefValue) {

            // Any stored value outside 1 to 3, such as 0 or 4, falls through to the else branch
            // and shows the disabled label, the same as 1.
            1 -> getString(R.string.disabled)
            2 -> getString(R.string.enabled)
            3 -> getString(R.string.enabled_excluding_third_party)
            else -> getString(R.string.disabled)
        }
        settingsBinding.value.text = string
        // Unlike the other rows, this listener receives the binding as well as the activity.
        settingsBinding.rowTwo.setOnClickListener(ClickListener(19, this, settingsBinding))

    }

    fun applyTheme() {
        val settingsBinding = getBinding()
        var v = settingsBinding.clearButton
        try {
            // The outline stroke takes its width from a dimension resource and its color from
            // "color_primary". The corner radius is a fixed 100 pixels and is not scaled by
            // density.
            var shape = GradientDrawable()
            shape.setColor(v.context.getColor(R.color.color_background))
            val strokeWidth = v.resources.getDimensionPixelSize(R.dimen.stroke_width)
            shape.setStroke(strokeWidth,
                Color.parseColor(i_2.n().getString("color_primary","#8F27C9").toString()))
            shape.cornerRadius = 100f
            v.background = shape
            v.setColorFilter(Color.parseColor(i_2.n().getString("color_primary","#8F27C9").toString()))

        }catch (ex:Exception){
            ex.printStackTrace()
        }

        // The switch tints sit outside the try block, so they are still applied when the color
        // parse fails.
        val toggle = settingsBinding.toggleTwo
        ThemeColorApplier.applySwitchTint(toggle)
        val toggle2 = settingsBinding.toggleOne
        ThemeColorApplier.applySwitchTint(toggle2)


    }
    /**
     * Only two ids are handled, each storing the new state under its key; any other id stores
     * nothing.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val id = buttonView.id
        if (id == R.id.switch_safe_browse) {
            CommonUtils.putPreferenceValue(
                i_2.n(),
                "safe_browsing",
                isChecked
            )
            return
        }
        if (id == R.id.switch_block_pop) {
            CommonUtils.putPreferenceValue(
                i_2.n(),
                "block_popups",
                isChecked
            )
        }
    }

    companion object {
        const val UNUSED_INT_ZERO = 0
    }

}
