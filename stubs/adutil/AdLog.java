// Stand-in for the Play services ads logger (debug).
package adutil;

import android.util.Log;

public final class AdLog {
    private AdLog() {
    }

    public static void debug(String message) {
        if (Log.isLoggable("Ads", Log.DEBUG)) {
            Log.d("Ads", message);
        }
    }
}
