package animation;

import android.view.animation.Interpolator;

import androidx.activity.h_2;

public abstract class LookupInterpolator implements Interpolator {
    public final float[] mValues;
    public final float mStepSize;

    /**
     * Needs at least two values; with one, the step is infinite and the lookup index becomes -1.
     */
    public LookupInterpolator(float[] values) {
        mValues = values;
        mStepSize = 1f / (mValues.length - 1);
    }

    @Override
    public final float getInterpolation(float input) {
        // Inputs at or beyond either end return exactly 0 or 1, whatever the table's end values.
        if (input >= 1) {
            return 1;
        }
        if (input <= 0) {
            return 0;
        }

        // Calculate index - We use min with length - 2 to avoid IndexOutOfBoundsException when
        // we lerp (linearly interpolate) in the return statement
        int position = Math.min((int) (input * (mValues.length - 1)), mValues.length - 2);

        // Calculate values to account for small offsets as the lookup table has discrete values
        float quantized = position * mStepSize;
        // With 5 values the step is 0.25: input 0.6 gives position 2, diff 0.1, weight 0.4.
        float diff = input - quantized;
        float weight = diff / mStepSize;

        // Linearly interpolate between the table values
        return h_2.a(mValues[position + 1], mValues[position], weight,
                mValues[position]);
    }
}
