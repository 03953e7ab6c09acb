// Stand-in for the SquircleView library's SquircleConstraintLayout (app.juky.squircleview, not served): a ConstraintLayout that draws a rounded fill and stroke behind its children.
package app.juky.squircleview.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

open class SquircleConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /** The shape's colours and stroke; a change shows on the next draw. */
    class Core {
        var fillColor: Int = 0
        var strokeColor: Int = 0
        var strokeWidth: Float = 0f
    }

    /** The style handle the callers use: colours plus the view to redraw. */
    class Style(val view: View, val core: Core) {
        var fillColor: Int
            get() = core.fillColor
            set(value) {
                core.fillColor = value
                view.invalidate()
            }

        fun setColor(color: Int) {
            fillColor = color
        }

        /** Sets the fill colour. */
        fun a(color: Int) {
            fillColor = color
        }
    }

    private val core = Core()
    @get:JvmName("styleHandle")
    val style = Style(this, core)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    init {
        setWillNotDraw(false)
        core.strokeWidth = resources.displayMetrics.density
    }

    fun getStyle(): Style = style

    override fun onDraw(canvas: Canvas) {
        val radius = minOf(width, height) * 0.3f
        val inset = core.strokeWidth / 2f
        rect.set(inset, inset, width - inset, height - inset)
        if (core.fillColor != 0) {
            paint.style = Paint.Style.FILL
            paint.color = core.fillColor
            canvas.drawRoundRect(rect, radius, radius, paint)
        }
        if (core.strokeColor != 0 && core.strokeWidth > 0f) {
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = core.strokeWidth
            paint.color = core.strokeColor
            canvas.drawRoundRect(rect, radius, radius, paint)
        }
        super.onDraw(canvas)
    }
}
