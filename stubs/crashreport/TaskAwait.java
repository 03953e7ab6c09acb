// Stand-in for the Crashlytics Utils.awaitEvenIfOnMainThread (wait for a task, with a timeout).
package crashreport;

import java.util.concurrent.TimeoutException;

import tasks.ReviewTask;

public final class TaskAwait {
    private TaskAwait() {
    }

    /**
     * Polls every 10 ms instead of blocking on a latch the way Crashlytics does.
     */
    public static Object await(ReviewTask task) throws Exception {
        long deadline = System.currentTimeMillis() + 4000;
        while (!task.isComplete()) {
            if (System.currentTimeMillis() > deadline) {
                throw new TimeoutException();
            }
            Thread.sleep(10);
        }
        if (task.getException() != null) {
            throw task.getException();
        }
        return task.getResult();
    }
}
