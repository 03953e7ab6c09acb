package app.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.home.BaseBindingFragment

class TabPagerAdapter(manager: FragmentManager) : FragmentPagerAdapter(manager) {
    val fragments: ArrayList<Fragment> = ArrayList<Fragment>()
    val titles: ArrayList<CharSequence> = ArrayList<CharSequence>()

    /**
     * Appends to both lists together so index i of fragments and titles is the same page.
     * Positions at or past getCount() throw IndexOutOfBoundsException.
     */
    fun addFragment(fragment: BaseBindingFragment<*>, title: String) {
        fragments.add(fragment)
        titles.add(title)
    }

    override fun getPageTitle(position: Int): CharSequence {
        return titles.get(position)
    }

    override fun getItem(position: Int): Fragment {
        return fragments.get(position)
    }

    override fun getCount(): Int {
        return fragments.size
    }
}
