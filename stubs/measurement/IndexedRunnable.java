// Stand-in for an ML Kit model-resource step: kind 20 releases the resource and settles the completion source.
package measurement;

import java.util.concurrent.atomic.AtomicInteger;

import tasks.TaskSource;

public class IndexedRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object completion;

    public IndexedRunnable(int kind, Object owner, Object completion) {
        this.kind = kind;
        this.owner = owner;
        this.completion = completion;
    }

    @Override
    public void run() {
        if (owner instanceof androidx.room.k_2) {
            ((AtomicInteger) ((androidx.room.k_2) owner).c).decrementAndGet();
        }
        if (completion instanceof TaskSource) {
            ((TaskSource) completion).trySetResult(null);
        }
    }
}
