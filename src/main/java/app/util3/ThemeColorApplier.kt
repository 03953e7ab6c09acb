/*
 * Colours views at runtime from the stored theme colour and from fixed colour resources. Every
 * public apply method resolves a colour in one of four ways: through primaryColor, through
 * contrastColor, from a pair of resources chosen by isPrivate, or from a parsed string. It then
 * hands that colour to a private setter, which acts only on view types it recognises and ignores
 * null or other views. The primary colour is read from BrowsingPreference on each call, so a
 * changed choice shows only when an apply method runs again. The top-level View extensions forward
 * to the object, some under different names.
 */
package app.util3

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.core.graphics.ColorUtils
import app.juky.squircleview.views.SquircleConstraintLayout
import com.google.android.material.card.MaterialCardView
import com.google.android.material.tabs.TabLayout
import com.melvevel.R

/**
 * Tints views with the theme's primary colour (preference "color_primary"), with the colour that
 * reads on top of it ("contrast"), or with the private-mode colours.
 */
object ThemeColorApplier {

    /** The stored primary colour; a malformed value falls back to the default primary. */
    @JvmStatic
    fun primaryColor(): Int = try {
        // Read on every call, not cached. contrastColor and each apply method call this again, so
        // one apply may parse the preference more than once.
        Color.parseColor(BrowsingPreference.primaryColor)
    } catch (e: Exception) {
        Color.parseColor("#8F27C9")
    }

    /** Black on a light primary colour, white on a dark one. */
    @JvmStatic
    fun contrastColor(): Int = if (ColorUtils.calculateLuminance(primaryColor()) > 0.5) Color.BLACK else Color.WHITE

    /**
     * Resolves the resource through the view's own context, so the colour follows that context's
     * configuration, such as night mode.
     */
    private fun color(view: View, id: Int): Int = view.context.getColor(id)

    /**
     * Converts dp to pixels: 12 dp at density 2.75 gives 33 px. The result stays a Float for radii
     * and widths.
     */
    private fun dp(view: View, value: Float): Float = value * view.resources.displayMetrics.density

    /** Text/icon colour of the bars: white in private mode, else the theme's text colour. */
    private fun themeColor(view: View, isPrivate: Boolean): Int =
        color(view, if (isPrivate) R.color.white else R.color.color_text_primary)

    /**
     * Returns null instead of throwing, so callers skip a bad colour with ?.let.
     */
    private fun parse(color: String?): Int? = try {
        Color.parseColor(color)
    } catch (e: Exception) {
        null
    }

    /**
     * The first entry whose states match wins, and the empty state array matches every state. The
     * checked entry must therefore come first: checked views get the checked colour and all others
     * the unchecked one.
     */
    private fun checkedStates(view: View, checked: Int, unchecked: Int) = ColorStateList(
        arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
        intArrayOf(checked, unchecked)
    )

    /**
     * TextView drawables are mutated before tinting, so the tint stays on this view instead of
     * reaching other users of the same drawable resource. Empty drawable slots and other view
     * types are left alone.
     */
    private fun setIconColor(view: View?, color: Int) {
        when (view) {
            is ImageView -> view.setColorFilter(color)
            is TextView -> view.compoundDrawablesRelative.forEach { it?.mutate()?.setTint(color) }
        }
    }

    private fun setTextColor(view: View?, color: Int) {
        (view as? TextView)?.setTextColor(color)
    }

    /**
     * A CardView, including MaterialCardView, which extends it, takes the colour as its card
     * background. Any other view keeps its background drawable and has it tinted.
     */
    private fun setCardColor(view: View?, color: Int) {
        when (view) {
            null -> {}
            is CardView -> view.setCardBackgroundColor(color)
            else -> view.backgroundTintList = ColorStateList.valueOf(color)
        }
    }

    private fun rounded(view: View, fill: Int, radius: Float): GradientDrawable = GradientDrawable().apply {
        cornerRadius = dp(view, radius)
        setColor(fill)
    }

    // ---- primary colour ----

    @JvmStatic
    fun applyCardPrimaryBackground(view: View?) = setCardColor(view, primaryColor())

    /** Same dialog button as applyCardPrimaryBackground in the other exit dialogs. */
    @JvmStatic
    fun applyTransparentBackgroundTo(view: View?) = setCardColor(view, primaryColor())

    /**
     * A MaterialCardView keeps its fill and only its outline changes. Any other view loses its
     * background to a 12 dp rounded outline. The coercion keeps the stroke at least one pixel: 1
     * dp at density 0.75 is 0.75, which toInt makes 0, raised to 1.
     */
    @JvmStatic
    fun applyCardPrimaryStroke(view: View?) {
        when (view) {
            is MaterialCardView -> view.strokeColor = primaryColor()
            is View -> view.background = GradientDrawable().apply {
                cornerRadius = dp(view, 12f)
                setStroke(dp(view, 1f).toInt().coerceAtLeast(1), primaryColor())
            }
            else -> {}
        }
    }

    @JvmStatic
    fun applyPrimaryBackgroundTint(view: View?) {
        // Tints the existing background; a view without one shows no change.
        view?.backgroundTintList = ColorStateList.valueOf(primaryColor())
    }

