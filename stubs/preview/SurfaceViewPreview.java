// Stand-in for CameraX SurfaceViewImplementation (its surface callback and view).
package preview;

import android.util.Size;
import android.view.SurfaceView;

import capture.FrameRequest;
import pipeline.FrameListener;

public class SurfaceViewPreview {
    /** The SurfaceHolder callback state. */
    public static class SurfaceCallback {
        public final SurfaceViewPreview owner;
        public FrameRequest request;
        public FrameListener frameListener;
        public Size targetSize;
        public Size currentSize;
        public boolean surfaceProvided;
        public boolean skipNextRequest;

        public SurfaceCallback(SurfaceViewPreview owner) {
            this.owner = owner;
        }

        public void cancelPending() {
            if (request != null) {
                request.decline();
                request = null;
            }
        }

        /** Completes the request when a surface of the target size exists. */
        public boolean tryToComplete() {
            if (request == null || targetSize == null || !targetSize.equals(currentSize)) {
                return false;
            }
            // Sets the completer directly; CameraX calls provideSurface on the request and listens
            // for its result.
            request.completer.set(owner.surfaceView.getHolder().getSurface());
            surfaceProvided = true;
            return true;
        }
    }

    public final SurfaceView surfaceView;
    public final SurfaceCallback surfaceCallback = new SurfaceCallback(this);

    public SurfaceViewPreview(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
    }
}
