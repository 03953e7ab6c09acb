/*
 * Shows the tab switcher as a two-page pager: page 0 lists normal tabs and page 1 lists private
 * tabs, each a TabsFragment given "private" and "home" arguments. initView themes the window for
 * the starting page, builds the pager, and wires a page listener that re-themes and rewrites the
 * tab count whenever the page changes. The view model's two count LiveData feed the count text
 * alongside that listener. Leaving the screen by back or by the tabs button reloads the current
 * settings' address first when it is a web address.
 */
package com.melvevel.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.viewpager.widget.ViewPager
import com.melvevel.R
import com.google.common.reflect.PreferenceHelper
import app.util.AppUtils
import app.viewmodel.BrowserViewModel
import app.binding.TabsBinding
import theme.ThemeUpdateRequest
import app.util3.applyIconThemeTint
import app.util3.applyPrimaryBackgroundTint
import app.util3.applyStrokeBackground
import app.util3.applyTabTint
import app.util3.applyTextPrimaryColor
import app.adapter.TabPagerAdapter
import app.home.TabsFragment
import app.ui.handlers.TabsClickListener
import app.ui.handlers.TabsCountUpdater

class TabsActivity : BaseActivity<TabsBinding>(TabsBinding::inflate) {

    companion object {
        /**
         * Both the normal page's pager index and the starting value of the two counters.
         */
        const val DEFAULT_TAB_INDEX = 0
    }

    /**
     * The number of normal tabs; savedTabIndex holds the number of private tabs (TabsCountUpdater).
     */
    var lastTabIndex = DEFAULT_TAB_INDEX
    var savedTabIndex = DEFAULT_TAB_INDEX

    /**
     * Activity-scoped; onPageSelected reads its normalTabCount and incognitoTabCount.
     */
    val viewModel by viewModels<BrowserViewModel>()

    /**
     * Example: in day mode with isPrivate false, the bars use color_background with dark icons
     * (light appearance true); with isPrivate true, they use color_private_mode with light icons
     * whatever the night mode.
     */
    fun applyPrivateTheme(isPrivate: Boolean) {
        val privateColor = resources.getColor(R.color.color_private_mode, theme)
        val defaultColor = resources.getColor(R.color.color_background, theme)

        // Adjust status bar and navigation bar colors
        val isDarkTheme =
            (resources.configuration.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK) == android.content.res.Configuration.UI_MODE_NIGHT_YES
        val insetsController =
            WindowInsetsControllerCompat(window, window.decorView)
        // Private mode forces light icons, so they stay readable on the private colour in day mode
        // too.
        if (isPrivate) {
            insetsController.isAppearanceLightStatusBars = false
            insetsController.isAppearanceLightNavigationBars = false
        } else {
            insetsController.isAppearanceLightStatusBars = !isDarkTheme
            insetsController.isAppearanceLightNavigationBars = !isDarkTheme
        }
        window.statusBarColor = if (isPrivate) privateColor else defaultColor
        window.navigationBarColor = if (isPrivate) privateColor else defaultColor

        // Adjust root layout background and tab colors
        binding.root.applyPrimaryBackgroundTint(isPrivate)
        val tabLayout = binding.tabLayout
        // Both branches take the indicator and selected text colour from the "color_primary"
        // preference, falling back to a fixed default; only the unselected text colour differs
        // (white in private mode, color_text_primary otherwise).
        if (isPrivate) {
            try {
                // Color.parseColor throws on a malformed stored value; the catch then leaves the
                // tab colours as they were and the rest of the method still runs.
                tabLayout.setSelectedTabIndicatorColor(Color.parseColor(PreferenceHelper.prefs().getString("color_primary","#8F27C9").toString()))
                tabLayout.setTabTextColors(
                    ContextCompat.getColor(tabLayout.context, R.color.white),  // Non-selected tab text color
                    Color.parseColor(PreferenceHelper.prefs().getString("color_primary","#8F27C9").toString())        // Selected tab text color
                )
            }catch (e:Exception){
                e.printStackTrace()
            }
        } else {
            try{
                tabLayout.setSelectedTabIndicatorColor(Color.parseColor(PreferenceHelper.prefs().getString("color_primary","#8F27C9").toString()))
                tabLayout.setTabTextColors(
                    ContextCompat.getColor(
                        tabLayout.context,
                        R.color.color_text_primary
                    ),  // Non-selected tab text color
                    Color.parseColor(PreferenceHelper.prefs().getString("color_primary","#8F27C9").toString())          // Selected tab text color
                )
            }catch (e:Exception){
                e.printStackTrace()
            }

        }

        // Adjust other UI elements based on private mode
        binding.txtTabCount.applyTextPrimaryColor(isPrivate)
        binding.tabAdd.applyIconThemeTint(isPrivate)
        binding.tabX.applyIconThemeTint(isPrivate)
        binding.tabTabs.applyIconThemeTint(isPrivate)
        binding.view2.applyStrokeBackground(isPrivate)
    }

