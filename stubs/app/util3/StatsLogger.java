// Stand-in for ML Kit's stats logger: event times collected per stats key, published at most once per interval under its log source.
package app.util3;

import java.util.HashMap;
import java.util.List;

public class StatsLogger {
    public final HashMap pendingStats = new HashMap();
    public final HashMap lastLogTimes = new HashMap();
    private final String sourceName;
    private final long intervalMs;

    public StatsLogger(String sourceName, long intervalMs) {
        this.sourceName = sourceName;
        this.intervalMs = intervalMs;
    }

    public String logSourceName() {
        return sourceName;
    }

    public boolean shouldLog(StatsKey key, long now) {
        Long last = (Long) lastLogTimes.get(key);
        return last == null || now - last >= intervalMs;
    }

    /** Nearest-rank percentile of an ascending list of Long values (0 gives the first, 100 the last). */
    public static long percentile(List sorted, double percent) {
        int rank = (int) Math.ceil(percent / 100.0 * sorted.size());
        return (Long) sorted.get(Math.max(rank, 1) - 1);
    }
}
