// Stand-in for ML Kit's duration stats, built from their builder.
package app.util3;

import stats.DurationStatsBuilder;

public class DurationStats {
    public final long average;
    public final long max;
    public final long p75;
    public final long median;
    public final long p25;
    public final long min;

    public DurationStats(DurationStatsBuilder builder) {
        this.average = builder.average;
        this.max = builder.max;
        this.p75 = builder.p75;
        this.median = builder.median;
        this.p25 = builder.p25;
        this.min = builder.min;
    }
}
