/*
 * Help screen that sets the toolbar title and gives the toolbar's first view and each of the three
 * rows its own HelpClickListener, told apart only by an integer code. It also tints the logo with
 * the stored primary color, both on start and on each "theme_update" event.
 */
package com.melvevel.ui.settings.activity

import android.graphics.Color
import android.widget.TextView
import app.binding.HeaderBinding2
import app.settings.HelpBindingInflater
import app.settings.HelpClickListener
import com.melvevel.R
import com.melvevel.ui.activity.BaseActivity
import com.google.common.reflect.i_2
import theme.ThemeUpdateRequest

class HelpActivity : BaseActivity<HeaderBinding2>(HelpBindingInflater){
    override fun handleEvent(event: ThemeUpdateRequest) {
        if (event.updateTheme=="theme_update"){
            applyTheme()
        }
    }

    override fun initView() {
        applyTheme()
        val defaultBrowserBinding = getBinding()
        defaultBrowserBinding.toolbar.firstView.setOnClickListener(HelpClickListener(this, 0))
        (defaultBrowserBinding.toolbar.secondView as TextView).text = getString(
            R.string.help_feedback)
        // The codes do not follow row order: the top row gets 2, the middle row 3, the bottom row
        // 1 and the toolbar view 0.
        defaultBrowserBinding.topRow.setOnClickListener(HelpClickListener(this, 2))
        defaultBrowserBinding.bottomRow.setOnClickListener(HelpClickListener(this, 1))
        defaultBrowserBinding.middleRow.setOnClickListener(HelpClickListener(this, 3))

    }

    fun applyTheme() {

        var imageView = getBinding().logo
        // If Color.parseColor rejects the value under "color_primary", it throws; the exception is
        // caught and printed, and the logo's filter stays unchanged. With no stored value, the
        // default string is parsed instead.
        try {
            imageView.setColorFilter(Color.parseColor(i_2.n().getString("color_primary","#8F27C9").toString()))

        }catch (ex:Exception){
            ex.printStackTrace()
        }

    }

    companion object {
        const val UNUSED_INT_ZERO = 0
    }
}
