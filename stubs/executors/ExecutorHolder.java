// Stand-in for ML Kit's executor holder (the shared background executor).
package executors;

import java.util.concurrent.Executor;

public final class ExecutorHolder {
    public static final Executor shared = BackgroundExecutor.INSTANCE;

    private ExecutorHolder() {
    }
}
