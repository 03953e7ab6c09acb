// Stand-in for CameraX's SurfaceRequest (renamed cameracore.FirstTabCallable): the requested size; keeps the surface it is given and tells the listener when it is released.
package cameracore;

import android.util.Size;
import android.view.Surface;

import androidx.core.util.Consumer;

import java.util.concurrent.Executor;

public class FirstTabCallable {
    public final Size size;
    public Surface surface;
    private Executor executor;
    private Consumer<Object> resultListener;

    public FirstTabCallable(Size size) {
        this.size = size;
    }

    public void provideSurface(Surface surface, Executor executor, Consumer<Object> resultListener) {
        this.surface = surface;
        this.executor = executor;
        this.resultListener = resultListener;
    }

    /** The camera no longer uses the surface: the listener may release it. */
    public void release() {
        Surface used = surface;
        Consumer<Object> listener = resultListener;
        if (used != null && listener != null) {
            surface = null;
            executor.execute(() -> listener.accept(used));
        }
    }
}
