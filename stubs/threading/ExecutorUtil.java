// Stand-in for CameraX CameraXExecutors (directExecutor) under the name the code uses.
package threading;

import executor.DirectExecutor;

public final class ExecutorUtil {
    private static final DirectExecutor DIRECT = Runnable::run;

    private ExecutorUtil() {
    }

    public static DirectExecutor directExecutor() {
        return DIRECT;
    }
}
