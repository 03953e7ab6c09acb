// Stand-in for a camera2 compat helper forwarding onSurfacePrepared.
package session;

import android.hardware.camera2.CameraCaptureSession;
import android.view.Surface;

public final class StateCallbackCompat {
    private StateCallbackCompat() {
    }

    public static void onSurfacePrepared(CameraCaptureSession.StateCallback callback, CameraCaptureSession session, Surface surface) {
        callback.onSurfacePrepared(session, surface);
    }
}
