/*
 * Shows the about screen. The header gets a click listener and the about title, the detail line
 * shows the fixed text "v1.27", the title shows a random UUID, and the container gets a second
 * listener. The icon and subtitle are tinted on creation and again on each "theme_update" event.
 */
package com.melvevel.ui.settings.activity

import android.widget.ImageButton
import android.widget.TextView
import app.binding.SearchItemBinding
import app.settings.AboutBindingInflater
import app.settings.AboutClickListener
import app.util3.ThemeColorApplier
import com.melvevel.R
import com.melvevel.ui.activity.BaseActivity
import theme.ThemeUpdateRequest
import java.util.UUID

internal class AboutActivity : BaseActivity<SearchItemBinding>(AboutBindingInflater.instance) {
    companion object {
        const val VERSION_CODE_UNUSED = 0
    }


	override fun handleEvent(event: ThemeUpdateRequest) {
		if (event.updateTheme == "theme_update") {
            val binding = viewBinding
			ThemeColorApplier.applyIconPrimaryTint(binding.icon);
			ThemeColorApplier.applyTextPrimaryColor(binding.subtitle);
		}
	}

	override fun initView() {
        val binding = viewBinding
		ThemeColorApplier.applyIconPrimaryTint(binding.icon);
		ThemeColorApplier.applyTextPrimaryColor(binding.subtitle);
        val screen = viewBinding
        val backListener = AboutClickListener(this, 0);
        (screen.header.firstView as ImageButton).setOnClickListener(backListener);
		(screen.header.secondView as TextView).text = getString(R.string.about)
		screen.detail.text = "v1.27"
		// A new UUID is made on every initView, so the shown value differs each time the screen is
		// created.
		val code = UUID.randomUUID().toString()
		screen.title.text = code
		// AboutClickListener instances are told apart by their second argument: 0 for the header
		// view and 1 for the container.
		val containerListener = AboutClickListener(this, 1);
        screen.container.setOnClickListener(containerListener);
	}
}
