// Stand-in for Play services ads' client logger (obfuscated g5): writes warnings to the Android log.
package g5;

import android.util.Log;

public final class Logger {
    private Logger() {}

    public static void warn(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
