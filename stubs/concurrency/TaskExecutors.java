// Stand-in for com.google.android.gms.tasks.TaskExecutors (main-thread executor) under the name the code uses.
package concurrency;

import java.util.concurrent.Executor;

public final class TaskExecutors {
    public static final Executor executor = com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD;

    private TaskExecutors() {
    }
}
