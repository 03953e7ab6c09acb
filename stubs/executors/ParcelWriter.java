// Stand-in for CameraX's CameraXExecutors under the renamed executors.ParcelWriter: executor() runs in place, mainExecutor() on the main thread.
package executors;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;

import java.util.concurrent.Executor;

public final class ParcelWriter {
    private ParcelWriter() {
    }

    public static Executor executor() {
        return CameraXExecutors.directExecutor();
    }

    public static Executor mainExecutor() {
        return CameraXExecutors.mainThreadExecutor();
    }
}
