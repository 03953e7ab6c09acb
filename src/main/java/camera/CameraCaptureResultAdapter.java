package camera;

import androidx.camera.core.impl.o_2;
import androidx.camera.core.impl.q1_2;

import cameracore.ClearPagesListener;

public final class CameraCaptureResultAdapter implements ClearPagesListener {

    /**
     * Held as passed in; the constructor does not check it for null.
     */
    public final o_2 delegate;

    /**
     * Constructs an adapter that reports the tag bundle and timestamp of the given
     * {@link o_2}.
     */
    public CameraCaptureResultAdapter(o_2 cameraCaptureResult) {
        delegate = cameraCaptureResult;
    }

    @Override
    public final q1_2 getTagBundle() {
        return delegate.a();
    }

    @Override
    public final int getRotationDegrees() {
        // Always 0 degrees; the delegate is never consulted for rotation.
        return 0;
    }

    @Override
    public final long getTimestamp() {
        return delegate.getTimestamp();
    }
}
