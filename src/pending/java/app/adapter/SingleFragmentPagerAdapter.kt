package app.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.g1_2
import app.home.HomeFragment

/**
 * k returns a new HomeFragment for every position, and c always reports 1.
 */
class SingleFragmentPagerAdapter(fm: FragmentManager) : g1_2(fm) {
    override fun k(position: Int): Fragment {
        return HomeFragment()
    }

    override fun c(): Int {
        return 1
    }
}