    @JvmStatic
    fun applyImageBackgroundTint(view: View?) = applyPrimaryBackgroundTint(view)

    @JvmStatic
    fun applyImageBackground(view: View?) = applyPrimaryBackgroundTint(view)

    /**
     * An existing GradientDrawable keeps its shape, corners and stroke, and only its fill changes;
     * mutate keeps that change from reaching other views built from the same resource. Any other
     * background, or none, is replaced by a 24 dp rounded fill.
     */
    @JvmStatic
    fun applyPrimaryRoundedBackground(view: View?) {
        view ?: return
        val current = view.background?.mutate()
        if (current is GradientDrawable) {
            current.setColor(primaryColor())
            // Assigns the mutated instance back, so the view holds the drawable that was
            // recoloured.
            view.background = current
        } else {
            view.background = rounded(view, primaryColor(), 24f)
        }
    }

    @JvmStatic
    fun applySelectedBackground(view: View?) {
        view ?: return
        // Replaces the whole background, so any earlier fill or shape is dropped; only a 2 dp
        // outline in the primary colour is set.
        view.background = GradientDrawable().apply {
            cornerRadius = dp(view, 12f)
            setStroke(dp(view, 2f).toInt().coerceAtLeast(1), primaryColor())
        }
    }

    @JvmStatic
    fun applyTextPrimaryColor(view: View?) = setTextColor(view, primaryColor())

    @JvmStatic
    fun applyIconPrimaryTint(view: View?) = setIconColor(view, primaryColor())

    /** The enabled state of a navigation button. */
    @JvmStatic
    fun applyImageButtonTint(view: View?) = setIconColor(view, primaryColor())

    @JvmStatic
    fun applySwitchTint(view: View?) {
        view ?: return
        val thumb = checkedStates(view, primaryColor(), color(view, R.color.color_grey))
        // Alpha 128 of 255 draws the checked track at about half the opacity of the primary
        // colour, under a fully opaque thumb.
        val track = checkedStates(view, ColorUtils.setAlphaComponent(primaryColor(), 128), color(view, R.color.color_light_grey))
        // SwitchCompat and Switch both extend CompoundButton, so their branches must come before
        // the CompoundButton one. A check box or radio button gets only the thumb list, as its
        // button tint.
        when (view) {
            is SwitchCompat -> {
                view.thumbTintList = thumb
                view.trackTintList = track
            }
            is Switch -> {
                view.thumbTintList = thumb
                view.trackTintList = track
            }
            is CompoundButton -> view.buttonTintList = thumb
        }
    }

    /**
     * Any view that is not a CompoundButton is left as it is. applyRadioButtonTint and
     * applyThemeColoredButtonTextTint apply this same two-state list.
     */
    @JvmStatic
    fun applyCheckBoxTint(view: View?) {
        view ?: return
        (view as? CompoundButton)?.buttonTintList = checkedStates(view, primaryColor(), color(view, R.color.color_grey))
    }

    @JvmStatic
    fun applyRadioButtonTint(view: View?) = applyCheckBoxTint(view)

    @JvmStatic
    fun applyThemeColoredButtonTextTint(view: View?) = applyCheckBoxTint(view)

    @JvmStatic
    fun applyTabTint(view: View?) {
        val tabs = view as? TabLayout ?: return
        tabs.setSelectedTabIndicatorColor(primaryColor())
        // The first colour is for unselected tab text (the theme text colour), the second for the
        // selected tab's text.
        tabs.setTabTextColors(color(tabs, R.color.color_text_primary), primaryColor())
    }

    /** A squircle in the primary colour, under content in the contrast colour. */
    @JvmStatic
    fun applySquircleStrokeColor(view: SquircleConstraintLayout?) {
        view ?: return
        view.style.a(primaryColor())
    }

    /** A light squircle outlined in the primary colour, under content in the primary colour. */
    @JvmStatic
    fun applySquircleFillColor(view: SquircleConstraintLayout?) {
        view ?: return
        view.style.core.apply {
            strokeColor = primaryColor()
            strokeWidth = dp(view, 1f)
            strokePaint.color = strokeColor
            strokePaint.strokeWidth = strokeWidth
        }
        // Alpha 0x1A is 26 of 255, about 10% of the primary colour's opacity.
        view.style.a(ColorUtils.setAlphaComponent(primaryColor(), 0x1A))
    }

    /** Selected: the tick icon in the primary colour; else the add icon in the text colour. */
    @JvmStatic
    fun applyCheckIconState(view: View?, isSelected: Boolean) {
        val image = view as? ImageView ?: return
        image.setImageResource(if (isSelected) R.drawable.ic_tick_circle else R.drawable.ic_add_speed_dial)
        // Icon and colour filter switch together, so an unselected icon never keeps the primary
        // tint from an earlier selected state.
        image.setColorFilter(if (isSelected) primaryColor() else color(image, R.color.color_text_primary))
    }

    // ---- colour that reads on the primary colour ----

    @JvmStatic
    fun applyTextContrastColor(view: View?) = setTextColor(view, contrastColor())

