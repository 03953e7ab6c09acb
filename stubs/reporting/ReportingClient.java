// Stand-in for a Play services request-metrics reporter (errors and latencies by code).
package reporting;

import java.util.ArrayList;
import java.util.List;

public class ReportingClient {
    /** Recorded request metrics. */
    public static class Metrics {
        public final List<String> records = new ArrayList<>();

        public void recordError(int code, long durationMs, Object a, Object b, String message) {
            records.add("error " + code + " " + durationMs + " " + message);
        }

        public void recordLatency(int code, long durationMs) {
            records.add("latency " + code + " " + durationMs);
        }
    }

    public final Metrics metrics = new Metrics();
}
