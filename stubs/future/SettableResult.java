// Stand-in for WorkManager's SettableFuture: completed once with a value or an error.
package future;

import java.util.concurrent.CompletableFuture;

public class SettableResult extends CompletableFuture<Object> {
    public boolean set(Object value) {
        return complete(value);
    }

    public boolean setError(Throwable error) {
        return completeExceptionally(error);
    }
}
