/*
 * Runs the wallpaper settings screen: the toolbar closes it, two buttons open the photo album and
 * the favourites list (with "isFav" true), and the daily-change row and switch go to their
 * listeners. The category list is loaded through HomeViewModel at start and again whenever the
 * "daily_wallpaper_category_name" preference changes, each result handed to
 * WallpaperLiveListAction in mode 1. Theme events re-tint the switch and refresh the category
 * adapter.
 */
package com.melvevel.ui.activity

import app.ui.handlers.WallpaperLiveListAction
import app.ui.helper.ChoiceCallback
import android.content.Intent
import androidx.activity.viewModels
import com.melvevel.R
import app.util.AppUtils
import app.binding.WallpaperSettingsBaseBinding
import theme.ThemeUpdateRequest
import o3.PrefLiveData
import app.util3.applySwitchTint
import app.adapter.CategoryListAdapter
import app.home2.HomeViewModel
import app.ui.handlers.WallpaperInflater
import app.ui.handlers.WallpaperSwitchListener
import app.ui.handlers.WallpaperClickListener
import android.widget.TextView

class WallpaperActivity : BaseActivity<WallpaperSettingsBaseBinding>(WallpaperInflater) {

    companion object {
        const val DEFAULT_CATEGORY = 0
    }

    /**
     * Null until assigned; handleEvent refreshes it only while it is non-null.
     */
    var wallpaperAdapter: CategoryListAdapter? = null
    private val viewModel by viewModels<HomeViewModel>()

    override fun handleEvent(event: ThemeUpdateRequest) {
        AppUtils.logDebugTheme("onThemeEvent",event.primary)
        if (event.updateTheme == "theme_update") {
            binding.switchChangeDaily.applySwitchTint()
        }
        // Independent of the theme check, so one event can both re-tint and refresh.
        if (event.updateWallpaper == "wallpaper_update") {
            wallpaperAdapter?.notifyDataSetChanged()
        }
    }
    override fun initView() {

        binding.switchChangeDaily.applySwitchTint()

        binding.toolbar.firstView.setOnClickListener {

            finish()
        }
        (binding.toolbar.secondView as TextView).text = getString(R.string.wallpaper)
        binding.btnMyPhotos.setOnClickListener {
            val intent = Intent(this, AlbumActivity::class.java)
            startActivity(intent)
        }

        binding.btnFavorite.setOnClickListener {
            val intent = Intent(this, FavoriteActivity::class.java)
            intent.putExtra("isFav", true)
            startActivity(intent)
        }

        // The row asks for the daily category (ChangeWallpaperDialog); the switch, clickable
        // while a category is set, turns the daily change off.
        binding.btnChangeDaily.setOnClickListener(WallpaperClickListener(this, 3))

        // Each preference change first passes the new value to WallpaperLiveListAction in mode 0,
        // then reloads the categories.
        PrefLiveData("", "daily_wallpaper_category_name").observe(this) { value ->
            WallpaperLiveListAction(binding, this, 0)(value)
            viewModel.loadWallpaperCategories(ChoiceCallback(binding, 0)) {
                WallpaperLiveListAction(binding, this, 1)(it.toMutableList())
            }
        }

        binding.switchChangeDaily.setOnCheckedChangeListener(WallpaperSwitchListener(this, 0))

        viewModel.loadWallpaperCategories(ChoiceCallback(binding, 0)) {
            WallpaperLiveListAction(binding, this, 1)(it.toMutableList())
        }
    }
}
