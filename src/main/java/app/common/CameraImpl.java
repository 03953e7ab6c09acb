// Stand-in for CameraX Camera2CameraImpl (closing sessions and their release).
package app.common;

import java.util.LinkedHashSet;
import java.util.Set;

import future.PendingFuture;
import futureutils.FutureUtil;

public class CameraImpl {
    public final Set<Object> closingSessions = new LinkedHashSet<>();

    public PendingFuture releaseSession(CaptureSession session) {
        session.released = true;
        return FutureUtil.immediateFuture(null);
    }
}
