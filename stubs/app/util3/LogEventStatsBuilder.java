// Stand-in for ML Kit's log-event stats builder (its fields).
package app.util3;

public class LogEventStatsBuilder {
    public int eventCount;
    public LogEventKey logEventKey;
    public DurationStats inferenceDurationStats;
}
