/*
 * Maps a GradientDirection to start and end points across a view's current size, for a linear
 * gradient. Straight directions run along the view's midline, and diagonal ones run corner to
 * corner. Sizes are read at call time, so before layout every point is 0.
 */
package squircle

import android.view.View

object GradientLines {
    /** Generates gradient bounds based on selected gradient direction */
    fun createGradientLine(view: View, direction: GradientDirection): GradientBounds = when (direction) {
        // Halving truncates. A 200x100 view gives (100,0) to (100,100), and a 201-pixel width
        // still gives x 100.
        GradientDirection.TOP_BOTTOM -> GradientBounds(
            x0 = view.width / 2, y0 = 0,
            x1 = view.width / 2, y1 = view.height
        )

        GradientDirection.TOP_RIGHT_BOTTOM_LEFT -> GradientBounds(
            x0 = view.width, y0 = 0,
            x1 = 0, y1 = view.height
        )

        GradientDirection.RIGHT_LEFT -> GradientBounds(
            x0 = view.width, y0 = view.height / 2,
            x1 = 0, y1 = view.height / 2
        )

        GradientDirection.BOTTOM_RIGHT_TOP_LEFT -> GradientBounds(
            x0 = view.width, y0 = view.height,
            x1 = 0, y1 = 0
        )

        GradientDirection.BOTTOM_TOP -> GradientBounds(
            x0 = view.width / 2, y0 = view.height,
            x1 = view.width / 2, y1 = 0
        )

        GradientDirection.BOTTOM_LEFT_TOP_RIGHT -> GradientBounds(
            x0 = 0, y0 = view.height,
            x1 = view.width, y1 = 0
        )

        GradientDirection.LEFT_RIGHT -> GradientBounds(
            x0 = 0, y0 = view.height / 2,
            x1 = view.width, y1 = view.height / 2
        )

        // DEFAULT uses the same top-left to bottom-right diagonal.
        GradientDirection.TOP_LEFT_BOTTOM_RIGHT, GradientDirection.DEFAULT -> GradientBounds(
            x0 = 0, y0 = 0,
            x1 = view.width, y1 = view.height
        )
    }
}
