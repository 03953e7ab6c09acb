// Stand-in for the datatransport ClientMetrics (dropped-event report).
package metrics;

import java.util.List;

public class DroppedEventsReport {
    public final List<Object> logSourceMetrics;

    public DroppedEventsReport(List<Object> logSourceMetrics) {
        this.logSourceMetrics = logSourceMetrics;
    }
}
