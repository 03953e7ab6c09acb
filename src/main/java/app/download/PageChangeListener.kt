package app.download

import androidx.viewpager.widget.ViewPager

/**
 * Page listener the download screen adds to its pager. The tab strip already follows the pager
 * through setupWithViewPager, so it only takes the page events and changes nothing else.
 */
class PageChangeListener : ViewPager.SimpleOnPageChangeListener()
