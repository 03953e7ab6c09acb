/*
 * Holds a shared resource manager for detectors, counting users in the AtomicInteger kept in its
 * field c. The constructor increments that count and submits a preload of NoOpCallable on the
 * given executor, tied to a cancellation token, with failures logged on the main thread. close,
 * also invoked on ON_DESTROY when this object is registered as a lifecycle observer, cancels that
 * token once and queues a release step on the same executor.
 */
package vision;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.io.Closeable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import app.dialog.Checks;

import common.TagLogger;

import measurement.IndexedRunnable;

import queue.TaskQueue;

import tasks.AllowClickListener;
import tasks.BaseFragment;
import tasks.MainThreadExecutors;
import tasks.ReviewTask;

public abstract class MobileVisionBase implements Closeable, LifecycleObserver {
    public static final TagLogger LOGGER;
    public final BaseFragment cancellationToken;
    public final Executor executor;
    public final androidx.room.k_2 resourceManager;
    public final AtomicBoolean closed = new AtomicBoolean(false);

    static {
        LOGGER = new TagLogger("MobileVisionBase", "");
    }

    public MobileVisionBase(androidx.room.k_2 resourceManager, Executor executor) {
        this.resourceManager = resourceManager;
        this.cancellationToken = new BaseFragment();
        this.executor = executor;
        ((AtomicInteger) resourceManager.c).incrementAndGet();
        // The preload's result is not used; only its failure matters, and FAILURE_LISTENER logs it
        // at error level.
        ReviewTask preloadTask = resourceManager.b(executor, NoOpCallable.INSTANCE, cancellationToken.token);
        preloadTask.addOnFailureListener(MainThreadExecutors.EXECUTOR, MobileVisionComponent.FAILURE_LISTENER);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public synchronized void close() {
        // getAndSet makes close idempotent: only the first call cancels and enqueues the release,
        // and later calls return without touching the count.
        if (!this.closed.getAndSet(true)) {
            this.cancellationToken.cancel();
            AtomicInteger atomicInteger = (AtomicInteger) this.resourceManager.c;
            Executor closeExecutor = this.executor;
            // The count must still include this instance's constructor increment, so a zero count
            // fails the state check.
            Checks.checkState(atomicInteger.get() > 0);
            AllowClickListener allowClickListener = new AllowClickListener();
            ((TaskQueue) this.resourceManager.b).enqueue(new IndexedRunnable(20, this.resourceManager, allowClickListener), closeExecutor);
            return;
        }
    }
}
