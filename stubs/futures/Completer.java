// Stand-in for androidx.concurrent.futures.CallbackToFutureAdapter.Completer under the name the code uses.
package futures;

import java.util.concurrent.CompletableFuture;

/**
 * No finalizer is declared, so a completer dropped without being set never fails its future;
 * androidx fails it once the completer is garbage-collected.
 */
public final class Completer {
    /** The future that this completer settles; delegate holds the value. */
    public static final class SafeFuture {
        public final CompletableFuture<Object> delegate = new CompletableFuture<>();
    }

    public Object tag;
    public SafeFuture future = new SafeFuture();
    public Object cancellationFuture;
    public boolean attemptedSetting;

    public boolean set(Object value) {
        attemptedSetting = true;
        SafeFuture f = future;
        boolean done = f != null && f.delegate.complete(value);
        if (done) {
            tag = null;
            future = null;
            cancellationFuture = null;
        }
        return done;
    }

    public boolean setException(Throwable t) {
        attemptedSetting = true;
        SafeFuture f = future;
        boolean done = f != null && f.delegate.completeExceptionally(t);
        if (done) {
            tag = null;
            future = null;
            cancellationFuture = null;
        }
        return done;
    }

    public boolean setCancelled() {
        attemptedSetting = true;
        SafeFuture f = future;
        boolean done = f != null && f.delegate.cancel(true);
        if (done) {
            tag = null;
            future = null;
            cancellationFuture = null;
        }
        return done;
    }
}
