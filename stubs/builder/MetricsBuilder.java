// Stand-in for the datatransport ClientMetrics builder (dropped-event counts per log source).
package builder;

import java.util.ArrayList;
import java.util.List;

public class MetricsBuilder {
    public final int capacity;
    public final List<Object> logSourceMetrics;

    public MetricsBuilder(int capacity) {
        this.capacity = capacity;
        this.logSourceMetrics = new ArrayList<>(capacity);
    }
}
