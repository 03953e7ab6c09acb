/*
 * Runs the appearance settings screen, with light, dark and follow-system theme tiles, a
 * night-mode switch, reset and album buttons, a site list and wallpaper categories loaded through
 * HomeViewModel. Button clicks go to AppearanceClickListener instances told apart by an integer,
 * and switch changes go to NightModeListener. updateThemeColors resets all three tiles to grey and
 * neutral colours, then highlights the tile matching the stored theme_mode. It runs again on every
 * theme_update event. When the write-settings page returns, the switch is set from whether writing
 * is now allowed.
 */
package com.melvevel.ui.activity

import android.content.Intent
import android.provider.Settings
import android.util.Log
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import com.melvevel.R
import com.google.common.reflect.PreferenceHelper
import ads2.AdManager
import app.adapter.CategoryAdapter
import app.adapter.ItemViewHolder
import app.binding.SettingsBinding2
import app.dispatch.CaseLambda
import app.home2.HomeViewModel
import app.ui.handlers.AppearanceBindingInflater
import app.ui.handlers.AppearanceClickListener
import app.ui.handlers.NightModeListener
import app.ui.helper.ChoiceCallback
import app.util3.ThemeColorApplier
import app.util3.putPreferenceValue
import theme.ThemeUpdateRequest

class AppearanceActivity : BaseActivity<SettingsBinding2>(AppearanceBindingInflater) {
   private  val viewModel by viewModels<HomeViewModel>()
    companion object {
        const val DEFAULT_INT = 0
    }

    override fun handleEvent(event: ThemeUpdateRequest) {
        if (event.updateTheme == "theme_update") {
            updateThemeColors()
            // The adapter stays null until some other class assigns it; until then the call is
            // skipped.
            adapter?.notifyDataSetChanged()
        }
        if (event.updateWallpaper == "wallpaper_update"){
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Public and nullable; nothing in this class assigns it.
     */
    var adapter: CategoryAdapter? = null

    /**
     * Set in initView before it is handed to the binding; reading it earlier throws.
     */
    lateinit var settingsAdapter : ItemViewHolder
    override fun initView() {

        val defaultColor = "#8F27C9"
        // prefColor is used only for the debug log; no colour is applied from it here.
        val prefColor = PreferenceHelper.getPrefs().getString("color_primary", defaultColor)
        Log.d("--color--", "onViewCreated: $prefColor")

        // Runs before the listeners are wired, so the tiles show the stored mode as the screen
        // opens.
        updateThemeColors()

        binding.btnBack.setOnClickListener(AppearanceClickListener(this, DEFAULT_INT))

        val bannerContainer = binding.bannerContainer
        AdManager.showBanner(bannerContainer, this)
        binding.btnReset.setOnClickListener(AppearanceClickListener(this, 1))
        binding.tb1.setOnClickListener(AppearanceClickListener(this, 2))
        binding.tb2.setOnClickListener(AppearanceClickListener(this, 3))
        binding.tb3.setOnClickListener(AppearanceClickListener(this, 4))
        settingsAdapter = ItemViewHolder(this)
        binding.setSiteAdapter(settingsAdapter)
        binding.btnAlbums.setOnClickListener(AppearanceClickListener(this, 5))
        // Initialize Night Mode Switch
        val isNightMode = PreferenceHelper.getPrefs().getBoolean("night_mode", false)
        binding.switchNight.isChecked = isNightMode
        binding.switchNight.setOnCheckedChangeListener(NightModeListener(this, binding))
        // The view model gets a ChoiceCallback, and a lambda that passes its argument to a new
        // CaseLambda bound to this binding and screen.
        viewModel.loadWallpaperCategories(ChoiceCallback(binding, 5)) { CaseLambda(4, binding, this)(it) }
    }

    fun updateThemeColors() {
        // Update Switch Color
        ThemeColorApplier.applySwitchTint(binding.switchNight)
        
        // Update Icon Colors
        binding.imgAuto.setColorFilter(getColor(R.color.color_text_primary))
        binding.imgDark.setColorFilter(getColor(R.color.color_text_primary))
        binding.imgLight.setColorFilter(getColor(R.color.color_text_primary))
        
        // Update Label Colors
        binding.txtAuto.setTextColor(resources.getColor(R.color.color_text_primary, theme))
        binding.txtDark.setTextColor(resources.getColor(R.color.color_text_primary, theme))
        binding.txtLight.setTextColor(resources.getColor(R.color.color_text_primary, theme))

        // Update Backgrounds
        val drawable = resources.getDrawable(R.drawable.bg_stroke_grey, theme)
        binding.tb1.background = drawable
        binding.tb2.background = drawable
        binding.tb3.background = drawable
        
        // Ensure selected state is still clear
        val themeMode = PreferenceHelper.getPrefs().getInt("theme_mode", AppCompatDelegate.MODE_NIGHT_NO)
        if (themeMode == AppCompatDelegate.MODE_NIGHT_NO) {
            ThemeColorApplier.applyIconPrimaryTint(binding.imgLight)
            ThemeColorApplier.applySelectedBackground(binding.tb1)
            ThemeColorApplier.applyTextPrimaryColor(binding.txtLight)
        } else if (themeMode == AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM) {
            ThemeColorApplier.applyIconPrimaryTint(binding.imgAuto)
            ThemeColorApplier.applySelectedBackground(binding.tb3)
            ThemeColorApplier.applyTextPrimaryColor(binding.txtAuto)
        } else if (themeMode == AppCompatDelegate.MODE_NIGHT_YES) {
            ThemeColorApplier.applyIconPrimaryTint(binding.imgDark)
            ThemeColorApplier.applySelectedBackground(binding.tb2)
            ThemeColorApplier.applyTextPrimaryColor(binding.txtDark)
        }
    }


    @Deprecated("Deprecated in Java",
        ReplaceWith("super.onActivityResult(requestCode, resultCode, data)", "androidx.appcompat.app.AppCompatActivity")
    )
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the write-settings page (request code 1001) is handled here.
        if (requestCode == 1001) {
            // Check permission again
            val canWrite = Settings.System.canWrite(context)

            // Without permission nothing is stored, and the switch is set back to off below.
            if (canWrite) {
               PreferenceHelper.getPrefs().putPreferenceValue("night_mode", true);

                // The brightness level is written only after the switch to manual mode succeeds,
                // since putInt returns false on failure. In automatic mode the system sets
                // brightness itself.
                if (Settings.System.putInt(
                        contentResolver,
                        Settings.System.SCREEN_BRIGHTNESS_MODE,
                        Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL
                    )
                ) {
                    Settings.System.putInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS, 10)
                }
            }
            // Runs for both outcomes, so the switch ends up checked only when writing is allowed.
            binding.switchNight.isChecked = canWrite
        }
    }
}
