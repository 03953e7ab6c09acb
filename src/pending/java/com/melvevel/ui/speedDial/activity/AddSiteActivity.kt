package com.melvevel.ui.speedDial.activity

import android.content.Intent

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope

import app.home.adapter.SiteCategoryAdapter
import app.home.adapter.TopSiteAdapter

import app.binding.SettingsPanelBinding

import com.melvevel.AppLifeCycle
import com.melvevel.R
import com.melvevel.model.MainCategory
import com.melvevel.ui.activity.BaseActivity
import com.melvevel.ui.activity.MainActivity
import com.melvevel.ui.activity.MembershipActivity2
import com.melvevel.utils.PurchasePrefs

import app.viewmodel.BrowserViewModel

import app.home2.HomeViewModel

import theme.ThemeUpdateRequest

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AddSiteActivity : BaseActivity<SettingsPanelBinding>(
        SettingsPanelBinding::inflate) {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    var siteAdapter: SiteCategoryAdapter? = null
    var categoryAdapter: TopSiteAdapter? = null
    val speedDialViewModel by viewModels<BrowserViewModel>()
    private val categoryViewModel by viewModels<HomeViewModel>()

    override fun initView() {
        binding.toolbarBinding.firstView.apply {
            setOnClickListener{finish()}
        }
        binding.toolbarBinding.secondView.apply { text = getString(R.string.all_sites) }
        siteAdapter = SiteCategoryAdapter(membership = {
            lifecycleScope.launch(Dispatchers.IO) {
                // This write and the screen launch below run in separate coroutines, so nothing
                // orders the cache update before MembershipActivity2 starts.
                PurchasePrefs.membershipCache = it
            }

            lifecycleScope.launch(Dispatchers.Main){
                val intent = Intent(this@AddSiteActivity, MembershipActivity2::class.java)
                startActivity(intent)
            }
        })
        binding.setSettings(siteAdapter)

        categoryAdapter = TopSiteAdapter(speedDialViewModel)
        binding.status = categoryAdapter

        // Order matters: the adapter is told first, then the URL is loaded in the main activity,
        // then this screen closes. If MainActivity.instance is null, no page loads but the screen
        // still closes.
        binding.panel.setOnClickListener {
                categoryAdapter?.addMorePressed()
                MainActivity.instance?.loadURL("opera://mini-cart")
                finish()
        }

        binding.container.setOnClickListener{
            MainActivity.instance?.loadURL("exspeed://speeddial/view_category")
        }

        // Both callbacks below append to this one list and pass the whole list to the adapter. It
        // is never cleared, so the adapter shows both sources in arrival order.
        var data = ArrayList<MainCategory>()
        speedDialViewModel.defaultSites.observe(this, {items ->
            data.addAll(items.filter { it.category == AppLifeCycle.applicationContext().getString(R.string.free) })
            siteAdapter?.setData(data)
        })

        categoryViewModel.loadWallpapers({
            data.addAll(it.filter { it.is_current_topic == 1 })
            siteAdapter?.setData(data)
        }, {
            // Errors are reported through the adapter bound to binding.status, not through the
            // list.
            binding.status?.setValue("Error")
        })
    }
    override fun handleEvent(event: ThemeUpdateRequest) {
        when (event.updateTheme) {
            "theme_update" -> {
                // nothing to refresh here
            }
        }

    }

}
