/*
 * Hosts three download-related pages in a swipeable pager with a matching tab strip. initView
 * tints the tabs, sets up the toolbar and fills TabPagerAdapter with the downloads, video
 * downloader and status saver fragments in that order, so they become pages 0, 1 and 2.
 * handleEvent re-tints the tabs when a theme update arrives.
 */
package com.melvevel.ui.download.activity

import android.widget.ImageButton
import android.widget.TextView
import androidx.navigation.b_2
import app.adapter.TabPagerAdapter
import app.binding.TabsBinding2
import app.download.ActivityBindingFactory
import app.download.PageChangeListener
import app.status.DownloadsFragment
import app.status.StatusSaverFragment
import app.status.VideoDownloaderFragment
import app.ui.helper.ChoiceCallback
import app.util3.ThemeColorApplier
import com.melvevel.R
import com.melvevel.ui.activity.BaseActivity
import theme.ThemeUpdateRequest

internal class DownloadActivity : BaseActivity<TabsBinding2>(ActivityBindingFactory.instance) {
	lateinit var adapter: TabPagerAdapter;
	// Index of the tab selected when the screen opens
	private val startTab by lazy(ChoiceCallback(this,12)::tabIndex)
	override fun handleEvent(event: ThemeUpdateRequest) {
		// Only the "theme_update" value re-tints; any other request is ignored.
		if (event.updateTheme == "theme_update") {
            val binding = viewBinding
			ThemeColorApplier.applyTabTint(binding.tabLayout);
		}
	}

	override fun initView() {
		val binding = viewBinding;
		ThemeColorApplier.applyTabTint(binding.tabLayout);

		(binding.toolbar.firstView as ImageButton).setOnClickListener(b_2(
			this, 8));
		(binding.toolbar.secondView as TextView).text = getString(R.string.download)

		adapter = TabPagerAdapter(supportFragmentManager)
		adapter.addFragment(DownloadsFragment(), getString(R.string.download))
		adapter.addFragment(VideoDownloaderFragment(), getString(R.string.video_downloader))
		adapter.addFragment(StatusSaverFragment(), getString(R.string.status_saver))
		binding.pager.adapter = adapter
		// This is set after the adapter is attached because ViewPager ignores a current item while
		// it has no adapter. For example, a startTab of 2 opens the status saver page.
		binding.pager.currentItem = startTab.toInt()
		// A limit of 3 covers every other page from any position, so none of the three fragments
		// is torn down while swiping.
		binding.pager.offscreenPageLimit = 3
		binding.tabLayout.setupWithViewPager(binding.pager)
		binding.pager.addOnPageChangeListener(PageChangeListener())

	}
}
