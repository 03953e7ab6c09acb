// Stand-in for com.google.android.gms.tasks.Task (a settled or pending result) under the name the code uses.
package tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class ReviewTask implements TaskResult {
    /** Maps a successful result to the next task. */
    public interface SuccessContinuation {
        ReviewTask then(Object result) throws Exception;
    }

    private boolean complete;
    public boolean canceled;
    private Object result;
    private Exception exception;
    private final List<Runnable> listeners = new ArrayList<>();

    public static ReviewTask completed(Object result) {
        ReviewTask t = new ReviewTask();
        t.setResult(result);
        return t;
    }

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && !canceled && exception == null;
    }

    /**
     * Unlike the Play services Task, which throws IllegalStateException before completion and
     * CancellationException when canceled, this stub returns null before completion and never
     * checks canceled.
     */
    public synchronized Object getResult() {
        if (exception != null) {
            throw new RuntimeException(exception);
        }
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public void setResult(Object value) {
        finish(value, null);
    }

    public void setException(Exception e) {
        finish(null, e);
    }

    /**
     * A second completion is silently ignored here, whereas TaskCompletionSource.setResult and
     * setException throw on an already completed task.
     */
    private void finish(Object value, Exception e) {
        List<Runnable> toRun;
        synchronized (this) {
            if (complete) {
                return;
            }
            complete = true;
            result = value;
            exception = e;
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable r : toRun) {
            r.run();
        }
    }

    private void whenDone(Runnable r) {
        synchronized (this) {
            if (!complete) {
                listeners.add(r);
                return;
            }
        }
        r.run();
    }

    public ReviewTask addOnFailureListener(Executor executor, FailureListener listener) {
        whenDone(() -> {
            if (exception != null) {
                executor.execute(() -> listener.onFailure(exception));
            }
        });
        return this;
    }

    public ReviewTask onSuccessTask(Executor executor, SuccessContinuation continuation) {
        ReviewTask next = new ReviewTask();
        whenDone(() -> executor.execute(() -> {
            if (exception != null) {
                next.setException(exception);
                return;
            }
            try {
                ReviewTask after = continuation.then(result);
                after.whenDone(() -> {
                    if (after.exception != null) {
                        next.setException(after.exception);
                    } else {
                        next.setResult(after.result);
                    }
                });
            } catch (Exception e) {
                next.setException(e);
            }
        }));
        return next;
    }
}
