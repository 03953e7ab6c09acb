/*
 * Paints the ad block or data saver card in AdBlockActivity for an on or off state. Invoked with a
 * Boolean, it either applies theme colours through ThemeColorApplier and sets the on texts, or
 * sets fixed grey and white colours and the off texts. The constructor flag picks between ad block
 * and data saver wording for the sub message.
 */
package app.ui.handlers

import android.content.res.ColorStateList
import app.binding.ItemDetailBinding
import app.util3.ThemeColorApplier
import com.melvevel.R
import com.melvevel.ui.activity.AdBlockActivity

/**
 * Shows the on or off state of the ad block or data saver card.
 */
class AdBlockToggleAction(
    private val binding: ItemDetailBinding,
    private val activity: AdBlockActivity,
    private val isAdBlock: Boolean
) : (Any?) -> Unit {

    override fun invoke(b: Any?) {
        // b must be a Boolean; null or any other type makes this cast throw before any view
        // changes.
        val show = b as Boolean
        val isAdBlock7 = isAdBlock
        val activity6 = activity
        val binding = this.binding
        if (show) {
            // The on state takes every colour from ThemeColorApplier, so the card follows the
            // current theme.
            ThemeColorApplier.applyCardPrimaryBackground(binding.cardBlock)
            ThemeColorApplier.applyImageBackgroundTint(binding.imgBlock)
            ThemeColorApplier.applyImageColorFilter(binding.imgBlock)
            ThemeColorApplier.applyImageColorFilter(binding.imgIcon)
            ThemeColorApplier.applyTextContrastColor(binding.txtLabel)
            ThemeColorApplier.applyTextContrastColor(binding.txtCount)
            binding.txtEnable.setText(activity6.getString(R.string.on))
            binding.txtEnableMess.setText(activity6.getString(if (isAdBlock7) R.string.adblock_sub_message_enabled else R.string.datasave_sub_message_enabled))
        } else {
            // The off state sets fixed colours directly, so it looks the same under every theme.
            binding.cardBlock.setCardBackgroundColor(activity6.getColor(R.color.color_grey))
            val colorStateListValueOf = ColorStateList.valueOf(activity6.getColor(R.color.color_grey))
            binding.imgBlock.setBackgroundTintList(colorStateListValueOf)
            // As a colour int, -1 has every ARGB bit set, which is opaque white; the icons and
            // both labels use it.
            binding.imgBlock.setColorFilter(-1)
            binding.imgIcon.setColorFilter(-1)
            binding.txtLabel.setTextColor(-1)
            binding.txtCount.setTextColor(-1)
            binding.txtEnable.setText(activity6.getString(R.string.off))
            binding.txtEnableMess.setText(activity6.getString(if (isAdBlock7) R.string.adblock_sub_message_disabled else R.string.datasave_sub_message_disabled))
        }
    }
}
