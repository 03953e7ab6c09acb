// Stand-in for an obfuscated androidx.cardview RoundRectDrawable (colour, radius, elevations).
package androidx.cardview.widget;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;

public class f_2 extends GradientDrawable {
    public ColorStateList background;
    public float radius;
    public float elevation;
    public float maxElevation;

    public f_2(Resources resources, ColorStateList background, float radius, float elevation, float maxElevation) {
        this.background = background;
        this.radius = radius;
        this.elevation = elevation;
        this.maxElevation = maxElevation;
        setColor(background);
        setCornerRadius(radius);
    }
}
