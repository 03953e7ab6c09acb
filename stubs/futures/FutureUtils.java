// Stand-in for CameraX Futures helpers (propagate) under the name the code uses.
package futures;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import future.PendingFuture;

public final class FutureUtils {
    private FutureUtils() {
    }

    /** Forwards the outcome of input to completer once input is done. */
    public static void propagate(boolean propagateCancellation, PendingFuture input, Completer completer, Executor executor) {
        input.addListener(() -> {
            try {
                completer.set(input.get());
            } catch (ExecutionException e) {
                completer.setException(e.getCause() != null ? e.getCause() : e);
            } catch (java.util.concurrent.CancellationException e) {
                completer.setCancelled();
            } catch (InterruptedException e) {
                completer.setException(e);
            }
        }, executor);
    }

    /** The value of a future that is already done. */
    public static Object getDone(java.util.concurrent.Future<?> future) throws ExecutionException {
        if (!future.isDone()) {
            throw new IllegalStateException("Future was expected to be done: " + future);
        }
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
