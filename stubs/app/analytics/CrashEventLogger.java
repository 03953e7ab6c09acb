// Stand-in for Crashlytics' analytics event logger, under the name app.analytics.CrashEventLogger.
package app.analytics;

import android.os.Bundle;

public interface CrashEventLogger {
    void logSkippedEvent(Bundle params);
}
