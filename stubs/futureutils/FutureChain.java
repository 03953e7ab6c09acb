// Stand-in for CameraX FutureChain (from a future).
package futureutils;

import java.util.concurrent.Executor;

import future.PendingFuture;

public class FutureChain extends FutureUtil.Settable {
    public static FutureChain from(PendingFuture future) {
        FutureChain chain = new FutureChain();
        future.addListener(() -> {
            try {
                chain.delegate.complete(future.get());
            } catch (Throwable t) {
                // Stores the ExecutionException itself rather than its cause, while CameraX's
                // chain reads straight from the source future.
                chain.delegate.completeExceptionally(t);
            }
        }, Runnable::run);
        return chain;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        super.addListener(listener, executor);
    }
}
