// Stand-in for the measurement host log (info level).
package metrics;

import android.util.Log;

public class HostLog {
    /** One log level. */
    public static class Level {
        public void log(String message) {
            Log.i("FA", message);
        }

        public void log(String message, Object arg) {
            Log.i("FA", message + " " + arg);
        }

        public void logValue(Object value, String message) {
            Log.i("FA", message + ": " + value);
        }
    }

    public final Level info = new Level();
}
