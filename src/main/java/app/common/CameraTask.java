// Stand-in for a CameraX step (kind 7: report a closed surface to a session's error listener).
package app.common;

import androidx.camera.core.impl.h1_2;
import androidx.camera.core.impl.l1_2;

public class CameraTask implements Runnable {
    public static final int SESSION_ERROR_SURFACE_NEEDS_RESET = 0;

    public final int kind;
    public final h1_2 listener;
    public final l1_2 sessionConfig;

    public CameraTask(int kind, h1_2 listener, l1_2 sessionConfig) {
        this.kind = kind;
        this.listener = listener;
        this.sessionConfig = sessionConfig;
    }

    @Override
    public void run() {
        listener.onError(sessionConfig, SESSION_ERROR_SURFACE_NEEDS_RESET);
    }
}
