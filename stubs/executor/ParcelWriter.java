// Stand-in for CameraX CameraXExecutors (directExecutor) under the name the code uses.
package executor;

import java.util.concurrent.Executor;

public final class ParcelWriter {
    private ParcelWriter() {
    }

    public static Executor directExecutor() {
        return Runnable::run;
    }
}
