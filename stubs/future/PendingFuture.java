// Stand-in for com.google.common.util.concurrent.ListenableFuture under the name the code uses.
package future;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface PendingFuture extends Future<Object> {
    void addListener(Runnable listener, Executor executor);
}
