// Stand-in for an ML Kit logging record's event-stats part (ComponentBundle holds one), made from the log-event stats builder.
package app.util3;

public class UrlTask {
    public final int eventCount;
    public final LogEventKey logEventKey;
    public final DurationStats inferenceDurationStats;

    public UrlTask(LogEventStatsBuilder builder) {
        this.eventCount = builder.eventCount;
        this.logEventKey = builder.logEventKey;
        this.inferenceDurationStats = builder.inferenceDurationStats;
    }
}
