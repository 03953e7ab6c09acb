// Stand-in for the crash-reporting core (crash.CrashReporter): holds the analytics logger that fatal-crash events go to.
package crash;

import android.os.Bundle;

public class CrashReporter {
    public final AnalyticsLogger analyticsLogger;

    public CrashReporter(AnalyticsLogger analyticsLogger) {
        this.analyticsLogger = analyticsLogger;
    }

    public interface AnalyticsLogger {
        void logEvent(Bundle bundle);
    }
}
