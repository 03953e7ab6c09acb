// Stand-in for the SquircleView library's gradient line (library not served): start (x0, y0) and end (x1, y1) in view pixels.
package squircle

data class GradientBounds(val x0: Int, val y0: Int, val x1: Int, val y1: Int)
