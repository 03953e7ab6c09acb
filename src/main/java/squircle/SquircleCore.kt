/*
 * Holds a squircle view's drawing state: paints, path, bounds and the shadow, fill, gradient,
 * stroke and overlay settings, all read once from styled attributes in init. The fill and stroke
 * paints then take the fill color, stroke width and stroke color. For a SquircleConstraintLayout,
 * init also sets clickable and focusable from the raw XML, picks a foreground, and applies
 * elevation with shadow colors and a SquircleOutlineProvider on API 28 and up. Code that changes
 * these fields later, such as SquircleColorSetter, must also update the matching paint itself.
 */
package squircle

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import app.juky.squircleview.views.SquircleConstraintLayout
import com.melvevel.R
import squircle.attrs.SquircleAttrs
import squircle.outline.SquircleOutlineProvider

class SquircleCore(context: Context, view: View, attrs: AttributeSet?) {
    /**
     * Starts as an empty rect; init never sizes it.
     */
    val bounds: RectF = RectF()

    val fillPaint = Paint().apply {
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    val strokePaint = Paint().apply {
        style = Paint.Style.STROKE
        isAntiAlias = true
    }

    val clipPath: Path = Path()

    // setup shadow
    var elevation: Float = 0f
    var shadowColor: Int = 0
    var shadowBitmap: Bitmap? = null
    var shadowAlpha: Int = 100

    // setup background
    var fillColor: Int = 0
    var backgroundDrawable: GradientDrawable? = null

    // setup gradient
    var gradientStartColor: Int = 0
    var gradientEndColor: Int = 0
    var gradientDirection: GradientDirection = GradientDirection.DEFAULT

    // setup stroke
    var strokeColor: Int = 0

    // setup overlay
    var overlayDrawable: GradientDrawable? = null
    var topColor: Int = 0
    var bottomColor: Int = 0
    var shadowDirection: GradientDirection = GradientDirection.DEFAULT
    var strokeWidth: Float = 0f

    var rippleEnabled: Boolean = true
    var foreground: Drawable? = null

    init {
        // The indices passed to the getters are positions in SquircleAttrs.squircleView, not
        // attribute ids, so they must follow that array's order.
        context.obtainStyledAttributes(attrs, SquircleAttrs.squircleView).run {
            // setup shadow and background
            elevation = getDimension(15, view.elevation)
            shadowColor =
                getColor(16, ContextCompat.getColor(context, R.color.squircle_default_shadow_color))
            // Converted to a Bitmap at once, so the drawable itself is not kept.
            shadowBitmap = getDrawable(5)?.toBitmap()
            fillColor = getColor(
                0,
                ContextCompat.getColor(context, android.R.color.black)
            )
            // The safe cast turns any drawable that is not a GradientDrawable into null instead of
            // throwing.
            backgroundDrawable = getDrawable(2) as? GradientDrawable
            // setup gradient
            gradientStartColor = getColor(4, Color.WHITE)
            gradientEndColor = getColor(3, Color.WHITE)
            // The stored int indexes GradientDirection.values(), so it must lie between 0 and the
            // enum size minus one.
            gradientDirection = GradientDirection.values()[getInt(
                1,
                GradientDirection.DEFAULT.ordinal
            )]
            // setup stroke
            strokeColor = getColor(6, Color.WHITE)
            // setup overlay
            overlayDrawable = getDrawable(8) as? GradientDrawable
            topColor = getColor(10, Color.WHITE)
            bottomColor = getColor(9, Color.WHITE)
            shadowDirection =
                GradientDirection.values()[getInt(7, GradientDirection.DEFAULT.ordinal)]
            strokeWidth = getDimension(11, 0f)
            rippleEnabled = getBoolean(14, true)
            foreground = getDrawable(13)
            shadowAlpha = getInteger(12, 100)

            // Releases the TypedArray, so no getter may be called on it after this.
            recycle()
        }

        if (view is SquircleConstraintLayout) {
            // An IndexOutOfBoundsException from these reads is ignored, and the view keeps its
            // clickable and focusable state.
            try {
                // Reads the raw XML value and gives false when the attribute or attrs itself is
                // absent.
                view.isClickable = attrs?.getAttributeBooleanValue(android.R.attr.clickable, /* defValue */ false)
                    ?: false
                view.isFocusable = attrs?.getAttributeBooleanValue(android.R.attr.focusable, /* defValue */ false)
                    ?: false
            } catch (ex: IndexOutOfBoundsException) {
            }

            // The transparent foreground is used unless ripple is on and a click listener already
            // exists. In that case the custom foreground is used, or else the theme's
            // selectableItemBackground.
            if (!rippleEnabled || !view.hasOnClickListeners()) {
                view.foreground = ContextCompat.getDrawable(context, R.drawable.transparent_foreground)
            } else {
                view.foreground = (foreground) ?: run {
                    val outValue = TypedValue()
                    // With resolveRefs true, the resolved drawable's resource id lands in
                    // outValue.resourceId.
                    context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
                    ContextCompat.getDrawable(context, outValue.resourceId)
                }
            }
        }

        // fill config
        fillPaint.color = fillColor

        // stroke config
        strokePaint.strokeWidth = strokeWidth
        strokePaint.color = strokeColor

        if (view is SquircleConstraintLayout) {
            // elevation
            if (elevation > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                with(view) {
                    outlineAmbientShadowColor = shadowColor
                    outlineSpotShadowColor = shadowColor
                    outlineProvider = SquircleOutlineProvider(100)
                }
            }

            if (view !is AppCompatImageView) {
                view.background = null
            }

            // ripple on foreground
            if (view is SquircleConstraintLayout) {
                // A second pass over the foreground. With ripple on, a custom foreground replaces
                // the earlier choice only when a click listener exists; with ripple off, the
                // transparent foreground is set again.
                if (rippleEnabled) {
                    if (foreground != null && view.hasOnClickListeners()) {
                        view.foreground = foreground
                    }
                } else {
                    view.foreground = ContextCompat.getDrawable(context, R.drawable.transparent_foreground)
                }
            }
            // Elevation is applied last, whether or not the API 28 shadow setup ran.
            view.elevation = elevation
        }

    }
}
