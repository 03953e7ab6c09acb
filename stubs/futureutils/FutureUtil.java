// Stand-in for CameraX Futures helpers (addCallback, transformAsync, nonCancellationPropagating, immediateFuture).
package futureutils;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import future.PendingFuture;

public final class FutureUtil {
    private FutureUtil() {
    }

    /** Success/failure callback of a future. */
    public interface Callback {
        void onSuccess(Object result);

        void onFailure(Throwable t);
    }

    /** Maps a value to a new future. */
    public interface AsyncFunction {
        PendingFuture apply(Object input) throws Exception;
    }

    /** A PendingFuture backed by a CompletableFuture. */
    public static class Settable implements PendingFuture {
        public final CompletableFuture<Object> delegate = new CompletableFuture<>();

        @Override
        public void addListener(Runnable listener, Executor executor) {
            delegate.whenComplete((v, t) -> executor.execute(listener));
        }

        @Override
        public boolean cancel(boolean mayInterrupt) {
            return delegate.cancel(mayInterrupt);
        }

        @Override
        public boolean isCancelled() {
            return delegate.isCancelled();
        }

        @Override
        public boolean isDone() {
            return delegate.isDone();
        }

        @Override
        public Object get() throws InterruptedException, ExecutionException {
            return delegate.get();
        }

        @Override
        public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
            return delegate.get(timeout, unit);
        }
    }

    public static PendingFuture immediateFuture(Object value) {
        Settable f = new Settable();
        f.delegate.complete(value);
        return f;
    }

    public static void addCallback(PendingFuture future, Callback callback, Executor executor) {
        future.addListener(() -> {
            try {
                callback.onSuccess(future.get());
            } catch (ExecutionException e) {
                callback.onFailure(e.getCause() != null ? e.getCause() : e);
            } catch (Throwable t) {
                callback.onFailure(t);
            }
        }, executor);
    }

    /**
     * Unlike Guava's and CameraX's transformAsync, cancelling the returned future here stops at
     * that future and never cancels input or the future that function returned, because no link
     * back to them is kept.
     */
    public static PendingFuture transformAsync(PendingFuture input, AsyncFunction function, Executor executor) {
        Settable out = new Settable();
        input.addListener(() -> {
            try {
                PendingFuture next = function.apply(input.get());
                next.addListener(() -> {
                    try {
                        out.delegate.complete(next.get());
                    } catch (ExecutionException e) {
                        out.delegate.completeExceptionally(e.getCause() != null ? e.getCause() : e);
                    } catch (Throwable t) {
                        out.delegate.completeExceptionally(t);
                    }
                }, Runnable::run);
            } catch (ExecutionException e) {
                out.delegate.completeExceptionally(e.getCause() != null ? e.getCause() : e);
            } catch (Throwable t) {
                out.delegate.completeExceptionally(t);
            }
        }, executor);
        return out;
    }

    /** A future that follows input but whose cancellation does not reach input. */
    public static PendingFuture nonCancellationPropagating(PendingFuture input) {
        Settable out = new Settable();
        input.addListener(() -> {
            try {
                out.delegate.complete(input.get());
            } catch (ExecutionException e) {
                out.delegate.completeExceptionally(e.getCause() != null ? e.getCause() : e);
            } catch (Throwable t) {
                out.delegate.completeExceptionally(t);
            }
        }, Runnable::run);
        return out;
    }
}
