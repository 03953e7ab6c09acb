/*
 * Language screen with one switch whose checked state comes from the "auto_translate" key, default
 * false. Changes go to SettingsSwitchListener(3), and the switch is tinted at start and again on
 * each "theme_update" event.
 */
package com.melvevel.ui.settings.activity

import android.widget.TextView
import androidx.navigation.b_2
import app.binding.SwitchItemBinding
import app.settings.LanguageBindingInflater
import app.settings.SettingsSwitchListener
import app.util3.ThemeColorApplier
import com.melvevel.R
import com.melvevel.ui.activity.BaseActivity
import com.google.common.reflect.i_2
import theme.ThemeUpdateRequest

class LanguageActivity : BaseActivity<SwitchItemBinding>(LanguageBindingInflater) {
    /**
     * Only the switch tint is re-applied, since it is the only themed view here, so no separate
     * applyTheme method is needed.
     */
    override fun handleEvent(event: ThemeUpdateRequest) {
        if (event.updateTheme=="theme_update"){
            val textView = getBinding().switchView
            ThemeColorApplier.applySwitchTint(textView)
        }
    }

    override fun initView() {

        val textView = getBinding().switchView
        ThemeColorApplier.applySwitchTint(textView)
        val binding = getBinding()
        val toolbarBinding = binding.includedBinding
        toolbarBinding.firstView.setOnClickListener(b_2(this, 14))
        (toolbarBinding.secondView as TextView).text = getString(R.string.language)
        val autoTranslate = i_2.n().getBoolean("auto_translate", false)
        // The state is set before the listener is attached, so restoring it does not reach
        // SettingsSwitchListener.
        binding.switchView.isChecked = autoTranslate
        binding.switchView.setOnCheckedChangeListener(SettingsSwitchListener(3))
    }
    companion object {
        const val UNUSED_INT_ZERO = 0
    }
}
