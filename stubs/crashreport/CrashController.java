// Stand-in for the Crashlytics controller as the uncaught-exception handler uses it (its serial worker).
package crashreport;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import tasks.ReviewTask;

public class CrashController {
    /** Serial background worker. */
    public static class Worker {
        private final Executor executor = Executors.newSingleThreadExecutor();

        public ReviewTask submit(Callable<?> work) {
            ReviewTask task = new ReviewTask();
            executor.execute(() -> {
                try {
                    task.setResult(work.call());
                } catch (Exception e) {
                    task.setException(e);
                }
            });
            return task;
        }
    }

    public final Worker worker = new Worker();
    public Throwable lastUncaught;
}
