/*
 * Sets one row of the privacy screen to On or Off and passes a green or grey colour to that row's
 * section style. The row is picked by the branch code fixed at construction: 0 means footer with
 * bottomSection, and any other value means summary with topSection. Because it is a (Boolean) ->
 * Unit, an instance can be handed straight to anything that expects that callback.
 */
package app.settings

import com.melvevel.R
import app.binding.SettingsBinding as ActivityPrivacyBinding

class SwitchStateUpdater(private val binding: ActivityPrivacyBinding,private val branch: Int):(Boolean) -> Unit {
    fun updateSwitchState(isEnabled:Boolean) {
        when(branch){
            0 -> {
                binding.footer.text = when {
                    isEnabled -> {
                        // Colours are resolved through the root view's context and its theme, so
                        // they follow the current theme.
                        binding.bottomSection.style.a((binding.root.context.resources.getColor(R.color.color_green, binding.root.context.theme)))
                        "On"
                    }
                    else -> {
                        binding.bottomSection.style.a((binding.root.context.resources.getColor(R.color.color_grey, binding.root.context.theme)))
                        "Off"
                    }
                }
            } else -> {
            binding.summary.text = when {
                isEnabled -> {
                    binding.topSection.style.a((binding.root.context.resources.getColor(R.color.color_green, binding.root.context.theme)))
                    "On"
                }
                else -> {
                    binding.topSection.style.a((binding.root.context.resources.getColor(R.color.color_grey, binding.root.context.theme)))
                    "Off"
                }
            }
        }

        }
    }

    /**
     * invoke only forwards its argument, so calling the object and calling updateSwitchState have
     * the same effect.
     */
    override fun invoke(p1: Boolean) {
        updateSwitchState(p1)
    }
}
