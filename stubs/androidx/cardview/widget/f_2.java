// Stand-in for an obfuscated androidx.cardview RoundRectDrawableWithShadow (paint b, colours k, radius f, shadow h/j, inset a).
package androidx.cardview.widget;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class f_2 extends Drawable {
    public final Paint b = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    public ColorStateList k;
    /** Inset added around the content. */
    public float a;
    /** Corner radius. */
    public float f;
    /** Shadow size and raw (maximum) shadow size. */
    public float h;
    public float j;
    /** Whether corners may overlap the content, and whether the bounds need recomputing. */
    public boolean o;
    public boolean l = true;

    public f_2(Resources resources, ColorStateList background, float radius, float elevation, float maxElevation) {
        this.k = background == null ? ColorStateList.valueOf(0) : background;
        b.setColor(this.k.getColorForState(getState(), this.k.getDefaultColor()));
        this.f = (int) (radius + 0.5f);
        c(elevation, maxElevation);
    }

    /** Sets the shadow size and the maximum shadow size (rounded to even pixels). */
    public void c(float shadowSize, float maxShadowSize) {
        if (shadowSize < 0f || maxShadowSize < 0f) {
            throw new IllegalArgumentException("invalid shadow size");
        }
        float s = (int) (shadowSize + 0.5f) % 2 == 1 ? (int) (shadowSize + 0.5f) - 1 : (int) (shadowSize + 0.5f);
        float m = (int) (maxShadowSize + 0.5f) % 2 == 1 ? (int) (maxShadowSize + 0.5f) - 1 : (int) (maxShadowSize + 0.5f);
        if (s > m) {
            s = m;
        }
        if (h == s && j == m) {
            return;
        }
        h = s;
        j = m;
        l = true;
        invalidateSelf();
    }

    @Override
    public boolean getPadding(Rect padding) {
        int vOffset = (int) Math.ceil(j * 1.5f + a);
        int hOffset = (int) Math.ceil(j + a);
        padding.set(hOffset, vOffset, hOffset, vOffset);
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        RectF rect = new RectF(bounds.left + j, bounds.top + j, bounds.right - j, bounds.bottom - j);
        canvas.drawRoundRect(rect, f, f, b);
        l = false;
    }

    @Override
    public void setAlpha(int alpha) {
        b.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        b.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
