/*
 * Reacts to page selection for one of two pagers, chosen by kind, with owner and holder cast to
 * the matching types. Kind 0 drives the tabs screen, where page 1 is private and the tab count
 * label shows lastTabIndex on page 0 and savedTabIndex otherwise. Any other kind drives
 * onboarding, recording the current page and highlighting the matching indicator dot.
 */
package app.ui.handlers

import com.melvevel.R
import com.melvevel.ui.activity.TabsActivity
import app.binding.OnboardingBaseBinding
import app.binding.TabsBinding
import app.home.OnboardingFragment
import androidx.viewpager.widget.ViewPager
import android.widget.ImageView

class PagerPageChangeListener(
    private val kind: Int,
    private val owner: Any,
    private val holder: Any
) : ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(
        position: Int
    ) {
        when (kind) {
            0 -> {
                // The local owner shadows the field with the cast TabsActivity. Because analytics
                // is nullable, the event is skipped when it is null.
                val owner = (owner as TabsActivity).apply {
                    analytics?.logEvent("Pager - Private Tab ${position == 1}")
                }
                val isPrivate = position == 1
                owner.applyPrivateTheme(isPrivate)
                val titleText = (holder as TabsBinding).txtTabCount
                val index = if (position == 0) owner.lastTabIndex else owner.savedTabIndex
                titleText.text = index.toString()
            }

            else -> {
                val binding = owner as OnboardingBaseBinding
                binding.currentPage = position
                val dotViews = (holder as OnboardingFragment).dotViews
                // Every dot up to the adapter's page count is reset first, so dotViews must hold
                // at least that many views.
                for (index in 0 until binding.introPager.adapter!!.count) {
                    (dotViews[index] as ImageView).setImageResource(R.drawable.bg_pointer)
                }
                val selectedDotView = dotViews[position]
                (selectedDotView as ImageView).setImageResource(R.drawable.bg_pointer_selected)
            }
        }
    }
}
