// Stand-in for CameraX CameraXExecutors (mainThreadExecutor, directExecutor) under the name the code uses.
package executors;

import java.util.concurrent.Executor;

public final class ParcelWriter {
    private ParcelWriter() {
    }

    public static Executor mainExecutor() {
        return MainThreadExecutor.INSTANCE;
    }

    public static Executor executor() {
        return Runnable::run;
    }
}
