// Stand-in for the ML Kit TaskQueue: runs submitted work one after another on the given executor.
package queue;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class TaskQueue {
    private final ArrayDeque<Runnable> pending = new ArrayDeque<>();
    private boolean running;

    public void enqueue(Runnable work, Executor executor) {
        synchronized (pending) {
            pending.add(() -> {
                try {
                    work.run();
                } finally {
                    next(executor);
                }
            });
            if (running) {
                return;
            }
            running = true;
        }
        next(executor);
    }

    private void next(Executor executor) {
        Runnable r;
        synchronized (pending) {
            r = pending.poll();
            if (r == null) {
                running = false;
                return;
            }
        }
        executor.execute(r);
    }
}
