// Stand-in for ML Kit's duration stats builder (its fields).
package stats;

public class DurationStatsBuilder {
    public long average;
    public long max;
    public long p75;
    public long median;
    public long p25;
    public long min;
}
