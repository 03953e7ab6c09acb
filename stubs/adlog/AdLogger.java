// Stand-in for the ads library's logger (writes to the Android log).
package adlog;

import android.util.Log;

public final class AdLogger {
    private AdLogger() {
    }

    public static void log(String message) {
        Log.d("Ads", message);
    }

    public static void logException(String message, Throwable throwable) {
        Log.w("Ads", message, throwable);
    }
}
