// Stand-in for a camera2 capture-callback forwarder (the wrapped callback).
package camera2;

import android.hardware.camera2.CameraCaptureSession;

public class CaptureCallbackAdapter {
    public final CameraCaptureSession.CaptureCallback callback;

    public CaptureCallbackAdapter(CameraCaptureSession.CaptureCallback callback) {
        this.callback = callback;
    }
}