    @JvmStatic
    fun applyThemeColoredButtonText(view: View?) = setTextColor(view, contrastColor())

    @JvmStatic
    fun applyIconContrastTint(view: View?) = setIconColor(view, contrastColor())

    /**
     * Like the other contrast appliers, this goes through setIconColor: an ImageView gets a colour
     * filter and a TextView has its compound drawables tinted.
     */
    @JvmStatic
    fun applyImageColorFilter(view: View?) = setIconColor(view, contrastColor())

    @JvmStatic
    fun applyImageTint(view: View?) = setIconColor(view, contrastColor())

    // ---- private mode ----

    @JvmStatic
    fun applyIconThemeTint(view: View?, isPrivate: Boolean) {
        view ?: return
        setIconColor(view, themeColor(view, isPrivate))
    }

    @JvmStatic
    fun applyTextThemeColor(view: View?, isPrivate: Boolean) {
        view ?: return
        setTextColor(view, themeColor(view, isPrivate))
    }

    @JvmStatic
    fun applyPrivateBackground(view: View?, isPrivate: Boolean) {
        view ?: return
        // Sets a solid colour that replaces the background drawable, unlike the tint appliers,
        // which keep it.
        view.setBackgroundColor(color(view, if (isPrivate) R.color.color_private_mode else R.color.color_background))
    }

    @JvmStatic
    fun applyCardThemeColor(view: View?, isPrivate: Boolean) {
        view ?: return
        // Goes through setCardColor, so a CardView gets its card colour while other views are
        // tinted.
        setCardColor(view, color(view, if (isPrivate) R.color.color_private_mode else R.color.color_card_bg))
    }

    @JvmStatic
    fun applyStrokeBackground(view: View?, isPrivate: Boolean) {
        view ?: return
        view.setBackgroundColor(color(view, if (isPrivate) R.color.color_private_sub_text else R.color.color_line_stroke))
    }

    @JvmStatic
    fun applyRoundedBorderBackground(view: View?, isPrivate: Boolean) {
        view ?: return
        // The fill and the 1 dp outline both switch between the private and normal resource pairs;
        // the 24 dp corners stay the same.
        view.background = rounded(view, color(view, if (isPrivate) R.color.color_private_mode else R.color.color_background), 24f).apply {
            setStroke(dp(view, 1f).toInt().coerceAtLeast(1),
                color(view, if (isPrivate) R.color.color_private_sub_text else R.color.color_line_stroke))
        }
    }

    // ---- a given colour ("#RRGGBB"); a malformed colour leaves the view unchanged ----

    @JvmStatic
    fun applyTextTint(view: View?, color: String?) {
        // Color.parseColor also accepts "#AARRGGBB" and a set of colour names, and these apply
        // here as well.
        parse(color)?.let { setTextColor(view, it) }
    }

    @JvmStatic
    fun applyIconTint(view: View?, color: String?) {
        parse(color)?.let { setIconColor(view, it) }
    }
}

// The extension forms the callers use.
fun View.applyCardPrimaryBackground() = ThemeColorApplier.applyCardPrimaryBackground(this)
fun View.applyCardPrimaryStroke() = ThemeColorApplier.applyCardPrimaryStroke(this)
fun View.applyTextContrastColor() = ThemeColorApplier.applyTextContrastColor(this)
fun View.applyTextPrimaryColor() = ThemeColorApplier.applyTextPrimaryColor(this)
/**
 * Unlike the no-argument form, this applies the private or normal theme text colour, not the
 * primary colour.
 */
fun View.applyTextPrimaryColor(isPrivate: Boolean) = ThemeColorApplier.applyTextThemeColor(this, isPrivate)
fun View.applyPrimaryBackgroundTint() = ThemeColorApplier.applyPrimaryBackgroundTint(this)
/**
 * Unlike the no-argument form, this sets a solid private or normal background colour, not a
 * primary tint.
 */
fun View.applyPrimaryBackgroundTint(isPrivate: Boolean) = ThemeColorApplier.applyPrivateBackground(this, isPrivate)
fun View.applyIconPrimaryTint() = ThemeColorApplier.applyIconPrimaryTint(this)
fun View.applyIconThemeTint(isPrivate: Boolean) = ThemeColorApplier.applyIconThemeTint(this, isPrivate)
fun View.applyTextThemeColor(isPrivate: Boolean) = ThemeColorApplier.applyTextThemeColor(this, isPrivate)
fun View.applyPrivateBackground(isPrivate: Boolean) = ThemeColorApplier.applyPrivateBackground(this, isPrivate)
fun View.applyCardThemeColor(isPrivate: Boolean) = ThemeColorApplier.applyCardThemeColor(this, isPrivate)
fun View.applyStrokeBackground(isPrivate: Boolean) = ThemeColorApplier.applyStrokeBackground(this, isPrivate)
fun View.applySwitchTint() = ThemeColorApplier.applySwitchTint(this)
fun View.applyTabTint() = ThemeColorApplier.applyTabTint(this)
fun View.applyTextTint(color: String?) = ThemeColorApplier.applyTextTint(this, color)
fun View.applyIconTint(color: String?) = ThemeColorApplier.applyIconTint(this, color)
