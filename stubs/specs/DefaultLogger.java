// Stand-in for an obfuscated library logger (specs.DefaultLogger): writes check messages to the Android log.
package specs;

import android.util.Log;

public final class DefaultLogger {
    public static final DefaultLogger INSTANCE = new DefaultLogger();

    private DefaultLogger() {
    }

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
