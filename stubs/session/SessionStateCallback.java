// Stand-in for a camera2 session state-callback wrapper (the wrapped callback).
package session;

import android.hardware.camera2.CameraCaptureSession;

public class SessionStateCallback {
    public final CameraCaptureSession.StateCallback wrapped;

    public SessionStateCallback(CameraCaptureSession.StateCallback wrapped) {
        this.wrapped = wrapped;
    }
}
