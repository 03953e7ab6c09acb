/*
 * Hosts a two-tab screen that swaps a status list and a saved-status list inside fragment_view.
 * onViewReady styles the status card as selected, shows a StatusFragment and wires both cards to
 * TabClickListener. Each click then calls highlightTab and showFragment in that order.
 * savedSelected is set by highlightTab and read by handleEvent to choose which tab to recolour
 * when a theme update arrives.
 */
package app.status

import android.widget.TextView
import app.home.BaseBindingFragment
import app.util3.ThemeColorApplier
import com.melvevel.R
import com.melvevel.databinding.FragmentStatusSaverBinding
import com.google.android.material.card.MaterialCardView
import theme.ThemeUpdateRequest

class StatusSaverFragment : BaseBindingFragment<FragmentStatusSaverBinding>(StatusSaverBindingInflater) {

    companion object {
        /**
         * Kept equal to StatusFragment.defaultIndex so both agree on which index is the status
         * tab.
         */
        const val defaultIndex = StatusFragment.defaultIndex
    }

    /**
     * True while the saved card is highlighted. It is false after onViewReady and whenever the
     * status card is highlighted.
     */
    private var savedSelected = false

    override fun setup() {}

    override fun handleEvent(event: ThemeUpdateRequest) {
        // Only the currently selected tab is recoloured here. The tab selected by a click is
        // restyled through highlightTab.
        if (event.updateTheme == "theme_update") {
            if (savedSelected) {
                ThemeColorApplier.applyCardPrimaryBackground(binding.btnSaved)
                ThemeColorApplier.applyTextContrastColor(binding.txtSaved)
            } else {
                ThemeColorApplier.applyCardPrimaryBackground(binding.btnStatus)
                ThemeColorApplier.applyTextContrastColor(binding.txtStatus)
            }
        }
    }

    override fun onViewReady() {
        // Reset here because the fragment instance can outlive a view, while every new view starts
        // with the status card styled.
        savedSelected = false
        ThemeColorApplier.applyCardPrimaryBackground(binding.btnStatus)
        ThemeColorApplier.applyTextContrastColor(binding.txtStatus)

        showFragment(StatusFragment())

        // Setting the listeners leaves both cards clickable. Only TabClickListener turns off the
        // card that was just chosen.
        binding.btnStatus.setOnClickListener(
            TabClickListener(this, binding, StatusFragment.defaultIndex)
        )
        binding.btnSaved.setOnClickListener(
            TabClickListener(this, binding, 1)
        )

    }

    internal fun showFragment(fragment: BaseBindingFragment<*>) {
        // Uses this fragment's child fragment manager, so fragment_view is found in this
        // fragment's view hierarchy.
        childFragmentManager.beginTransaction().apply {
            replace(R.id.fragment_view, fragment, null)
            commit()
        }
    }


    internal fun highlightTab(card: MaterialCardView, textView: TextView) {
        // Compared by reference with btnSaved, so any other card counts as the status tab.
        savedSelected = card == binding.btnSaved
        // Reset colors for both cards
        binding.btnStatus.apply {
            // Colours are resolved against the activity theme, so requireActivity throws if the
            // fragment is detached.
            setStrokeColor(this.resources.getColor(R.color.color_text_primary, requireActivity().theme))
            setStrokeWidth(this.resources.getDimensionPixelSize(R.dimen.stroke_width))
            setCardBackgroundColor(this.resources.getColor(R.color.color_card_bg, requireActivity().theme))
        }
        binding.btnSaved.apply {
            setStrokeColor(this.resources.getColor(R.color.color_text_primary, requireActivity().theme))
            setStrokeWidth(this.resources.getDimensionPixelSize(R.dimen.stroke_width))
            setCardBackgroundColor(this.resources.getColor(R.color.color_card_bg, requireActivity().theme))
        }
        binding.txtStatus.setTextColor(this.resources.getColor(R.color.color_text_primary, requireActivity().theme))
        binding.txtSaved.setTextColor(this.resources.getColor(R.color.color_text_primary, requireActivity().theme))

        // Highlight selected tab

        card.run {
            // The chosen card gets the themed background and a zero stroke width, which sets it
            // apart from the other card with its reset stroke.
            ThemeColorApplier.applyCardPrimaryBackground(this as MaterialCardView)
            setStrokeWidth(0)
            ThemeColorApplier.applyTextContrastColor(textView)
        }
    }

}