    /**
     * Read once from the launching intent and passed on to both fragments.
     */
    val homeEnabled by lazy {
        intent.getBooleanExtra("home", false)
    }
    private val startInPrivate by lazy {
        intent.getBooleanExtra("private", false)
    }

    /**
     * Only "theme_update" acts here; the private or normal window colours are reapplied only when
     * the page changes.
     */
    override fun handleEvent(event: ThemeUpdateRequest) {
        if (event.updateTheme == "theme_update") {
            binding.tabLayout.applyTabTint()
        }


    }
    override fun initView() {

        Log.d("--activity--","TabsActivity")
        binding.tabLayout.applyTabTint()

        // Themes the starting page now, because the page listener below is added after currentItem
        // is set and so misses the first selection.
        applyPrivateTheme(startInPrivate)


        binding.viewPager.run {
            // Page order matters: index 0 is normal and index 1 is private, which currentItem,
            // onPageSelected and the count observers all assume.
            val adapter = TabPagerAdapter(supportFragmentManager)

            val normal = TabsFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("private", false)
                    putBoolean("home", homeEnabled)
                }
            }
            adapter.addFragment(normal, getString(R.string.normal))

            // Add the "Private" tab
            val private = TabsFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("private", true)
                    putBoolean("home", homeEnabled)
                }
            }
            adapter.addFragment(private, getString(R.string.private_))
            this@run.adapter = adapter
            // A true "private" extra opens on page 1, otherwise on page 0.
            currentItem = if (startInPrivate) 1 else DEFAULT_TAB_INDEX

            binding.tabLayout.setupWithViewPager(this@run)
            this@run.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                override fun onPageSelected(position: Int) {
                    applyPrivateTheme(position == 1)
                    // Example: moving to page 1 while incognitoTabCount holds 3 shows "3"; if it
                    // holds null, "0" is shown.
                    binding.txtTabCount.text = ((if (position == 1) viewModel.incognitoTabCount else viewModel.normalTabCount).value ?: 0).toString()
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
            // Each page shows the count of its own tabs; a null count shows 0.
            viewModel.normalTabCount.observe(this@TabsActivity) { TabsCountUpdater(this@TabsActivity, binding, 0)(it ?: 0) }
            // Each emission builds a new TabsCountUpdater with this page's index 1 and hands it
            // the count.
            viewModel.incognitoTabCount.observe(this@TabsActivity) { TabsCountUpdater(this@TabsActivity, binding, 1)(it ?: 0) }
        }

        // The add and close buttons share TabsClickListener, told apart by modes 0 and 1.
        binding.tabAdd.setOnClickListener(TabsClickListener(this, binding, 0))
        binding.tabTabs.setOnClickListener {
            // Goes through onBackPressed so the tabs button also reloads the current address.
            onBackPressed()
        }
        binding.tabX.setOnClickListener(TabsClickListener(this, binding, 1))
    }

    /**
     * If AppUtils.currentSettings is non-null and its url passes isWebUrl, that url is loaded
     * before the activity finishes; the transition is removed after finish.
     */
    override fun onBackPressed() {
        AppUtils.currentSettings?.let {
            if (AppUtils.isWebUrl(it.url)) {
                PreferenceHelper.loadUrl(this,it.url)
            }
        }
        finish()
        AppUtils.removeActivityTransition(this)
    }

}
