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
}
