// Stand-in for CameraX SurfaceRequest: provideSurface hands the surface over and reports the result.
package camera;

import android.view.Surface;

import java.util.concurrent.Executor;

public class PreviewSurfaceRequest {
    /** Receives the outcome of a provided surface. */
    public interface ResultListener {
        void accept(Object result);
    }

    public Surface surface;

    public void provideSurface(Surface surface, Executor executor, ResultListener listener) {
        this.surface = surface;
        executor.execute(() -> listener.accept(surface));
    }
}
