// Stand-in for Crashlytics' analytics event logger, under the name app.analytics.CrashEventLogger.
package app.analytics;

import android.os.Bundle;

public interface CrashEventLogger extends scheduling.Scheduler {
    void logSkippedEvent(Bundle params);
}
