/*
 * Acts as a shared function from LayoutInflater to TabsBinding2. invoke inflates
 * activity_download, finds the tab strip, toolbar and pager by id, and wraps the toolbar in its
 * own ShortPopupBinding before building the binding.
 */
package app.download

import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import app.binding.TabsBinding2
import app.binding.ShortPopupBinding
import com.google.android.material.tabs.TabLayout
import com.melvevel.R

/**
 * Inflates the download screen (toolbar, tab strip, pager) and binds its views; a missing view
 * fails with its resource name.
 */
class ActivityBindingFactory private constructor() : (LayoutInflater) -> TabsBinding2 {

    companion object {
        @JvmField
        val instance = ActivityBindingFactory()
    }

    override fun invoke(inflater: LayoutInflater): TabsBinding2 {
        // The layout is inflated with no parent and without attaching, so the caller must place
        // the root itself.
        val root = inflater.inflate(R.layout.activity_download, null, false)
        val tabLayout = root.findViewById<TabLayout>(R.id.tab_layout)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.tab_layout))
        val toolbar = root.findViewById<android.view.View>(R.id.toolbar)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.toolbar))
        val pager = root.findViewById<ViewPager>(R.id.pager)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.pager))
        // The cast needs the layout's root to be a ConstraintLayout; any other root throws
        // ClassCastException here.
        return TabsBinding2(root as ConstraintLayout, tabLayout, ShortPopupBinding.bind(toolbar), pager)
    }
}
