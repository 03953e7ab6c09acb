/*
 * Lists sites the user can add to the speed dial, using two adapters bound to the settings-panel
 * layout. Clicks on the header, panel and container all go through AddSiteClickListener, with
 * indices 0, 1 and 2. The speed-dial view model's default sites and the category view model's
 * server lists both write into one shared Ref, so each callback can see the latest list the other
 * produced. A tap reported by SiteCategoryAdapter caches its value in PurchasePrefs and opens
 * MembershipActivity2.
 */
package com.melvevel.ui.speedDial.activity

import android.widget.TextView

import androidx.activity.viewModels

import app.home.adapter.SiteCategoryAdapter
import app.home.adapter.TopSiteAdapter

import app.binding.SettingsPanelBinding

import com.melvevel.R
import com.melvevel.ui.activity.BaseActivity

import app.viewmodel.BrowserViewModel

import app.home2.HomeViewModel
import app.speeddial.AddSiteBindingInflater
import app.speeddial.AddSiteClickListener
import app.speeddial.AddSiteListUpdater
import app.speeddial.AddSiteListsLambda
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.melvevel.ui.activity.MembershipActivity2
import com.melvevel.utils.PurchasePrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.handlers.FunctionObserver

import theme.ThemeUpdateRequest

import kotlin.jvm.internal.Ref

class AddSiteActivity : BaseActivity<SettingsPanelBinding>(
        AddSiteBindingInflater.instance) {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    var siteAdapter: SiteCategoryAdapter? = null
    var categoryAdapter: TopSiteAdapter? = null
    // Kept as the Lazy itself: the add-site dialog callback reads speedDialViewModel.value.
    val speedDialViewModel = viewModels<BrowserViewModel>()
    private val categoryViewModel by viewModels<HomeViewModel>()

    override fun initView() {
        binding.header.firstView.setOnClickListener(AddSiteClickListener(this, 0))
        (binding.header.secondView as TextView).text = getString(R.string.all_sites)
        // The cache write runs on IO and the screen start runs on Main, as two separate coroutines
        // tied to this activity's lifecycle.
        siteAdapter = SiteCategoryAdapter {
            lifecycleScope.launch(Dispatchers.IO) {
                PurchasePrefs.membershipCache = it
            }

            lifecycleScope.launch(Dispatchers.Main){
                val intent = Intent(this@AddSiteActivity, MembershipActivity2::class.java)
                startActivity(intent)
            }
        }
        binding.setSettings(siteAdapter)

        categoryAdapter = TopSiteAdapter(speedDialViewModel.value)
        binding.setStatus(categoryAdapter)

        // "Show more" closes the screen after an interstitial; the add button asks for a site by
        // hand.
        binding.panel.setOnClickListener(AddSiteClickListener(this, 1))
        binding.container.setOnClickListener(AddSiteClickListener(this, 2))

        // The speed-dial sites mark which listed sites are already added; the server lists fill
        // both adapters and re-apply that selection.
        val topListRef = Ref.ObjectRef<List<*>>()
        topListRef.element = ArrayList<Any>()
        speedDialViewModel.value.getDefaultSites().observe(this, FunctionObserver(14, AddSiteListUpdater(topListRef, this)))
        categoryViewModel.loadWallpapers(AddSiteListsLambda(binding, this, topListRef), {})
    }
    /**
     * Only the theme_update value is matched, and it triggers no work.
     */
    override fun handleEvent(event: ThemeUpdateRequest) {
        when (event.updateTheme) {
            "theme_update" -> {
                // nothing to refresh here
            }
        }

    }

}
