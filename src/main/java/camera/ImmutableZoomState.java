/*
 * Value object holding four zoom readings; equality, hashing and the text form are all derived
 * from the four fields.
 */
package camera;

public final class ImmutableZoomState {

    public final float zoomRatio;
    public final float maxZoomRatio;
    public final float minZoomRatio;
    public final float linearZoom;

    public ImmutableZoomState(float zoomRatio, float maxZoomRatio, float minZoomRatio, float linearZoom) {
        this.zoomRatio = zoomRatio;
        this.maxZoomRatio = maxZoomRatio;
        this.minZoomRatio = minZoomRatio;
        this.linearZoom = linearZoom;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof ImmutableZoomState) {
            ImmutableZoomState that = (ImmutableZoomState) o;
            // Comparing floatToIntBits patterns makes NaN equal to NaN and keeps 0.0f distinct
            // from -0.0f, which matches how hashCode mixes the same bits.
            return (Float.floatToIntBits(this.zoomRatio) == Float.floatToIntBits(that.zoomRatio))
                    && (Float.floatToIntBits(this.maxZoomRatio) == Float.floatToIntBits(that.maxZoomRatio))
                    && (Float.floatToIntBits(this.minZoomRatio) == Float.floatToIntBits(that.minZoomRatio))
                    && (Float.floatToIntBits(this.linearZoom) == Float.floatToIntBits(that.linearZoom));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies by 1000003 and XORs one field's bits, in field order, with int
        // overflow wrapping. After the first field the result is 1000003 ^
        // floatToIntBits(zoomRatio), so equal objects hash alike.
        int result = 1;
        result *= 1000003;
        result ^= Float.floatToIntBits(this.zoomRatio);
        result *= 1000003;
        result ^= Float.floatToIntBits(this.maxZoomRatio);
        result *= 1000003;
        result ^= Float.floatToIntBits(this.minZoomRatio);
        result *= 1000003;
        result ^= Float.floatToIntBits(this.linearZoom);
        return result;
    }

    @Override
    public final String toString() {
        // Prints all four fields, for example ImmutableZoomState{zoomRatio=2.0, maxZoomRatio=8.0,
        // minZoomRatio=1.0, linearZoom=0.5}.
        return "ImmutableZoomState{"
                + "zoomRatio=" + zoomRatio
                + ", maxZoomRatio=" + maxZoomRatio
                + ", minZoomRatio=" + minZoomRatio
                + ", linearZoom=" + linearZoom
                + "}";
    }

}
