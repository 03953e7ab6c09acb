/*
 * Shows one of two statistics screens, chosen by the boolean "flag" extra: ad blocking when it is
 * true or missing, data saving when it is false. Both modes fill the same layout with different
 * strings and icons. Both then observe a preference whose changes go to AdBlockToggleAction, while
 * a tap on the card goes to AdBlockToggleListener. In ad-block mode the count follows the tab
 * DAO's blocked-ads sum live; in data-saving mode it is the WebView cache folder's size, measured
 * once, and a banner is shown.
 */
package com.melvevel.ui.activity

import android.widget.ImageButton
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import ads2.AdManager
import app.binding.ItemDetailBinding
import o3.PrefLiveData
import app.ui.handlers.AdBlockBindingInflater
import app.ui.handlers.AdBlockToggleAction
import app.ui.handlers.AdBlockToggleListener
import app.ui.helper.UiCallback
import app.util.AppUtils
import app.util3.ThemeColorApplier
import app.viewmodel.BrowserViewModel
import com.melvevel.R
import java.io.File
import theme.ThemeUpdateRequest

class AdBlockActivity : BaseActivity<ItemDetailBinding>(AdBlockBindingInflater) {
    private val viewModel by viewModels<BrowserViewModel>()
    /**
     * Read lazily, on first use in initView; a missing extra counts as ad-block mode.
     */
    private val enabled by lazy { intent.getBooleanExtra("flag", true) }

    companion object {
        const val DEFAULT_INT = 0

        // Total size in bytes of a file, or of all files below a directory
        @JvmStatic
        fun getDirectorySize(directory: File): Long {
            var size: Long = 0
            // Example: a folder holding a 100-byte file and a subfolder with a 50-byte file gives
            // 100 + 50 = 150.
            if (directory.isDirectory) {
                // listFiles returns null for an unreadable folder, which then adds nothing to the
                // sum.
                directory.listFiles()?.forEach { file ->
                    size += if (file.isDirectory) {
                        getDirectorySize(file)
                    } else {
                        file.length()
                    }
                }
            } else {
                size = directory.length()
            }
            return size
        }
    }

    override fun handleEvent(event: ThemeUpdateRequest) {
        // Only the theme_update tag recolours the icons and labels; the other fields of the event
        // are ignored here.
        if (event.updateTheme == "theme_update") {
            ThemeColorApplier.applyIconContrastTint(binding.imgBlock)
            ThemeColorApplier.applyIconContrastTint(binding.imgIcon)
            ThemeColorApplier.applyTextContrastColor(binding.txtLabel)
            ThemeColorApplier.applyTextContrastColor(binding.txtCount)
        }
    }

    override fun initView() {

        (binding.header.firstView as ImageButton).setOnClickListener { finish() }
        val container = binding.bannerContainer
        // The banner area is visible only in data-saving mode, the only branch that loads a banner
        // into it.
        container.isVisible = !enabled
        analytics?.track("Button - Ad Block")
        if (enabled){
            (binding.header.secondView as TextView).setText(getString(R.string.ad_blocking))

            binding.date.setText(getString(R.string.adblock_q1))
            binding.status.setText(getString(R.string.adblock_q2))
            binding.title.setText(getString(R.string.adblock_a1))
            binding.subtitle.setText(getString(R.string.adblock_a2))
            binding.txtLabel.setText(getString(R.string.ads_blocked))
            binding.imgBlock.setImageResource(R.drawable.ic_ad_block)
            binding.imgIcon.setImageResource(R.drawable.ic_ad_block)

            // Observing with this activity as owner keeps the count in step with the DAO sum while
            // the screen is started.
            viewModel.repository.tabDao.getBlockAdsSum().observe(this, Observer { UiCallback(binding, 5)(it) })
        }else{
            AdManager.showBanner(container, this)

            (binding.header.secondView as TextView).setText(getString(R.string.data_saving))

            binding.date.setText(getString(R.string.datasave_q1))
            binding.status.setText(getString(R.string.datasave_q2))
            binding.title.setText(getString(R.string.datasave_a1))
            binding.subtitle.setText(getString(R.string.datasave_a2))
            binding.txtLabel.text = getString(R.string.data_saved)
            binding.imgBlock.setImageResource(R.drawable.ic_data_saving)
            binding.imgIcon.setImageResource(R.drawable.ic_data_saving)

            // The size is read only here, so cache growth while the screen stays open is not
            // shown.
            val dir = File(cacheDir, "WebView")
            binding.txtCount.text = AppUtils.formatFileSize( getDirectorySize(dir) )
        }
        (if (enabled) PrefLiveData(false, "ad_block_enable") else PrefLiveData(false, "save_data"))
            .observe(this, Observer(AdBlockToggleAction(binding, this, enabled)))
        // The observed preference is ad_block_enable in ad-block mode and save_data otherwise,
        // each read as false when unset. Its observer and the card's click listener get the same
        // mode flag.
        binding.cardBlock.setOnClickListener(AdBlockToggleListener(enabled, this))
    }
}
