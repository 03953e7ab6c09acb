/*
 * Runs when the most recent tab is delivered: it caches that tab, applies startup preferences and
 * routes the launch intent, then wires the main screen's pager, tab buttons and observers. Intent
 * handling happens only for a non-null tab, while the UI wiring runs on every call.
 */
package app.ui.handlers

import android.net.Uri
import androidx.viewpager.widget.ViewPager
import app.adapter.SingleFragmentPagerAdapter
import app.ads.AdsHelper
import app.data.BrowseTabs
import o3.PrefLiveData
import app.util.AppUtils
import com.melvevel.R
import com.melvevel.ui.activity.MainActivity
import com.google.common.reflect.i_2

class MainActivityStartupHandler(private val activity: MainActivity) : Function1<BrowseTabs?, Unit> {
   override fun invoke(recentTab: BrowseTabs?) {
      AppUtils.cachedHelper = recentTab
      val bundle = activity.intent.extras
      val data = activity.intent.data
      if (recentTab != null) {
         // A "startup" value of 2 clears all history and stores a fresh private recent tab
         // pointing at "home". A missing key reads as 1.
         if (i_2.n()
               .getInt("startup", 1) == 2
         ) {
            activity.mainViewModel.deleteAllHistory()
            activity.mainViewModel
               .updateSite(
                  BrowseTabs(
                     title = activity.getString(R.string.new_tab),
                     url = "home",
                     isPrivate = true,
                     isRecent = true
                  )
               )
         }
         // Checked in order: a widget launch wins over intent data, and the startup-mode check
         // applies only when neither is present.
         if (bundle != null && bundle.getBoolean("isFromWidget")) {
            AdsHelper.launchSearch(activity)
         } else if (data != null) {
            // Clearing the data first means a later pass over the same intent finds no URI and
            // does not route it again.
            activity.intent.data = null as Uri?
            i_2.i(activity, data.toString())
         } else if (AppUtils.isWebUrl(AppUtils.cachedHelper!!.url)
            && i_2.n()
               .getInt("startup", 1) == 1
         ) {
            i_2.i(activity, "")
         }
      }

      activity.mainViewModel.getRecentTabs()
         .observe(activity, ObserverCallback<Any?>(5, MainActivityCallback(activity, 2)))
      val binding = activity.binding
      val fragmentPager: ViewPager = binding.fragmentPager
      fragmentPager.adapter = SingleFragmentPagerAdapter(activity.supportFragmentManager)
      fragmentPager.addOnPageChangeListener(ViewPager.SimpleOnPageChangeListener())
      // All these buttons share MainClickListener and are told apart by action code, 1 to 5,
      // including the exit button below.
      binding.tabGame.setOnClickListener(MainClickListener(activity, 1))
      binding.tabHome.setOnClickListener(MainClickListener(activity, 2))
      binding.tabTabs.setOnClickListener(MainClickListener(activity, 3))
      binding.tabX.setOnClickListener(MainClickListener(activity, 4))
      activity.mainViewModel.tabCount
         .observe(activity, ObserverCallback<Int>(5, VisibilityLambda(binding, 0)))
      PrefLiveData(false, "quick_exit")
         .observe(activity, ObserverCallback<Any?>(5, VisibilityLambda(binding, 1)))
      binding.btnExit.setOnClickListener(MainClickListener(activity, 5))
   }
}
