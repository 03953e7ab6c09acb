/*
 * Shows the list of site categories: the toolbar's second view gets the title and its first view
 * closes the screen. One MainCategoryAdapter is built with CategoryListLambda variant 0 for taps,
 * while variant 1 observes the speed-dial default sites. The category list from
 * HomeViewModel.loadWallpapers then replaces the adapter's data.
 */
package com.melvevel.ui.speedDial.activity

import android.widget.TextView
import androidx.activity.viewModels

import app.home.adapter.MainCategoryAdapter

import app.binding.ListBinding2

import com.melvevel.R
import com.melvevel.model.SiteCategory
import com.melvevel.ui.activity.BaseActivity

import app.viewmodel.BrowserViewModel

import app.home2.HomeViewModel
import app.speeddial.CategoryBindingInflater
import app.speeddial.CategoryListLambda
import app.ui.handlers.FunctionObserver

import theme.ThemeUpdateRequest

class CategoryActivity : BaseActivity<ListBinding2>(CategoryBindingInflater.instance) {

    var categoryAdapter: MainCategoryAdapter? = null
    private val speedDialViewModel by viewModels<BrowserViewModel>()
    private val categoryViewModel by viewModels<HomeViewModel>()

    override fun initView() {
        (binding.toolbarBinding.secondView as TextView).text = getString(R.string.categories)
        binding.toolbarBinding.firstView.apply {
            setOnClickListener{finish()}
        }

        // A category tap opens that category's sites.
        categoryAdapter = MainCategoryAdapter(CategoryListLambda(this, 0))
        binding.setAdapter(categoryAdapter)
        // Each tile counts its sites already on the speed dial.
        speedDialViewModel.getDefaultSites().observe(this, FunctionObserver(14, CategoryListLambda(this, 1)))
        // The second callback argument is ignored and the error callback does nothing; every
        // result replaces the whole list and redraws all rows.
        categoryViewModel.loadWallpapers({ categories, _ ->
            categoryAdapter!!.categories = categories as List<SiteCategory>
            categoryAdapter!!.notifyDataSetChanged()
        }, {

        })
    }
    override fun handleEvent(event: ThemeUpdateRequest) {

    }

}
