/*
 * Derives a target resolution from a p0_2 config, swapping width and height when the relative
 * rotation is a quarter turn.
 */
package camera;

import android.util.Rational;
import android.util.Size;

import androidx.camera.core.impl.p0_2;
import androidx.camera.core.impl.u_2;

import app.consent.AppUtils;

public final class TargetResolutionCalculator {
    public final int sensorRotation;
    public final int lensFacing;
    public final Rational targetRational;
    public final boolean isPortraitAspect;


    public TargetResolutionCalculator(u_2 cameraInfo, Rational rational) {
            this.sensorRotation = cameraInfo.a();
            this.lensFacing = cameraInfo.f();
            this.targetRational = rational;
        // True when no ratio is given or when the numerator is at least the denominator, for
        // example 4/3 or 1/1.
        this.isPortraitAspect = rational == null
                || (rational.getNumerator() >= rational.getDenominator());
    }

    public final Size getTargetResolution(p0_2 config) {
        Size targetResolution;
        // The rotation option defaults to 0 and the resolution to null; when no resolution is set,
        // the method returns null without rotating.
        int targetRotation = (Integer)
                (config.i(p0_2.k, 0));
        targetResolution = (Size) config.i(p0_2.n, null);
        if (targetResolution != null) {
            int targetRotationDegrees = AppUtils.surfaceRotationToDegrees(targetRotation);
            boolean isOpp = 1 == this.lensFacing;
            int relativeRotationDegrees = AppUtils.getRelativeImageRotation(targetRotationDegrees,
                    this.sensorRotation, isOpp);
            // Swap width and height when the relative rotation is a quarter turn
            if (relativeRotationDegrees == 90 || relativeRotationDegrees == 270) {
                // For example, 1920x1080 with a relative rotation of 90 becomes 1080x1920; a
                // rotation of 0 or 180 keeps it as it is.
                targetResolution = new Size(targetResolution.getHeight(),
                        targetResolution.getWidth());
            }
        }

        return targetResolution;
    }

}
