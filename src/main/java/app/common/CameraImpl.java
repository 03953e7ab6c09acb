// Stand-in for CameraX Camera2CameraImpl (state, capture session, attached session configs, closing sessions).
package app.common;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import future.PendingFuture;
import futureutils.FutureUtil;
import usecases.CameraStateError;

/**
 * Keeps one camera's state in public fields: its id, current state, last error, capture-session
 * state, attached session configs and sessions being closed. Each method only sets these fields or
 * writes a log line.
 */
public class CameraImpl {
    /** Attached use cases' session configs. */
    public static class AttachState {
        /**
         * A raw list, so any object can be added. getSessionConfigs returns this same list, so
         * changes made through either path are visible to both.
         */
        @SuppressWarnings("rawtypes")
        public final List sessionConfigs = new ArrayList();

        @SuppressWarnings("rawtypes")
        public Collection getSessionConfigs() {
            return sessionConfigs;
        }
    }

    /** Camera id. */
    public static class CameraInfo {
        public final String cameraId;

        public CameraInfo(String cameraId) {
            this.cameraId = cameraId;
        }
    }

    /** The current capture session's state. */
    public static class SessionState {
        public int state;
    }

    /**
     * Insertion order is kept and duplicates are dropped, so a session added twice is listed only
     * once.
     */
    public final Set<Object> closingSessions = new LinkedHashSet<>();
    public final AttachState attachState = new AttachState();
    public final CameraInfo cameraInfo;
    public final SessionState captureSession = new SessionState();
    /**
     * Starts at INITIALIZED; only setState and updateState change it.
     */
    public ToolbarClickListener cameraState = ToolbarClickListener.INITIALIZED;
    public CameraStateError lastError;

    public CameraImpl(String cameraId) {
        this.cameraInfo = new CameraInfo(cameraId);
    }

    /**
     * Only the released flag on the session changes before the future is returned.
     */
    public PendingFuture releaseSession(CaptureSession session) {
        session.released = true;
        return FutureUtil.immediateFuture(null);
    }

    public void debugLog(String message, Throwable t) {
        // The message is prefixed with the camera id, so id "0" logs "{Camera@0} message". t may
        // be null, in which case no stack trace is logged.
        Log.d("Camera2CameraImpl", "{Camera@" + cameraInfo.cameraId + "} " + message, t);
    }

    public void setState(ToolbarClickListener state) {
        cameraState = state;
    }

    /**
     * State and error are replaced together, so passing a null error clears lastError.
     */
    public void updateState(ToolbarClickListener state, CameraStateError error, boolean notify) {
        cameraState = state;
        lastError = error;
    }
}
