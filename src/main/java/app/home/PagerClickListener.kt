/*
 * Handles the onboarding pager's buttons. Action 0 moves forward one page, or shows the privacy
 * dialog once the third page is reached. Any other action moves back one page and redraws the page
 * dots.
 */
package app.home

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.melvevel.R
import app.binding.OnboardingBaseBinding

class PagerClickListener(
    private val binding: OnboardingBaseBinding,
    private val fragment: OnboardingFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when(action){
            0 -> {
                // Index 2 is the third page, so there the dialog takes the place of advancing.
                if( binding.introPager.currentItem >= 2){
                    fragment.showPrivacyDialog()
                }else{
                    binding.introPager.currentItem += 1
                }
            }
            else -> {
                binding.introPager.currentItem -= 1
                binding.setCurrentPage(binding.introPager.currentItem)
                // Every dot is reset before the current one is marked, so exactly one dot shows as
                // selected; dotViews needs an entry for each adapter page.
                for (i in 0 until binding.introPager.adapter!!.count) {
                    fragment.dotViews[i].setImageResource(R.drawable.bg_pointer)
                }
                fragment.dotViews[binding.introPager.currentItem].setImageResource(R.drawable.bg_pointer_selected)
            }
        }

    }
}
