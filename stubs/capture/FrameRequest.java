// Stand-in for a CameraX SurfaceRequest as seen by a SurfaceView preview (resolution, completer, decline).
package capture;

import android.util.Size;

import futures.Completer;

public class FrameRequest {
    public final Size resolution;
    public final Completer completer;
    public boolean declined;

    public FrameRequest(Size resolution, Completer completer) {
        this.resolution = resolution;
        this.completer = completer;
    }

    public void decline() {
        declined = true;
    }
}
