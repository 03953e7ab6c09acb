// Stand-in for a datatransport dropped-event record (count, log source, reason).
package scheduling;

import metrics.DropReason;

public class DroppedEventRecord {
    public final long count;
    public final String logSource;
    public final DropReason reason;

    public DroppedEventRecord(long count, String logSource, DropReason reason) {
        this.count = count;
        this.logSource = logSource;
        this.reason = reason;
    }
}
