/*
 * Shows one category's sites on a full-screen page whose colors come from the category itself. The
 * category arrives through the static currentCategory, which must be set before the activity
 * starts, because initView reads it with !!. The layout steps run in order: draw under the status
 * bar, push the toolbar down by the status bar height, then load the background image and apply
 * the bgColor theme to the background, texts, icons and system bars. The site adapter gets the
 * view model and the category's data, and the speed-dial default sites mark which rows are already
 * added.
 */
package com.melvevel.ui.speedDial.activity

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.FrameLayout

import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsControllerCompat

import app.home.adapter.SiteDataAdapter

import app.util.AppUtils

import app.binding.DialogBinding
import app.speeddial.CategoryInfoClickListener
import app.speeddial.ViewCategoryDataBindingInflater

import app.util3.applyIconTint
import app.util3.applyTextTint

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.melvevel.AppLifeCycle
import com.melvevel.R
import com.melvevel.model.SiteCategory
import com.melvevel.ui.activity.BaseActivity
import com.google.common.reflect.i_2

import app.viewmodel.BrowserViewModel

import ads2.AdManager

import theme.ThemeUpdateRequest

class ViewCategoryDataActivity : BaseActivity<DialogBinding>(
        ViewCategoryDataBindingInflater.instance) {

    var siteAdapter: SiteDataAdapter? = null

    private val speedDialViewModel by viewModels<BrowserViewModel>()
    companion object{
        // It is held in the companion, so it is shared by every instance and keeps its value after
        // this screen closes.
        var currentCategory: SiteCategory? = null
    }

    override fun initView() {
        // let the content draw behind the status bar
        window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT

        binding.btnBack.setOnClickListener {
            finish()
        }
        val bannerContainer: FrameLayout = binding.bannerContainer
        AdManager.showBanner(bannerContainer, this)

        val params = binding.toolbar.layoutParams as ConstraintLayout.LayoutParams

        // Get status bar height
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        // This falls back to 30 raw pixels, not dp, when getIdentifier returns 0 for the platform
        // dimension.
        val statusBarHeight = if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else {
            30
        }

        params.topMargin = statusBarHeight
        binding.toolbar.layoutParams = params


        // The image URL is the string stored under icon_URL in i_2.n(), defaulting to empty,
        // followed by bgImage; the file is disk-cached and bgcat1 shows while it loads.
        if(currentCategory!!.bgImage != null)
            Glide.with(binding.root.context)
                .load("${i_2.n().getString("icon_URL", "")}${currentCategory!!.bgImage}")
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.bgcat1)
                .into(binding.imgBackground)

        currentCategory!!.bgColor?.let {
            // Spaces are stripped before splitting, so a value such as "#112233, #445566" gives
            // the two entries #112233 and #445566.
            val colors = it
                .replace(" ", "")
                .split(",")


            // With two or more entries, only the first two are used: they form a top-right to
            // bottom-left gradient from the first to the second, and the second tints the texts,
            // icons and system bars.
            if (colors.size > 1) {
                try {
                    val gradient = GradientDrawable(
                        GradientDrawable.Orientation.TR_BL,
                        intArrayOf(Color.parseColor(colors[0]), Color.parseColor(colors[1]))
                    )
                    binding.viewMainBg.background = gradient

                } catch (e: Exception) {
                    e.printStackTrace()
                    // A color that fails to parse skips the tints and bar settings below, leaving
                    // them unchanged.
                    return@let
                }

                binding.txtName.applyTextTint(colors[1])
                binding.txtTag.applyTextTint(colors[1])
                binding.txtDescription.applyTextTint(colors[1])

                binding.btnBack.applyIconTint(colors[1])
                binding.btnInfo.applyIconTint(colors[1])


                val insetsController = WindowInsetsControllerCompat(window, window.decorView)
                // A light color turns on light-appearance bars, which draw dark icons.
                insetsController.isAppearanceLightStatusBars = AppUtils.isLightColor(Color.parseColor(colors[1]))
                insetsController.isAppearanceLightNavigationBars = AppUtils.isLightColor(Color.parseColor(colors[1]))
            } else {
                val bgColor = Color.parseColor(colors[0])
                binding.viewMainBg.setBackgroundColor(bgColor)

                binding.txtName.applyTextTint(colors[0])
                binding.txtTag.applyTextTint(colors[0])
                binding.txtDescription.applyTextTint(colors[0])

                binding.btnBack.applyIconTint(colors[0])
                binding.btnInfo.applyIconTint(colors[0])

                val insetsController = WindowInsetsControllerCompat(window, window.decorView)
                insetsController.isAppearanceLightStatusBars = AppUtils.isLightColor(Color.parseColor(colors[0]))
                insetsController.isAppearanceLightNavigationBars = AppUtils.isLightColor(Color.parseColor(colors[0]))

            }
        }

        binding.txtName.text = currentCategory!!.name
        binding.txtDescription.text = currentCategory!!.description

        siteAdapter = SiteDataAdapter(speedDialViewModel, currentCategory!!.categoryData)
        binding.setDialogState(siteAdapter)

        // The sites already on the speed dial show as added.
        speedDialViewModel.getDefaultSites().observe(this) { items ->
            siteAdapter?.selectedSites = items
            siteAdapter?.notifyDataSetChanged()
        }

        // The info button shows the category's description in a popup.
        binding.btnInfo.setOnClickListener(CategoryInfoClickListener(this, 1))

    }
    override fun handleEvent(event: ThemeUpdateRequest) {

    }

}
