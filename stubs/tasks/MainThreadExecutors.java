// Stand-in for the Play services main-thread task executor.
package tasks;

import java.util.concurrent.Executor;

public final class MainThreadExecutors {
    public static final Executor EXECUTOR = com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD;

    private MainThreadExecutors() {
    }
}
