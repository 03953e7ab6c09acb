// Stand-in for the crash-reporting session's pending write job: cancelled tells whether it was called off.
package state;

import java.util.concurrent.atomic.AtomicBoolean;

public class PendingJob {
    public final AtomicBoolean cancelled = new AtomicBoolean();
}
