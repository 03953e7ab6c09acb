/*
 * Browser settings screen. initView attaches BrowserSettingClickListener to the header and four
 * rows, shows a banner in the frame, and labels two rows with the stored "startup" and "new_tabs"
 * choices. showStartupDialog builds one radio dialog for either choice, showing the three startup
 * options or the two new-tab options, and preselects the stored value. onResume shows the icon and
 * name of the app that handles web links in the first row.
 */
package com.melvevel.ui.settings.activity

import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import app.binding.DialogStartupBinding
import app.binding.SettingsBinding3
import app.settings.BrowserSettingBindingInflater
import app.settings.BrowserSettingClickListener
import app.ui.handlers.ClickDispatcher
import app.ui.handlers.DialogDismissListener2
import app.util3.ThemeColorApplier
import app.window.WindowHelper
import com.melvevel.AppLifeCycle
import com.melvevel.R
import com.melvevel.ui.activity.BaseActivity
import com.google.common.reflect.i_2
import theme.ThemeUpdateRequest
import ads2.AdManager

internal class BrowserSettingActivity : BaseActivity<SettingsBinding3>(BrowserSettingBindingInflater.instance) {
    companion object {
        const val REQUEST_CODE = 0
    }


    /**
     * Positions match the stored "startup" value: 0 for inactivity, 1 for continue and 2 for
     * private tab.
     */
    val startupOptions = arrayOf(
        "Open a new tab after 2 hours of inactivity",
        "Continue where I left off",
        "Open a new private tab"
    )
    /**
     * Position 0 is background and 1 is foreground, matching the stored "new_tabs" value.
     */
    val newTabOptions = arrayOf("Open in background", "Open in foreground")

    /**
     * Theme updates are not handled on this screen.
     */
    override fun handleEvent(event: ThemeUpdateRequest) {}

    override fun initView() {
        val binding = viewBinding
        (binding.includedItem.firstView as ImageButton).setOnClickListener(BrowserSettingClickListener(this, 0))
        (binding.includedItem.secondView as TextView).text = "Browser"
        // Listeners are told apart by their second argument: 0 for the header, 1 for the first
        // row, 2 for the third, 3 for the fourth and 4 for the second.
        val statupListener=BrowserSettingClickListener(this, 1)
        binding.rowFirst.setOnClickListener(statupListener)

        val frame = binding.frame
        AdManager.showBanner(frame, this)

        val newTabListener=BrowserSettingClickListener(this, 2)
        binding.rowThird.setOnClickListener(newTabListener)

        val bannerCallback = BrowserSettingClickListener(this,3)
        binding.rowFourth.setOnClickListener(bannerCallback)

        val startupListener=BrowserSettingClickListener(this,4)
        binding.rowSecond.setOnClickListener(startupListener)

        val appLifeCycle = AppLifeCycle.instance
        val startupIndex = i_2.n().getInt("startup", 1)
        binding.labelSecond.text = startupOptions[startupIndex]

        val tabs = i_2.n().getInt("new_tabs", 1)
        // The same rule holds here with 0 to 1; the default of 1 shows "Open in foreground".
        binding.labelThird.text = newTabOptions[tabs]
    }

    fun showStartupDialog(background: Boolean) {
        val dialog = Dialog(this)
        dialog.setCancelable(true)
        val window = dialog.window
        if (window != null) {
            // Window setup runs only when the dialog has a window.
            WindowHelper.configure(0, window)
        }

        val binding = DialogStartupBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)
        ThemeColorApplier.applyCardPrimaryBackground(binding.btnSave)
        ThemeColorApplier.applyTextContrastColor(binding.txtSave)
        ThemeColorApplier.applyRadioButtonTint(binding.checkInactivity)
        ThemeColorApplier.applyRadioButtonTint(binding.checkContinue)
        ThemeColorApplier.applyRadioButtonTint(binding.checkPrivateTab)
        ThemeColorApplier.applyRadioButtonTint(binding.checkBackground)
        ThemeColorApplier.applyRadioButtonTint(binding.checkForeground)
        // A value of true shows the three startup buttons and hides the two new-tab buttons, and
        // false does the reverse, so one layout serves both settings.
        val visPrivate = if (background) View.VISIBLE else View.GONE
        val visBackground = if (background) View.GONE else View.VISIBLE
        binding.checkInactivity.visibility = visPrivate
        binding.checkContinue.visibility = visPrivate
        binding.checkPrivateTab.visibility = visPrivate
        binding.checkBackground.visibility = visBackground
        binding.checkForeground.visibility = visBackground
        binding.btnCancel.setOnClickListener(DialogDismissListener2(dialog, 10))
        val appLifeCycle = AppLifeCycle.instance
        val currentStartup = i_2.n().getInt("startup", 1)
        // Maps the stored startup value to a radio id. A value of 1 gives check_continue, 2 gives
        // check_private_tab, and 0 or any other value, such as 5, gives check_inactivity.
        val startupCheckId =
            if (currentStartup != 0) {
                if (currentStartup != 1) {
                    if (currentStartup != 2) {
                        R.id.check_inactivity
                    } else {
                        R.id.check_private_tab
                    }
                } else {
                    R.id.check_continue
                }
            } else {
                R.id.check_inactivity
            }
        val currentTabs = i_2.n().getInt("new_tabs", 1)
        // A value of 1 gives check_foreground; 0 or any other value gives check_background.
        val tabsCheckId =
            if (currentTabs != 0) {
                if (currentTabs != 1) {
                    R.id.check_background
                } else {
                    R.id.check_foreground
                }
            } else {
                R.id.check_background
            }
        // Only the id belonging to the visible group of buttons is checked.
        if (background) {
            binding.radioGroup.check(startupCheckId)
        } else {
            binding.radioGroup.check(tabsCheckId)
        }
        val clickAction = ClickDispatcher(binding, this, 9, dialog)
        binding.btnSave.setOnClickListener(clickAction);
        val window2 = dialog.window
        if (window2 != null) {
            // The values -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. They are
            // applied after setContentView so the dialog spans the window width and fits its
            // content's height.
            window2.setLayout(-1, -2);
        }
        dialog.show()
    }

    override fun onResume() {
        super.onResume()
        val i = Intent("android.intent.action.VIEW", Uri.parse("http://"))
        val resolveInfo = packageManager.resolveActivity(i, PackageManager.MATCH_DEFAULT_ONLY)
        val currentHomePackage = resolveInfo?.activityInfo?.packageName
        // With no resolved package, the row keeps whatever it showed before.
        if (currentHomePackage != null) {
            try {
                val applicationInfo = packageManager.getApplicationInfo(currentHomePackage, 0)
                val binding = viewBinding
                binding.avatar.setImageDrawable(packageManager.getApplicationIcon(applicationInfo))
                binding.labelFirst.text = packageManager.getApplicationLabel(applicationInfo).toString()
                packageManager.getApplicationLabel(applicationInfo).toString()
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
        }
    }
}
