/*
 * Shows the onboarding pager with one dot indicator per page and, from the skip button, a
 * full-screen privacy dialog. onViewReady sets the adapter, builds the dots into indicatorLayout
 * and dotViews, and marks the first one selected. It then hands the binding and this fragment to
 * the page-change and button listeners, which can reach dotViews through the fragment. The dialog
 * looks up its required views in turn, throwing with the first missing id. It then fills a text
 * with Privacy Policy and Terms of Service spans and sets the continue listener. The companion
 * instance is cleared when the view is destroyed.
 */
package app.home

import app.adapter.OnboardingPagerAdapter
import android.app.Dialog
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.melvevel.R
import app.binding.ItemBinding
import app.binding.OnboardingBaseBinding
import display.WindowUtils
import theme.ThemeUpdateRequest
import app.ui.handlers.ClickDispatcher
import app.ui.handlers.PagerPageChangeListener
import views.ViewLookup

class OnboardingFragment :
    BaseBindingFragment<OnboardingBaseBinding>(IntroBindingInflater.instance) {

    /**
     * Dot indicator views in page order, so index i belongs to page i.
     */
    val dotViews = ArrayList<ImageView>()

    companion object {
        var instance: Fragment? = null
    }

    override fun setup() {

    }

    /**
     * Theme update events are ignored on this screen.
     */
    override fun handleEvent(event: ThemeUpdateRequest) {

    }

    override fun onViewReady() {
        binding.btnSkip.setOnClickListener { showPrivacyDialog() }
        binding.introPager.adapter = OnboardingPagerAdapter(requireContext())
        binding.currentPage = binding.introPager.currentItem
        val adapter = binding.introPager.adapter
        // One dot is made per adapter page. With zero pages, dotViews[0] below throws
        // IndexOutOfBoundsException.
        val p = adapter!!.count
        for (i in 0 until p) {
            val imageView = ImageView(requireContext())
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // setMargins takes pixels, so the 8 px side gaps don't scale with screen density.
            layoutParams.setMargins(8, 0, 8, 0)
            imageView.layoutParams = layoutParams
            imageView.setImageResource(R.drawable.bg_pointer)
            dotViews.add(imageView)
            binding.indicatorLayout.addView(imageView)
            // Raises indicatorLayout above its siblings in z-order on each pass, so the dots are
            // drawn over sibling views.
            binding.indicatorLayout.bringToFront()
        }
        // Marks page 0's dot as selected at the start.
        dotViews[0].setImageResource(R.drawable.bg_pointer_selected)

        binding.introPager.setOnPageChangeListener(PagerPageChangeListener(1, binding, this))

        // Both buttons share PagerClickListener, with kind 0 on btnNext and kind 1 on btnBack.
        val btnNextClickListener = PagerClickListener(binding, this, 0)
        binding.btnNext.setOnClickListener(btnNextClickListener)

        val btnBackClickListener = PagerClickListener(binding, this, 1)
        binding.btnBack.setOnClickListener(btnBackClickListener)
    }

    fun showPrivacyDialog() {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.apply {
            WindowUtils.applyWindowFlags(0, this)
        }
        val inflateDialog =
            LayoutInflater.from(context).inflate(R.layout.dialog_privacy, null, false)

        // The id being looked up is reported when a required child view is missing
        var id = R.id.btn_continue
        val btnContinue = ViewLookup.findViewByIdRecursive(R.id.btn_continue, inflateDialog) as TextView?
        if (btnContinue != null) {
            id = R.id.cb1
            val cb1 = ViewLookup.findViewByIdRecursive(R.id.cb1, inflateDialog) as CheckBox?
            if (cb1 != null) {
                id = R.id.cb2
                val cb2 = ViewLookup.findViewByIdRecursive(R.id.cb2, inflateDialog) as CheckBox?
                if (cb2 != null) {
                    id = R.id.txt_accept_game
                    val txtAcceptGame =
                        ViewLookup.findViewByIdRecursive(R.id.txt_accept_game, inflateDialog) as TextView?
                    if (txtAcceptGame != null) {
                        id = R.id.txt_accept_text2
                        val txtAcceptText2 =
                            ViewLookup.findViewByIdRecursive(R.id.txt_accept_text2, inflateDialog) as TextView?
                        if (txtAcceptText2 != null) {
                            // All five looked-up views are kept in the binding, with the inflated
                            // root cast to ConstraintLayout.
                            val binding = ItemBinding(
                                inflateDialog as ConstraintLayout,
                                btnContinue,
                                cb1,
                                cb2,
                                txtAcceptGame,
                                txtAcceptText2
                            )
                            dialog.setContentView(binding.asConstraintLayout())
                            // The finished text reads: Please read below to review the key points
                            // of our Privacy Policy & Terms of Service.
                            val ssb = SpannableStringBuilder()
                            ssb.append("Please read below to review the key points of our ")
                            SpannableString("Privacy Policy").apply {
                                // The range 0 to 14 covers all 14 characters of Privacy Policy,
                                // and PolicyLinkSpan kind 0 is this part's link.
                                setSpan(PolicyLinkSpan(this@OnboardingFragment, 0), 0, 14, 33)
                                setSpan(
                                    ForegroundColorSpan(
                                        resources.getColor(
                                            R.color.color_primary,
                                            requireActivity().theme
                                        )
                                    ), 0, 14, 33
                                )
                            }.let {
                                ssb.append(it)
                            }
                            ssb.append(" & ")
                            SpannableString("Terms of Service").apply {
                                // The range 0 to 16 covers all 16 characters of Terms of Service,
                                // linked through PolicyLinkSpan kind 1.
                                setSpan(PolicyLinkSpan(this@OnboardingFragment, 1), 0, 16, 33)
                                setSpan(
                                    ForegroundColorSpan(
                                        resources.getColor(
                                            R.color.color_primary,
                                            requireActivity().theme
                                        )
                                    ), 0, 16, 33
                                )
                            }.let {
                                ssb.append(it)
                            }
                            txtAcceptText2.apply {
                                text = ssb
                                // LinkMovementMethod sends taps to any clickable spans in the
                                // text. Without it, such spans do not respond.
                                movementMethod = LinkMovementMethod.getInstance()
                            }
                            btnContinue.setOnClickListener(
                                ClickDispatcher(
                                    this,
                                    binding,
                                    8,
                                    dialog
                                )
                            )
                            dialog.window?.apply {
                                // Sized to fill the screen in both directions once the content
                                // view is set.
                                setLayout(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT
                                )
                            }
                            dialog.show()
                            return
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed, and id names the first missing view. For example, it
        // names cb2 when cb1 was found but cb2 was not.
        throw NullPointerException(
            "Missing required view with ID: " + inflateDialog.resources.getResourceName(id)
        )
    }

    override fun onDestroyView() {
        // The companion field is static, so clearing it keeps it from holding this fragment after
        // the view is gone.
        instance = null
        super.onDestroyView()
    }

    /**
     * Writes nothing into outState and does not call the superclass.
     */
    override fun onSaveInstanceState(outState: Bundle) {}
}
