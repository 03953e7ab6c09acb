/*
 * Background thread, started by its own constructor, that waits up to timeoutMs for the latch to
 * reach zero and otherwise calls onTimeout and sets fired. The listener is held weakly, so the
 * watcher does not keep it alive and skips the callback once it has been collected. Counting the
 * latch down before the deadline suppresses the callback.
 */
package app.util5;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class TimeoutWatcher extends Thread {

    public final WeakReference targetRef;

    public final long timeoutMs;

    public final CountDownLatch latch;

    public boolean fired;


    public TimeoutWatcher(final TimeoutListener timeoutListener, final long timeoutMs) {
        this.targetRef = new WeakReference(timeoutListener);
        this.timeoutMs = timeoutMs;
        this.latch = new CountDownLatch(1);
        this.fired = false;
        // start() comes last so that every field is assigned before run() reads it.
        this.start();
    }

    // Notifies the listener if the latch is not released in time or the wait is interrupted
    @Override
    public final void run() {
        final WeakReference targetRef = this.targetRef;
        try {
            if (!this.latch.await(this.timeoutMs, TimeUnit.MILLISECONDS)) {
                final TimeoutListener timeoutListener = (TimeoutListener) targetRef.get();
                if (timeoutListener != null) {
                    timeoutListener.onTimeout();
                    this.fired = true;
                }
            }
        } catch (final InterruptedException ex) {
            final TimeoutListener timeoutListener2 = (TimeoutListener) targetRef.get();
            if (timeoutListener2 != null) {
                timeoutListener2.onTimeout();
                this.fired = true;
            }
        }
    }
}
