/*
 * Supplies three onboarding pages to a ViewPager. instantiateItem inflates item_intro and finds
 * its image, subline and title views. It fills them from three parallel arrays indexed by position
 * and adds the page to the container. The returned key is the page view itself, which is why
 * isViewFromObject compares by identity and destroyItem removes that object.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.SimpleLayoutBinding
import app.consent.AppUtils
import com.melvevel.R
import androidx.viewpager.widget.PagerAdapter

class OnboardingPagerAdapter(val context: Context) : PagerAdapter() {

    /**
     * The three arrays must stay the same length: getCount uses titles.size, so a shorter images
     * or descriptions array would go out of bounds.
     */
    val images = intArrayOf(R.drawable.img_onboarding_0, R.drawable.img_onboarding_1, R.drawable.img_onboarding_2)
    val titles = arrayOf("Enjoy Fast and\nEasy Browsing Anytime!", "Browse with Confidence\nand Security", "Block Annoying Ads\nand Browse Distraction-Free!")
    val descriptions = arrayOf("Browse quickly with smooth navigation and get to your favorite sites in just a few clicks.", "Keep your data safe with robust security features for worry-free browsing.", "Eliminate unwanted ads and enjoy a faster, cleaner browsing experience.")

    override fun getCount(): Int {
        return titles.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(context).inflate(R.layout.item_intro, container, false)
        // missingId moves forward before each lookup, so the exception names the first view not
        // found. For example, a layout without txt_subline reports txt_subline.
        var missingId = R.id.img_onboarding
        val imgOnboarding = AppUtils.findViewByIdRecursive(R.id.img_onboarding, view) as ImageView?
        if (imgOnboarding != null) {
            missingId = R.id.txt_subline
            val txtSubline = AppUtils.findViewByIdRecursive(R.id.txt_subline, view) as TextView?
            if (txtSubline != null) {
                missingId = R.id.txt_title
                val txtTitle = AppUtils.findViewByIdRecursive(R.id.txt_title, view) as TextView?
                if (txtTitle != null) {
                    // This cast requires the root of item_intro to be a ConstraintLayout, or it
                    // throws ClassCastException.
                    val binding = SimpleLayoutBinding(view as ConstraintLayout, imgOnboarding, txtSubline, txtTitle)
                    imgOnboarding.setImageResource(images[position])
                    txtTitle.text = titles[position]
                    txtSubline.text = descriptions[position]
                    container.addView(view)
                    // The root is the same view that was just added, so the key matches what
                    // isViewFromObject and destroyItem expect.
                    return binding.getRoot()
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
