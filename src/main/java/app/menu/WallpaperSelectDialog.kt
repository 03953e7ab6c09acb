/*
 * Shows a bottom sheet for picking a wallpaper category, and clicks on cardOne and cardTwo go to
 * WallpaperDialogClickListener with actions 0 and 1. Categories are fetched from the network only
 * while the companion cachedWallpapers list is empty, so later instances fill the sheet at once
 * without a request. Both paths end in the same callback. It refreshes the cache, passes the list
 * to CaseLambda with the binding, and sets selectedCategory to the entry at selectedIndex.
 * Dismissing the sheet writes false to the theme_dialog preference.
 */
package app.menu

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.network.ApiServiceProvider
import androidx.databinding.DataBindingUtil
import app.binding.ListCardBinding
import com.melvevel.R
import app.util3.CommonUtils
import app.dispatch.CaseLambda
import app.util3.ThemeColorApplier
import app.window.WindowUtils
import com.melvevel.model.WallpaperCategory
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.common.reflect.PreferenceHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WallpaperSelectDialog(
    val onClick: (WallpaperCategory) -> Unit
) : BottomSheetDialogFragment() {

    /**
     * The binding is assigned in onCreateView, and listeners and the callback use it. Reading it
     * before that throws.
     */
    lateinit var dialogBinding: ListCardBinding
    var selectedCategory: WallpaperCategory? = null
    /**
     * selectedIndex starts at 0 and is read only through getOrNull, so an index past the end of
     * the list sets selectedCategory to null instead of throwing.
     */
    var selectedIndex = 0

    companion object {
        /** Wallpaper categories kept between dialog instances. */
        val cachedWallpapers = ArrayList<WallpaperCategory>()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Back presses and outside taps do not close the sheet; only cardOne and cardTwo dismiss
        // it.
        setCancelable(false)
        dialog?.window?.let {
            WindowUtils.applyWindowFlags(0, it)
        }
        dialogBinding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_select_wallpaper, null, false)
        ThemeColorApplier.applyCardPrimaryBackground(dialogBinding.cardTwo)
        ThemeColorApplier.applyTextContrastColor(dialogBinding.emptyText)


        dialogBinding.cardOne.setOnClickListener(WallpaperDialogClickListener(this, 0))

        // Set with the "none" row (index 0, also while nothing has loaded) clears the wallpaper.
        dialogBinding.cardTwo.setOnClickListener(WallpaperDialogClickListener(this, 1))

        val callback = { wallpaperList: ArrayList<WallpaperCategory> ->
            if (wallpaperList !== cachedWallpapers) {
                cachedWallpapers.clear()
                cachedWallpapers.addAll(wallpaperList)
            }
            CaseLambda(12, this, dialogBinding)(wallpaperList)
            selectedCategory = wallpaperList.getOrNull(selectedIndex)
        }

        // An empty cache, including after a failed or empty response, triggers a new request each
        // time the view is created.
        if (cachedWallpapers.isEmpty()) {
            dialogBinding.progress.visibility = View.VISIBLE
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val response = ApiServiceProvider.apiService().getSelectedWallpaper()
                    // The response is handed, on the main thread, to LoadWallpaperCategoriesTask
                    // along with the callback that fills the sheet.
                    withContext(Dispatchers.Main) {
                        LoadWallpaperCategoriesTask(this@WallpaperSelectDialog, response, callback).load()
                    }
                } catch (e: Exception) {
                    // On a loading failure the spinner is hidden.
                    withContext(Dispatchers.Main) {
                        dialogBinding.progress.visibility = View.GONE
                    }
                }
            }
        } else {
            // Cached data fills the sheet synchronously, so the spinner stays hidden.
            dialogBinding.progress.visibility = View.GONE
            callback(cachedWallpapers)
        }
        return dialogBinding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The preference is written after the superclass has handled the dismiss, whichever card
        // closed the sheet.
        CommonUtils.putPreferenceValue(PreferenceHelper.getPreferences(), "theme_dialog", false)
    }
}
