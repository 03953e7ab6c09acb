// Stand-in for Play services ads' client logger, under the name app.adsclient.AdLogger: writes to the Android log.
package app.adsclient;

import android.util.Log;

public final class AdLogger {
    private AdLogger() {
    }

    public static void error(String message) {
        Log.e("Ads", message);
    }
}
