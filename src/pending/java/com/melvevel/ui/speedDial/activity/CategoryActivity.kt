package com.melvevel.ui.speedDial.activity

import androidx.activity.viewModels

import app.home.adapter.MainCategoryAdapter

import app.binding.ListBinding2

import com.melvevel.AppLifeCycle
import com.melvevel.R
import com.melvevel.ui.activity.BaseActivity
import com.melvevel.ui.activity.MainActivity

import app.viewmodel.BrowserViewModel

import app.home2.HomeViewModel

import theme.ThemeUpdateRequest

class CategoryActivity : BaseActivity<ListBinding2>(ListBinding2::inflate) {

    var categoryAdapter: MainCategoryAdapter? = null
    private val speedDialViewModel by viewModels<BrowserViewModel>()
    private val categoryViewModel by viewModels<HomeViewModel>()

    override fun initView() {
        binding.toolbarBinding.secondView.apply { text = getString(R.string.categories) }
        binding.toolbarBinding.firstView.apply {
            setOnClickListener{finish()}
        }

        // A click loads the URL in the main activity and closes this screen. If
        // MainActivity.instance is null, it only closes.
        categoryAdapter = MainCategoryAdapter(
            onClick = { url ->
                MainActivity.instance?.loadURL(url)
                finish()
            })
        binding.setAdapter(categoryAdapter)
        // Each callback builds a fresh list from its own source only. Nothing merges the two
        // results.
        speedDialViewModel.defaultSites.observe(this, {items ->
            categoryAdapter!!.setData(ArrayList(items.filter { it.category == AppLifeCycle.applicationContext().getString(R.string.categorize) }))
        })
        categoryViewModel.loadWallpapers({
            // Keeps only entries that are not the current topic and that have a site category.
            categoryAdapter!!.setData(ArrayList(it.filter { (it.is_current_topic == 0) && (it.site_category != null) }))
        }, {

        })
    }
    override fun handleEvent(event: ThemeUpdateRequest) {

    }

}
