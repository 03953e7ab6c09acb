// Stand-in for a settable ListenableFuture (set, setException).
package futureutils;

public class SettableFuture extends FutureUtil.Settable {
    public boolean set(Object value) {
        return delegate.complete(value);
    }

    public boolean setException(Throwable t) {
        return delegate.completeExceptionally(t);
    }
}
