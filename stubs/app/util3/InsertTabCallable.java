// Stand-in for the Mixpanel MPLog (error with a throwable).
package app.util3;

import android.util.Log;

public final class InsertTabCallable {
    private InsertTabCallable() {
    }

    public static void logError(String tag, String message, Throwable t) {
        Log.e(tag, message, t);
    }
}
