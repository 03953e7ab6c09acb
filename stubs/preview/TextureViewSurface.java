// Stand-in for CameraX TextureViewImplementation (surface request, pending release, release future).
package preview;

import camera.PreviewSurfaceRequest;
import future.PendingFuture;

public class TextureViewSurface {
    /** A release that waits to be performed. */
    public interface PendingRelease {
        void perform();
    }

    public PreviewSurfaceRequest surfaceRequest;
    public PendingRelease pendingRelease;
    public PendingFuture releaseFuture;
}
