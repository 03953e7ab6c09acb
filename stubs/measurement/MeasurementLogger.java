// Stand-in for the measurement logger (warnings; app-id obfuscation for logs).
package measurement;

import android.util.Log;

public class MeasurementLogger {
    /** One log level. */
    public static class Level {
        public void log(Object arg, String message) {
            Log.w("FA", message + ": " + arg);
        }
    }

    public boolean initialized = true;
    public final Level warn = new Level();

    public void warn(String message) {
        Log.w("FA", message);
    }

    public static Object safeAppId(String appId) {
        return appId == null ? null : "app:" + appId.hashCode();
    }
}
