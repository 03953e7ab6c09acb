/*
 * Shows the favourite wallpapers screen. initView sets the toolbar title and a click handler, then
 * observes favoriteWallpapers from the view model, passing updates through FunctionObserver(3,
 * CaseLambda(8, ...)). Wallpaper-update events make the adapter redraw.
 */
package com.melvevel.ui.activity

import android.widget.ImageButton
import android.widget.TextView
import androidx.activity.viewModels
import androidx.navigation.b_2
import com.melvevel.R
import app.dispatch.CaseLambda
import app.viewmodel.BrowserViewModel
import app.binding.EmptyListBinding2
import theme.ThemeUpdateRequest
import app.ui.handlers.FavoriteBindingInflater
import app.ui.handlers.FunctionObserver
import app.adapter.WallpaperAdapter

class FavoriteActivity : BaseActivity<EmptyListBinding2>(FavoriteBindingInflater) {

    val favoritesViewModel: BrowserViewModel by viewModels()
    var favoritesAdapter: WallpaperAdapter? = null

    override fun onEvent(event: ThemeUpdateRequest) {
        event.updateTheme == "theme_update"
        // Only "wallpaper_update" triggers a redraw, and only once favoritesAdapter has been set;
        // while it is null the event is ignored.
        if (event.updateWallpaper == "wallpaper_update") {
            val wallpaperAdapter = favoritesAdapter
            if (wallpaperAdapter != null) wallpaperAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Wires the toolbar and observes the favorites list of `favoritesViewModel`.
     */
    override fun initView() {
        val b = binding

        val b2 = b.toolbar
        val b3 = b2.firstView as ImageButton
        b3.setOnClickListener(b_2(this, 2))
        val b4 = b2.secondView as TextView
        b4.setText(getString(R.string.favorites))

        favoritesViewModel.favoriteWallpapers.observe(this, FunctionObserver(3, CaseLambda(8, b, this)))
    }
}
