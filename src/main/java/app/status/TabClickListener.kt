/*
 * Switches the status saver tabs on click. The tab is chosen by the index given at construction:
 * the status tab when it equals StatusFragment.defaultIndex, otherwise the saved tab. Each branch
 * logs an event and makes the chosen card unclickable and the other clickable. It then highlights
 * the chosen card and replaces the child fragment with a new instance.
 */
package app.status

import android.view.View
import com.melvevel.databinding.FragmentStatusSaverBinding

class TabClickListener(
    private val fragment: StatusSaverFragment,
    private val binding: FragmentStatusSaverBinding,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (index) {
            StatusFragment.defaultIndex -> {
                fragment.analytics?.trackEvent("Button - Status Tab")
                binding.btnStatus.isClickable = false
                binding.btnSaved.isClickable = true
                fragment.highlightTab(binding.btnStatus, binding.txtStatus)
                fragment.showFragment(StatusFragment())
            }

            else -> {
                fragment.analytics?.trackEvent("Button - Saved Status Tab")
                binding.btnSaved.isClickable = false
                binding.btnStatus.isClickable = true
                fragment.highlightTab(binding.btnSaved, binding.txtSaved)
                fragment.showFragment(SavedStatusFragment())
            }
        }
    }
}
