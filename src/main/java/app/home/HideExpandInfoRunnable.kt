/*
 * Returns the speed card to its collapsed look: the icon and expand panel are hidden and the speed
 * text is shown again.
 */
package app.home

import android.view.View
import app.binding.PageSettingsBinding

class HideExpandInfoRunnable(
    private val binding: PageSettingsBinding
) : Runnable {

    override fun run() {
        binding.imgIcon.visibility = View.GONE
        binding.viewExpandInfo.visibility = View.GONE
        binding.txtSpeed.visibility = View.VISIBLE
    }

}
