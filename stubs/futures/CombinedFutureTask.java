// Stand-in for the androidx/CameraX ListFuture: collects the values of several futures.
package futures;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class CombinedFutureTask {
    public final AtomicInteger remaining;
    public List<Object> values;
    public boolean isDone;
    public final boolean allMustSucceed;
    public final Completer completer = new Completer();

    public CombinedFutureTask(int count, boolean allMustSucceed) {
        this.remaining = new AtomicInteger(count);
        this.values = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            values.add(null);
        }
        this.allMustSucceed = allMustSucceed;
    }

    /**
     * Does not cancel the input futures, unlike the androidx ListFuture.
     */
    public boolean cancel(boolean mayInterrupt) {
        isDone = true;
        values = null;
        return completer.setCancelled();
    }
}
