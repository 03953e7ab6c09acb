package app.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.g1_2
import app.home.BaseBindingFragment

class TabPagerAdapter(manager: FragmentManager) : g1_2(manager) {
    val fragments: ArrayList<Fragment> = ArrayList<Fragment>()
    val titles: ArrayList<CharSequence> = ArrayList<CharSequence>()

    /**
     * Appends to both lists together so index i of fragments and titles is the same page.
     * Positions at or past c() throw IndexOutOfBoundsException.
     */
    fun addFragment(fragment: BaseBindingFragment<*>, title: String) {
        fragments.add(fragment)
        titles.add(title)
    }

    override fun d(position: Int): CharSequence {
        return titles.get(position)
    }

    override fun k(position: Int): Fragment {
        return fragments.get(position)
    }

    override fun c(): Int {
        return fragments.size
    }
}
