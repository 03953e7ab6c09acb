// Stand-in for CameraX ListFuture: done once every future in the list is done.
package futureutils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import future.PendingFuture;

public class FutureList extends FutureUtil.Settable {
    public FutureList(List<?> futures, boolean allMustSucceed, Executor executor) {
        List<Object> results = new ArrayList<>();
        AtomicInteger remaining = new AtomicInteger(futures.size());
        if (futures.isEmpty()) {
            delegate.complete(results);
        }
        for (Object o : futures) {
            PendingFuture f = (PendingFuture) o;
            f.addListener(() -> {
                try {
                    synchronized (results) {
                        // Values go in completion order and failures leave no entry, while
                        // CameraX's ListFuture keeps input order with null for each failure.
                        results.add(f.get());
                    }
                } catch (Throwable t) {
                    if (allMustSucceed) {
                        delegate.completeExceptionally(t);
                    }
                }
                if (remaining.decrementAndGet() == 0) {
                    delegate.complete(results);
                }
            }, executor);
        }
    }
}
