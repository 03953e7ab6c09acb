// Stand-in for the CameraX Logger (debug, warn, error; isLoggable).
package app.util3;

import android.util.Log;

public final class AppLog {
    private AppLog() {
    }

    public static boolean isLoggable(String tag, int level) {
        return Log.isLoggable(tag, level);
    }

    public static void debug(String tag, String message) {
        // Logs only if Log.isLoggable allows; CameraX's Logger logs debug by default.
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, message);
        }
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void error(String tag, String message, Throwable t) {
        Log.e(tag, message, t);
    }
}
