// Stand-in for an obfuscated ML Kit ModelResource (use count c, task queue b; b(...) runs a load on the queue).
package androidx.room;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import queue.TaskQueue;
import tasks.BaseFragment;
import tasks.ReviewTask;

public class k_2 {
    public final Object c = new AtomicInteger(0);
    public final Object b = new TaskQueue();

    public ReviewTask b(Executor executor, Callable<?> callable, BaseFragment.Token token) {
        ReviewTask task = new ReviewTask();
        ((TaskQueue) b).enqueue(() -> {
            if (token.cancellationRequested) {
                task.canceled = true;
                task.setException(new java.util.concurrent.CancellationException());
                return;
            }
            try {
                task.setResult(callable.call());
            } catch (Exception e) {
                task.setException(e);
            }
        }, executor);
        return task;
    }
}
