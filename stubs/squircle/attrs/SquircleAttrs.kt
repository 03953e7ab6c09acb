// Stand-in for the SquircleView library's styleable (library not served): the view attributes in the index order SquircleCore reads them.
package squircle.attrs

import com.melvevel.R

object SquircleAttrs {
    @JvmField
    val squircleView: IntArray = intArrayOf(
        R.attr.squircle_background_color,
        R.attr.squircle_gradient_direction,
        R.attr.squircle_gradient_drawable,
        R.attr.squircle_gradient_end_color,
        R.attr.squircle_gradient_start_color,
        R.attr.squircle_background_image,
        R.attr.squircle_border_color,
        R.attr.squircle_shadow_direction,
        R.attr.squircle_overlay_drawable,
        R.attr.squircle_bottom_color,
        R.attr.squircle_top_color,
        R.attr.squircle_border_width,
        R.attr.squircle_shadow_alpha,
        R.attr.squircle_foreground,
        R.attr.squircle_ripple_enabled,
        R.attr.squircle_shadow_elevation,
        R.attr.squircle_shadow_elevation_color,
    )
}
