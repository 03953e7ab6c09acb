// Stand-in (waits with squircle/SquircleCore in pending) for the SquircleView library's SquircleConstraintLayout (library not served): a ConstraintLayout filled and stroked as a rounded shape by squircle.SquircleCore.
package app.juky.squircleview.views

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import squircle.SquircleCore

open class SquircleConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    val style: SquircleStyle

    init {
        setWillNotDraw(false)
        style = SquircleStyle(context, this, SquircleCore(context, this, attrs))
    }

    override fun onDraw(canvas: Canvas) {
        val core = style.core
        val radius = minOf(width, height) * 0.3f
        core.bounds.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(core.bounds, radius, radius, core.fillPaint)
        if (core.strokeWidth > 0f) {
            canvas.drawRoundRect(core.bounds, radius, radius, core.strokePaint)
        }
        super.onDraw(canvas)
    }
}

/** The colours of a squircle view, kept in its [SquircleCore]; a change redraws the view. */
class SquircleStyle(val context: Context, val view: View, val core: SquircleCore) {
    var fillColor: Int
        get() = core.fillColor
        set(value) {
            core.fillColor = value
            core.fillPaint.color = value
            view.invalidate()
        }

    /** Sets the fill colour. */
    fun a(color: Int) {
        fillColor = color
    }

    fun setColor(color: Int) {
        fillColor = color
    }
}
